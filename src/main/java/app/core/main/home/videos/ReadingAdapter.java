package app.core.main.home.videos;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.shared.util.common.LineAdapter;

import com.alsavia.rankershome.Model.StudyMaterialResult;

/**
 * Lists notes, capsules or study materials by heading; a tap opens the reading screen with the
 * heading, description and file_name.
 */
public class ReadingAdapter extends LineAdapter<StudyMaterialResult> {
    public final Class<? extends Activity> screen;

    public ReadingAdapter(Class<? extends Activity> screen) {
        this.screen = screen;
    }

    @Override
    protected CharSequence label(StudyMaterialResult item) {
        return item.getHeading();
    }

    @Override
    protected void open(View view, StudyMaterialResult item) {
        Intent intent = new Intent(view.getContext(), screen);
        intent.putExtra("heading", item.getHeading());
        intent.putExtra("description", item.getDescription());
        intent.putExtra("file_name", item.getFile_name());
        view.getContext().startActivity(intent);
    }
}

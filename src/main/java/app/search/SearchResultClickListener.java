/*
 * Opens the destination for a tapped search result by its type code. Type 1 opens Capsule_4, type
 * 3 opens Subjects_4 with the url as file_name, and type 5 opens Videos2 with the url as
 * video_url. Types 4, 6 and 7 show a ResultDetailDialog instead of a new screen, and any other
 * type does nothing.
 */
package app.search;

import android.content.Intent;
import android.view.View;

import com.alsavia.rankershome.Home.Capsule.Capsule_4;
import com.alsavia.rankershome.Home.Subjects.Subjects_4;
import com.alsavia.rankershome.Home.Videos.Videos2;
import com.alsavia.rankershome.Model.Search_Result;

/**
 * Click listener for search result
 * items, chosen by the result type.
 */
public class SearchResultClickListener implements View.OnClickListener {

    public final SearchResultAdapter adapter;
    public final Search_Result result;
    public final int type;

    public SearchResultClickListener(SearchResultAdapter adapter,
                              int type, Search_Result result) {
        this.adapter = adapter;
        this.type = type;
        this.result = result;
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (type) {
            case 1:
                // Unlike CapsuleClickListener, type 1 sends no file_name, only the heading and
                // description.
                intent = new Intent(adapter.context, Capsule_4.class);
                intent.putExtra("heading", result.getHeading());
                intent.putExtra("description", result.getDescription());
                adapter.context.startActivity(intent);
                break;

            case 3:
                intent = new Intent(adapter.context, Subjects_4.class);
                intent.putExtra("heading", result.getHeading());
                intent.putExtra("description", result.getDescription());
                intent.putExtra("file_name", result.getUrl());
                adapter.context.startActivity(intent);
                break;

            // These three types share the same dialog, built on the adapter's context.
            case 4:
            case 6:
            case 7:
                new ResultDetailDialog(adapter.context, result).show();
                break;

            case 5:
                intent = new Intent(adapter.context, Videos2.class);
                intent.putExtra("heading", result.getHeading());
                intent.putExtra("description", result.getDescription());
                intent.putExtra("video_url", result.getUrl());
                adapter.context.startActivity(intent);
                break;
        }
    }
}

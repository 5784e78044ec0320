/*
 * Shows subjects as one-line rows, and a tap starts the activity that openIntent builds.
 * openIntent is the one place that picks the target and its extras. A subclass such as
 * SubjectAnswerAdapter can therefore redirect taps by overriding it and still keep the extras.
 */
package app.main.core.home.questionanswer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.rankershome.Model.SubjectsResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

/**
 * Lists subjects by name. A tap opens the subject's child subjects, handing on the level, type,
 * source flags and the screen's courseId.
 */
public class SubjectsAdapter extends RecyclerView.Adapter<SubjectsAdapter.SubjectHolder> {
    /**
     * getItemCount and onBindViewHolder read this list directly, so whoever changes it must notify
     * the adapter.
     */
    public ArrayList<SubjectsResult> results;
    public final Context context;
    public final int level, type;
    public final boolean preliminary, isLDC;
    public final String pscType;

    public SubjectsAdapter(ArrayList<SubjectsResult> results, Context context, int level, int type,
                           boolean preliminary, boolean isLDC, String pscType) {
        this.results = results;
        this.context = context;
        this.level = level;
        this.type = type;
        this.preliminary = preliminary;
        this.isLDC = isLDC;
        this.pscType = pscType;
    }

    @Override
    public SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectHolder holder, int position) {
        SubjectsResult subject = results.get(position);
        holder.nameView.setText(subject.getSub_name());
        // The intent is built at tap time, so it copies the courseId the launching activity holds
        // at that moment.
        holder.itemView.setOnClickListener(view -> context.startActivity(openIntent(subject)));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * The context must be an Activity, because courseId is copied from the intent that started it
     * and defaults to 0 when absent. For example, a screen opened with courseId 7 passes 7 on to
     * every deeper level.
     */
    public Intent openIntent(SubjectsResult subject) {
        Intent intent = new Intent(context, QuestionAnswer_3.class);
        intent.putExtra("sub_id", subject.getId());
        intent.putExtra("sub_name", subject.getSub_name());
        intent.putExtra("level", level);
        intent.putExtra("type", type);
        intent.putExtra("isPreliminary", preliminary);
        intent.putExtra("isLDC", isLDC);
        intent.putExtra("pscType", pscType);
        intent.putExtra("courseId", ((Activity) context).getIntent().getIntExtra("courseId", 0));
        return intent;
    }

    public static class SubjectHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public SubjectHolder(View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.sub_name);
        }
    }
}

/*
 * Lists the institute's announcements by title in SubjectsAdapter.SubjectHolder rows from the
 * new_sub_item layout, with no tap handling. Both the count and binding read items on each call,
 * so a replaced list appears after notifyDataSetChanged, and a null list throws in getItemCount.
 */
package app.home2.announcements;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.questionanswer.SubjectsAdapter;

import com.alsavia.rankershome.Model.AnnouncementResult;
import com.alsavia.rankershome.R;

import java.util.List;

/**
 * The institute's announcements on the home screen. HomeLoader replaces items.
 */
public class AnnouncementAdapter extends RecyclerView.Adapter<SubjectsAdapter.SubjectHolder> {
    public List<AnnouncementResult> items;
    public final Context context;

    public AnnouncementAdapter(List<AnnouncementResult> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public SubjectsAdapter.SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectsAdapter.SubjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectsAdapter.SubjectHolder holder, int position) {
        // Only the title is shown; the row has no click listener.
        holder.nameView.setText(items.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

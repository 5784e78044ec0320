/*
 * Lists news headings in SubjectsAdapter.SubjectHolder rows from the new_sub_item layout. A tap
 * starts DailyEventsNews with the item's id, heading, description, image and date as extras. Both
 * the count and binding read items on each call, so after HomeLoader swaps the list,
 * notifyDataSetChanged brings the rows up to date.
 */
package app.home2.news;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.questionanswer.SubjectsAdapter;

import com.alsavia.rankershome.Home.DailyEvents.DailyEventsNews;
import com.alsavia.rankershome.Model.HomeCurrentAffairResult;
import com.alsavia.rankershome.R;

import java.util.List;

/**
 * News headings on the home screen; a tap opens the news item. HomeLoader replaces items.
 */
public class NewsAdapter extends RecyclerView.Adapter<SubjectsAdapter.SubjectHolder> {
    public List<HomeCurrentAffairResult> items;
    public final Context context;
    public String filter;

    public NewsAdapter(List<HomeCurrentAffairResult> items, Context context, String filter) {
        this.items = items;
        this.context = context;
        this.filter = filter;
    }

    @Override
    public SubjectsAdapter.SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectsAdapter.SubjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectsAdapter.SubjectHolder holder, int position) {
        HomeCurrentAffairResult news = items.get(position);
        holder.nameView.setText(news.getHeading());
        // The lambda captures this news object, so a tap sends the fields of the item bound to the
        // row.
        holder.itemView.setOnClickListener(view -> {
            Intent intent = new Intent(context, DailyEventsNews.class);
            intent.putExtra("id", news.getId());
            intent.putExtra("heading", news.getHeading());
            intent.putExtra("description", news.getDescription());
            intent.putExtra("image", news.getImage());
            // The date is sent under the key "time", where DailyEventsNews must read it.
            intent.putExtra("time", news.getDate());
            context.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

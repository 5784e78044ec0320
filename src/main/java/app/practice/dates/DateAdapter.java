/*
 * Lists topic dates as "Day N" rows and gives each row a DateClickListener that opens the practice
 * for that date. The dates list is public and shared: TopicDatesLoader appends each fetched page
 * to it and calls notifyDataSetChanged, and DateClickListener reads the chosen entry back from it
 * by position.
 */
package app.practice.dates;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Model.DateModel;
import com.alsavia.rankershome.R;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final DateSelectListener listener;
    /**
     * Not copied: the list passed in is the one later appended to, so it must be a list that
     * allows addAll.
     */
    public List<DateModel> dates;

    public DateAdapter(List<DateModel> result, DateSelectListener listener) {
        dates = result;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return dates.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DateViewHolder dateViewHolder = (DateViewHolder) holder;
        // The title comes from the position, not from the date, so position 0 shows "Day 1" and
        // position 4 shows "Day 5".
        dateViewHolder.titleText.setText(new StringBuilder("Day ").append(position + 1).toString());
        // A new listener on each bind captures the current position, so a rebound row keeps its
        // clicks in step with the entry it shows.
        dateViewHolder.itemView.setOnClickListener(new DateClickListener(this, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View layout = LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false);
        return new DateViewHolder(layout);
    }

    public class DateViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;

        public DateViewHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.sub_name);
        }
    }

    public interface DateSelectListener {
    }
}

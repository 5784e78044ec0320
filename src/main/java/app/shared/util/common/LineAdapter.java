package app.shared.util.common;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.questionanswer.SubjectsAdapter;

import com.alsavia.rankershome.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of one line per item, each opening something when tapped: the screens that list
 * headings, names or dates share it, each saying what a line shows and what a tap opens.
 */
public abstract class LineAdapter<T> extends RecyclerView.Adapter<SubjectsAdapter.SubjectHolder> {
    public final List<T> items = new ArrayList<>();

    protected abstract CharSequence label(T item);

    protected abstract void open(View view, T item);

    /** Replaces the lines with these items; null clears them. */
    public void show(List<T> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public SubjectsAdapter.SubjectHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SubjectsAdapter.SubjectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.new_sub_item, parent, false));
    }

    @Override
    public void onBindViewHolder(SubjectsAdapter.SubjectHolder holder, int position) {
        T item = items.get(position);
        holder.nameView.setText(label(item));
        holder.itemView.setOnClickListener(view -> open(view, item));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}

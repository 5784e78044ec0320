/*
 * Shows capsule search results as rows with an HTML-rendered heading and description, a fixed icon
 * and a CapsuleClickListener per row. It reads the same list object it was given, so a caller that
 * adds to that list must notify the adapter itself. The context field is shared with the click
 * listener, which uses it to start Capsule_4.
 */
package app.search;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Model.Search_Result;
import com.alsavia.rankershome.R;

import java.util.List;

/**
 * The RecyclerView adapter for capsule search items.
 */
 public class CapsuleSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<Search_Result> results;

    /**
     * results must not be null, since getItemCount reads its size directly.
     */
    public CapsuleSearchAdapter(List<Search_Result> results, Context context) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CapsuleSearchHolder searchHolder = (CapsuleSearchHolder) holder;

        Search_Result result = results.get(position);

        // The overload with a mode flag exists from Android N; older versions use the
        // single-argument fromHtml. Compact mode separates block elements with single line breaks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            searchHolder.titleView.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
            searchHolder.descriptionView.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            searchHolder.titleView.setText(Html.fromHtml(result.getHeading()));
            searchHolder.descriptionView.setText(Html.fromHtml(result.getDescription()));
        }

        searchHolder.iconView.setImageResource(R.drawable.sub_img2);

        // A listener holding this row's result is made on every bind, so a recycled view opens the
        // item it shows now.
        searchHolder.itemView.setOnClickListener(new CapsuleClickListener(this, result));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, and viewType is ignored.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.capsule_search_item, parent, false);
        return new CapsuleSearchHolder(view);
    }

    public class CapsuleSearchHolder extends RecyclerView.ViewHolder {

        public TextView titleView, descriptionView;
        public ImageView iconView;

        public CapsuleSearchHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.image1);
            titleView = itemView.findViewById(R.id.text1);
            descriptionView = itemView.findViewById(R.id.text2);
        }
    }
}

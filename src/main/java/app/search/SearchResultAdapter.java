/*
 * Binds general search results to rows that show either plain HTML text or two MathView formula
 * views, chosen per row by the result's formula status. Each row also gets a
 * SearchResultClickListener carrying the result's type, which decides what opens when tapped.
 * Because views are recycled, every bind sets the visibility of all four text views, so a row
 * never keeps the mode of a previous item.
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Model.Search_Result;
import com.alsavia.rankershome.R;

import java.util.List;

import katex.hourglass.in.mathlib.MathView;

/**
 * Adapter to show search results.
 */
 public class SearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    public List<Search_Result> results;

    public SearchResultAdapter(List<Search_Result> results, Context context) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchResultHolder resultHolder = (SearchResultHolder) holder;

        Search_Result result = results.get(position);
        // Every result gets the same icon, whatever its type.
        resultHolder.iconView.setImageResource(R.drawable.sub_img1);

        // Text is set here for every row. The else branch below sets it again for non-formula
        // rows, and formula rows hide these views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            resultHolder.titleView.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
            resultHolder.descriptionView.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));
        } else {
            resultHolder.titleView.setText(Html.fromHtml(result.getHeading()));
            resultHolder.descriptionView.setText(Html.fromHtml(result.getDescription()));
        }

        // Only the exact value 1 selects formula mode; any other value shows the plain text views.
        if (result.getFormula_status() == 1) {
            // show the formula view
            resultHolder.mathQuestionView.setVisibility(View.VISIBLE);
            resultHolder.mathAnswerView.setVisibility(View.VISIBLE);

            resultHolder.titleView.setVisibility(View.GONE);
            resultHolder.descriptionView.setVisibility(View.GONE);

            // The raw strings are passed here, without the Html parsing used for the text views.
            resultHolder.mathQuestionView.setDisplayText(result.getHeading());
            resultHolder.mathAnswerView.setDisplayText(result.getDescription());

            // Only the answer view is recolored; the question view keeps its default color.
            resultHolder.mathAnswerView.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
        } else {
            // Both branches set all four visibilities, so a recycled row that last showed a
            // formula switches fully back.
            resultHolder.mathQuestionView.setVisibility(View.GONE);
            resultHolder.mathAnswerView.setVisibility(View.GONE);

            resultHolder.titleView.setVisibility(View.VISIBLE);
            resultHolder.descriptionView.setVisibility(View.VISIBLE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                resultHolder.titleView.setText(Html.fromHtml(result.getHeading(), Html.FROM_HTML_MODE_COMPACT));
                resultHolder.descriptionView.setText(Html.fromHtml(result.getDescription(), Html.FROM_HTML_MODE_COMPACT));
            } else {
                resultHolder.titleView.setText(Html.fromHtml(result.getHeading()));
                resultHolder.descriptionView.setText(Html.fromHtml(result.getDescription()));
            }
        }

        // The listener switches on this type value, passed separately from the result it also
        // receives.
        resultHolder.itemView.setOnClickListener(new SearchResultClickListener(this, result.getType(), result));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The layout must contain the sub_name, icon, description, mathQuestion and mathAnswer
        // ids, since the holder looks up all of them.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_all_item, parent, false);
        return new SearchResultHolder(view);
    }

    public class SearchResultHolder extends RecyclerView.ViewHolder {

        public TextView titleView, descriptionView;

        public MathView mathQuestionView, mathAnswerView;

        public ImageView iconView;

        public SearchResultHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.sub_name);
            iconView = itemView.findViewById(R.id.icon);
            descriptionView = itemView.findViewById(R.id.description);
            mathQuestionView = itemView.findViewById(R.id.mathQuestion);
            mathAnswerView = itemView.findViewById(R.id.mathAnswer);
        }
    }
}

/*
 * Binds question-and-answer results to rows and switches each row between formula views and HTML
 * text views. Tapping a row's icon sends a bookmark request. The user id and source flags are
 * fixed at construction, and bookmark uses them to pick one of three requests. When a response has
 * a body with a true status, bookmark casts the context to a BookmarkListener and reports the row
 * position.
 */
package app.main.core.home.questionanswer;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.home2.BookmarkListeners;

import com.alsavia.rankershome.Model.Bookmark_Response;
import com.alsavia.rankershome.Model.QnAResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists questions with their answers. A question with formula_status 1 shows in the formula
 * views, any other as HTML text. A row's icon bookmarks its question through the call of its
 * source and tells the context, a BookmarkListener.
 */
public class QnaAdapter extends RecyclerView.Adapter<QnaAdapter.QnaHolder> {
    /**
     * Not final, and getItemCount and onBindViewHolder read it directly, so whoever edits or
     * replaces the list must notify the adapter afterwards.
     */
    public ArrayList<QnAResult> results;
    public final Context context;
    public final int userId, type;
    public final boolean preliminary, isLDC;
    public final String pscType;

    public QnaAdapter(ArrayList<QnAResult> results, Context context, int userId, boolean preliminary,
                      int type, boolean isLDC, String pscType) {
        this.results = results;
        this.context = context;
        this.userId = userId;
        this.preliminary = preliminary;
        this.type = type;
        this.isLDC = isLDC;
        this.pscType = pscType;
    }

    @Override
    public QnaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QnaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_all_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QnaHolder holder, int position) {
        QnAResult result = results.get(position);
        // formula_status must be exactly 1 for the formula views; 0, 2 or any other value renders
        // as HTML.
        holder.bind(result.getQuestion(), result.getAnswer(), result.getFormula_status() == 1);
        // The icon is looked up on every bind, and its listener is replaced each time, so a
        // recycled row bookmarks its current result and not the one it showed before.
        ImageView bookmark = holder.itemView.findViewById(R.id.icon);
        bookmark.setImageResource(android.R.drawable.btn_star);
        // The position is read when the icon is tapped, not when the row is bound, so it follows
        // the row if items moved in between.
        bookmark.setOnClickListener(view -> bookmark(result.getId(), holder.getAdapterPosition()));
    }

    public void bookmark(int id, int position) {
        ApiService service = ApiClient.getClient().create(ApiService.class);
        // preliminary takes precedence over isLDC, so both true sends the preliminary request and
        // neither sends the general one.
        Call<Bookmark_Response> call = preliminary ? service.getPrelimsBM("YOUR_API_KEY", userId, type, id, type)
                : (isLDC ? service.getLdcBookMark("YOUR_API_KEY", userId, type, id, pscType) : service.getBMS("YOUR_API_KEY", userId, type, id));
        call.enqueue(new Callback<Bookmark_Response>() {
            @Override
            public void onResponse(Call<Bookmark_Response> call, Response<Bookmark_Response> response) {
                // The context must implement BookmarkListener, or this cast throws when a bookmark
                // succeeds.
                if (response.body() != null && response.body().isStatus()) {
                    ((BookmarkListeners.BookmarkListener) context).onBookmarked(position);
                }
            }

            @Override
            public void onFailure(Call<Bookmark_Response> call, Throwable t) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    public static class QnaHolder extends RecyclerView.ViewHolder {
        public final TextView questionView, answerView;
        public final MathView mathQuestionView, mathAnswerView;

        public QnaHolder(View itemView) {
            super(itemView);
            questionView = itemView.findViewById(R.id.sub_name);
            answerView = itemView.findViewById(R.id.description);
            mathQuestionView = itemView.findViewById(R.id.mathQuestion);
            mathAnswerView = itemView.findViewById(R.id.mathAnswer);
        }

        public void bind(String question, String answer, boolean formula) {
            // Every bind sets all four visibilities, because a recycled holder may still show the
            // other mode from its previous item.
            mathQuestionView.setVisibility(formula ? View.VISIBLE : View.GONE);
            mathAnswerView.setVisibility(formula ? View.VISIBLE : View.GONE);
            questionView.setVisibility(formula ? View.GONE : View.VISIBLE);
            answerView.setVisibility(formula ? View.GONE : View.VISIBLE);
            if (formula) {
                mathQuestionView.setDisplayText(question);
                mathAnswerView.setDisplayText(answer);
            } else {
                questionView.setText(Html.fromHtml(question, Html.FROM_HTML_MODE_COMPACT));
                answerView.setText(Html.fromHtml(answer, Html.FROM_HTML_MODE_COMPACT));
            }
        }
    }
}

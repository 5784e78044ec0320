/*
 * Shows previous questions with their answers in QnaAdapter.QnaHolder rows from the
 * search_all_item layout. Each row's icon is set to the bookmark drawable, and a click sends a
 * bookmark request with the user id, the fixed value 3 and the question id. When any reply
 * arrives, context is cast to BookmarkListener and told the row's current adapter position. A
 * failed request changes nothing.
 */
package app.main.core.home.previousquestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.home2.BookmarkListeners;
import app.main.core.home.questionanswer.QnaAdapter;

import com.alsavia.rankershome.Model.Bookmark_Response;
import com.alsavia.rankershome.Model.Pq_Questions_Result;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists previous questions with their answers, in the same rows as the question-and-answer list;
 * a row's icon bookmarks its question and tells the context, a BookmarkListener.
 */
public class PreviousQuestionsAdapter extends RecyclerView.Adapter<QnaAdapter.QnaHolder> {
    public ArrayList<Pq_Questions_Result> results;
    public final Context context;
    /**
     * Sent with every bookmark request made from this list.
     */
    public final int userId;

    public PreviousQuestionsAdapter(ArrayList<Pq_Questions_Result> results, Context context, int userId) {
        this.results = results;
        this.context = context;
        this.userId = userId;
    }

    @Override
    public QnaAdapter.QnaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QnaAdapter.QnaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_all_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QnaAdapter.QnaHolder holder, int position) {
        Pq_Questions_Result result = results.get(position);
        // The formula flag is true only when formula_status equals 1.
        holder.bind(result.getQuestion(), result.getAnswer(), result.getFormula_status() == 1);
        // The icon and its listener are set on every bind, because recycled holders keep those of
        // their previous row.
        ImageView bookmark = holder.itemView.findViewById(R.id.icon);
        bookmark.setImageResource(R.drawable.bookmark);
        bookmark.setOnClickListener(view -> ApiClient.getClient().create(ApiService.class)
                .getBMS("YOUR_API_KEY", userId, 3, result.getId()).enqueue(new Callback<Bookmark_Response>() {
                    // Runs for any HTTP reply, error codes included, so the listener is told even
                    // when the server refused. getAdapterPosition is read at reply time and gives
                    // -1 if the row was removed meanwhile.
                    @Override
                    public void onResponse(Call<Bookmark_Response> call, Response<Bookmark_Response> response) {
                        ((BookmarkListeners.BookmarkListener) context).onBookmarked(holder.getAdapterPosition());
                    }

                    // A network failure leaves the list and the listener untouched.
                    @Override
                    public void onFailure(Call<Bookmark_Response> call, Throwable t) {
                    }
                }));
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}

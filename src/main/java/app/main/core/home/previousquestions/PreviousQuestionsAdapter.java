package app.main.core.home.previousquestions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.questionanswer.QnaAdapter;

import com.alsavia.rankershome.Model.Pq_Questions_Result;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

/**
 * Lists previous questions with their answers, in the same rows as the question-and-answer list.
 */
public class PreviousQuestionsAdapter extends RecyclerView.Adapter<QnaAdapter.QnaHolder> {
    public ArrayList<Pq_Questions_Result> results;
    public final Context context;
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
        holder.bind(result.getQuestion(), result.getAnswer(), result.getFormula_status() == 1);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}

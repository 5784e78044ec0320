/*
 * Shows DALMERIX results in QnaAdapter.QnaHolder rows from the search_all_item layout, each
 * passing its question, its answer and a formula flag to bind. Because results is final,
 * DalmerixResponseHandler adds to this same list, and getItemCount reads its size on each call.
 */
package app.dalmerix.net;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.main.core.home.questionanswer.QnaAdapter;

import com.alsavia.rankershome.Model.DALMERIXResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

/**
 * DALMERIX question and answer rows. DalmerixResponseHandler appends to results.
 */
public class DalmerixAdapter extends RecyclerView.Adapter<QnaAdapter.QnaHolder> {
    public final ArrayList<DALMERIXResult> results;
    public final Context context;

    public DalmerixAdapter(ArrayList<DALMERIXResult> results, Context context) {
        this.results = results;
        this.context = context;
    }

    @Override
    public QnaAdapter.QnaHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new QnaAdapter.QnaHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.search_all_item, parent, false));
    }

    @Override
    public void onBindViewHolder(QnaAdapter.QnaHolder holder, int position) {
        DALMERIXResult result = results.get(position);
        // The flag is true only when formula_status equals 1; 0 or 2 pass false.
        holder.bind(result.getQuestion(), result.getAnswer(), result.getFormula_status() == 1);
    }

    @Override
    public int getItemCount() {
        return results.size();
    }
}

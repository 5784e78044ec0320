package app.main.core.home.questionanswer;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Model.QnAResult;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

import katex.hourglass.in.mathlib.MathView;

/**
 * Lists questions with their answers. A question with formula_status 1 shows in the formula
 * views, any other as HTML text.
 */
public class QnaAdapter extends RecyclerView.Adapter<QnaAdapter.QnaHolder> {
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
        holder.bind(result.getQuestion(), result.getAnswer(), result.getFormula_status() == 1);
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

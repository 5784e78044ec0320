/*
 * Handles the reply to an exam history request by filling the TodaysExam_History screen, which the
 * stored view must be because every path casts it to that class. A non-null response.body() with a
 * true status and a non-null result does three things. It sets the performance label and colour
 * from the result status, copies average time, score, counts and total time into text views, and
 * draws a three-slice pie chart of correct, wrong and unanswered answers. A true status with a
 * null result closes the screen and opens PageNotFound, while a null body, a false status or a
 * thrown failure closes it and opens ConnectionFail.
 */
package app.exam.history;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.Utils;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.TodayExam.TodaysExam_History;
import com.alsavia.rankershome.Model.TExamHistory_Response;
import com.alsavia.rankershome.Model.TExamHistory_Result;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExamHistoryCallback implements Callback<TExamHistory_Response> {
    /**
     * Held only to be cast to TodaysExam_History, so passing any other HistoryView implementation
     * throws ClassCastException on the first reply.
     */
    public final ExamHistoryContract.HistoryView view;

    public ExamHistoryCallback(ExamHistoryContract contract, ExamHistoryContract.HistoryView view) {
        this.view = view;
    }

    @Override
    public void onResponse(Call<TExamHistory_Response> call, Response<TExamHistory_Response> response) {
        TExamHistory_Response body = response.body();
        // A null response.body() or a false status is treated as a connection failure below.
        if (body != null && body.isStatus()) {
            body.getPracticeResult_parentwises();
            TExamHistory_Result result = body.gettExamHistory_result();
            TodaysExam_History history = (TodaysExam_History) view;
            if (result != null) {
                // Maps result status 1 to 6 onto a label and a colour, e.g. 4 gives "Good" in
                // perfo_good. Any other value matches no case, so history.performance keeps its
                // earlier value and the text colour stays as it was.
                switch (body.getResult_status()) {
                    case 1:
                        history.performance = "Very Weak";
                        history.performanceView.setTextColor(history.getResources().getColor(R.color.perfo_vpoor));
                        break;
                    case 2:
                        history.performance = "Weak";
                        history.performanceView.setTextColor(history.getResources().getColor(R.color.perfo_poor));
                        break;
                    case 3:
                        history.performance = "Average";
                        history.performanceView.setTextColor(history.getResources().getColor(R.color.perfo_average));
                        break;
                    case 4:
                        history.performance = "Good";
                        history.performanceView.setTextColor(history.getResources().getColor(R.color.perfo_good));
                        break;
                    case 5:
                        history.performance = "Very Good";
                        history.performanceView.setTextColor(history.getResources().getColor(R.color.perfo_vgood));
                        break;
                    case 6:
                        history.performance = "Excellent";
                        history.performanceView.setTextColor(history.getResources().getColor(R.color.perfo_excellent));
                        break;
                    default:
                        break;
                }
                // Set after the switch so it shows whichever label the switch chose, or the
                // screen's previous label for an unmatched status.
                history.performanceView.setText(history.performance);
                // Times are shown as the raw number with an "s" suffix, so an average of 12
                // displays as "12s".
                history.avgTimeView.setText(result.getAvg_time() + "s");
                history.scoreView.setText(String.valueOf(result.getScore()));
                // The counts are stored on the screen as well as shown, so the screen still has
                // them after this callback returns.
                history.correctCount = result.getCorrect();
                history.wrongCount = result.getWrong();
                history.unansweredCount = result.getUnanswered();
                history.correctView.setText(String.valueOf(history.correctCount));
                history.wrongView.setText(String.valueOf(history.wrongCount));
                history.unansweredView.setText(String.valueOf(history.unansweredCount));
                history.totalTimeView.setText(result.getTotal_time() + "s");
                int correct = result.getCorrect();
                int wrong = result.getWrong();
                int unanswered = result.getUnanswered();
                PieChart chart = history.findViewById(R.id.piechart);
                chart.setVisibility(View.VISIBLE);
                chart.setDescription("");
                chart.setDrawSliceText(false);
                chart.setTransparentCircleAlpha(0);
                // The x-index of each Entry (0, 1, 2) picks its label from the labels list by
                // position, so correct, wrong and unanswered must stay in step with "Correct",
                // "Wrong" and "Unanswered".
                ArrayList<Entry> entries = new ArrayList<>();
                entries.add(new Entry(correct, 0));
                entries.add(new Entry(wrong, 1));
                entries.add(new Entry(unanswered, 2));
                PieDataSet dataSet = new PieDataSet(entries, "");
                ArrayList<String> labels = new ArrayList<>();
                labels.add("Correct");
                labels.add("Wrong");
                labels.add("Unanswered");
                chart.setData(new PieData(labels, dataSet));
                // Clears the data set's default colours so the three added next go to slices 0, 1
                // and 2 in that order.
                dataSet.resetColors();
                dataSet.addColor(-14894239);
                dataSet.addColor(-313292);
                dataSet.addColor(-9134610);
                dataSet.setSliceSpace(5.0F);
                dataSet.setValueTextSize(Utils.convertDpToPixel(15.0F));
                dataSet.setDrawValues(false);
                dataSet.setHighlightEnabled(true);
            } else {
                // A true status with a null result is treated as missing content rather than as a
                // network error.
                history.finish();
                history.startActivity(new Intent(history, PageNotFound.class));
            }
            // Runs after both branches above, so the loading view is hidden even when the screen
            // has just been finished.
            history.loadingView.setVisibility(View.GONE);
        } else {
            Activity activity = (TodaysExam_History) view;
            activity.finish();
            activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
    }

    @Override
    public void onFailure(Call<TExamHistory_Response> call, Throwable t) {
        t.getMessage();
        // A thrown failure takes the same route as a null body or a false status: it finishes the
        // screen and opens ConnectionFail.
        Activity activity = (TodaysExam_History) view;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
    }
}

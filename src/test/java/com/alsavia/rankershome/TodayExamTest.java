/*
 * Robolectric tests that follow today's exam from the list, through the question sheet, to the
 * result history, each on a started AppRunner with a signed-in user. The take helper opens
 * TodayExamPage for an exam id and clicks answers by their text. It then lets the given seconds
 * pass on the main looper, submits, checks that the history intent carries the same exam id, and
 * waits until that history has loaded. The history's counts, score, times, performance label and
 * colour, and pie slices are then compared with what the answers imply: exam 61 has three
 * questions and exam 62 has two, as the counts add up.
 */
package com.alsavia.rankershome;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.alsavia.rankershome.Home.TodayExam.TodayExamList;
import com.alsavia.rankershome.Home.TodayExam.TodayExamPage;
import com.alsavia.rankershome.Home.TodayExam.TodaysExam_History;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import backend.AppRunner;

import static com.alsavia.rankershome.PreviousQuestionsTest.click;
import static com.alsavia.rankershome.PreviousQuestionsTest.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TodayExamTest {

    @Before
    public void start() throws Exception {
        AppRunner.start();
    }

    /** Takes the exam on its sheet with the choices given, and opens the history that Submit leads to. */
    private static TodaysExam_History take(String examId, long seconds, String... choices) throws Exception {
        TodayExamPage exam = Robolectric.buildActivity(TodayExamPage.class, new Intent().putExtra("exam_id", examId)).setup().get();
        for (String choice : choices) {
            click(exam, choice);
        }
        // Advances the main looper's clock without real waiting, so the time between opening and
        // Submit reads as exactly this many seconds: 30 gives a total of 30s, and 0 lets no time
        // pass.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        click(exam, "Submit");
        Intent history = started(exam, TodaysExam_History.class);
        assertEquals(examId, history.getStringExtra("exam_id"));
        return loaded((TodaysExam_History) AppRunner.launch(history));
    }

    private static TodaysExam_History loaded(TodaysExam_History history) {
        // Views are read only after loadingView has gone, which is when this helper treats the
        // history as loaded; the assertion fails if that never happens.
        assertTrue(AppRunner.idleUntil(() -> history.loadingView.getVisibility() == View.GONE));
        return history;
    }

    private static void assertShows(String text, android.widget.TextView view) {
        assertEquals(text, view.getText().toString());
    }

    @Test
    public void anExamNotTakenRunsOnTheSheetAndOnceSubmittedOpensItsHistory() throws Exception {
        AppRunner.signIn(7);
        // Before user 7 has taken exam 61, its history has nothing to show and must hand over to
        // PageNotFound.
        TodaysExam_History before = Robolectric.buildActivity(TodaysExam_History.class, new Intent().putExtra("exam_id", "61")).setup().get();
        started(before, PageNotFound.class);

        TodayExamList list = Robolectric.buildActivity(TodayExamList.class).setup().get();
        click(list, "Kerala Geography Test");
        Intent page = started(list, TodayExamPage.class);
        assertEquals("61", page.getStringExtra("exam_id"));
        TodayExamPage exam = (TodayExamPage) AppRunner.launch(page);
        click(exam, "Alappuzha");
        click(exam, "Kollam");
        click(exam, "Submit");
        // Two answers on three questions: Alappuzha counts as correct, Kollam as wrong and the
        // untouched question as unanswered, hence 1, 1, 1.
        TodaysExam_History history = loaded((TodaysExam_History) AppRunner.launch(started(exam, TodaysExam_History.class)));
        assertShows("1", history.correctView);
        assertShows("1", history.wrongView);
        assertShows("1", history.unansweredView);

        // Once taken, the same list entry opens the history directly, while an exam not yet taken
        // still opens the sheet.
        TodayExamList again = Robolectric.buildActivity(TodayExamList.class).setup().get();
        click(again, "Kerala Geography Test");
        assertEquals("61", started(again, TodaysExam_History.class).getStringExtra("exam_id"));
        click(again, "Constitution Test");
        started(again, TodayExamPage.class);
    }

    @Test
    public void theHistoryShowsTheKeptResultAndDrawsItsChart() throws Exception {
        AppRunner.signIn(8);
        TodaysExam_History history = take("62", 30, "1950");

        // Worked numbers: one correct of two questions and 30 seconds in all, so the average is 30
        // / 2 = 15s, and a share of 1 of 2 correct is labelled Good.
        assertShows("Good", history.performanceView);
        assertEquals(history.getColor(R.color.perfo_good), history.performanceView.getCurrentTextColor());
        assertShows("1", history.scoreView);
        assertShows("1", history.correctView);
        assertShows("0", history.wrongView);
        assertShows("1", history.unansweredView);
        assertShows("30s", history.totalTimeView);
        assertShows("15s", history.avgTimeView);
        PieChart chart = history.findViewById(R.id.piechart);
        assertEquals(View.VISIBLE, chart.getVisibility());
        // Slice values 1, 0, 1 match the counts of correct 1, wrong 0 and unanswered 1.
        List<Entry> slices = chart.getData().getDataSet().getEntries();
        assertEquals(1f, slices.get(0).getVal(), 0f);
        assertEquals(0f, slices.get(1).getVal(), 0f);
        assertEquals(1f, slices.get(2).getVal(), 0f);
    }

    @Test
    public void thePerformanceLabelAndColourFollowTheShareOfCorrectAnswers() throws Exception {
        AppRunner.signIn(8);
        // User 8 takes exam 61 three times in one test, and each history must show that take's
        // result: 0 of 3 correct is Very Weak, 1 of 3 is Average and 3 of 3 is Excellent.
        TodaysExam_History none = take("61", 0, "Wayanad", "Kollam", "Chembra");
        assertShows("Very Weak", none.performanceView);
        assertEquals(none.getColor(R.color.perfo_vpoor), none.performanceView.getCurrentTextColor());

        TodaysExam_History one = take("61", 0, "Alappuzha");
        assertShows("Average", one.performanceView);
        assertEquals(one.getColor(R.color.perfo_average), one.performanceView.getCurrentTextColor());

        TodaysExam_History all = take("61", 0, "Alappuzha", "Thiruvananthapuram", "Anamudi");
        assertShows("Excellent", all.performanceView);
        assertEquals(all.getColor(R.color.perfo_excellent), all.performanceView.getCurrentTextColor());
    }
}

/*
 * Exercises the previous-question and practice screens under Robolectric against the stub server
 * that setup starts with user 7 signed in. Tests build each activity with the extras its opener
 * would send, wait in find until the server's reply shows a text, tap by visible text, and read
 * the next started intent to check its class and extras. The find, click and started helpers are
 * package-level statics so HomeTest can drive the exam page with them too.
 */
package com.alsavia.rankershome;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Home.LearningMode.ModeSelection;
import com.alsavia.rankershome.Home.Practice.Practice;
import com.alsavia.rankershome.Home.Practice.Practice_2;
import com.alsavia.rankershome.Home.PracticeMode.PracticeMode;
import com.alsavia.rankershome.Home.PracticeMode.PracticeModeSummary;
import com.alsavia.rankershome.Home.PreviousQuestions.PQLevels;
import com.alsavia.rankershome.Home.PreviousQuestions.PreviousQuestions_5;
import com.alsavia.rankershome.Model.ResultData_Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import backend.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PreviousQuestionsTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.start();
        AppRunner.signIn(7);
    }

    /** The view showing the text, once the server's reply shows it; null if it never does. */
    static View find(Activity activity, String text) {
        // The one-element array lets the lambda hand out the view it found while idleUntil keeps
        // running the main looper.
        View[] found = new View[1];
        AppRunner.idleUntil(() -> (found[0] = find(activity.getWindow().getDecorView(), text)) != null);
        return found[0];
    }

    private static View find(View view, String text) {
        // Matches the whole text exactly; the first match in depth-first order wins.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Taps the text, or the row or button that holds it. */
    static void click(Activity activity, String text) {
        View view = find(activity, text);
        // A text that never appears fails here with the text as the message.
        assertNotNull(text, view);
        // Walks up to the nearest clickable ancestor, such as the list row holding an option's
        // text.
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    static Intent started(Activity activity, Class<?> screen) {
        // The next started intent is checked by full class name, package included.
        Intent next = AppRunner.nextStarted(activity);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void aDistrictOpensItsPaperWithTheExamAndYearChosen() {
        // Type 6 is what Home's grid passes when opening previous questions.
        PQLevels levels = Robolectric.buildActivity(PQLevels.class, new Intent().putExtra("type", 6)).setup().get();

        // Choosing an exam and then a year loads that pair's districts: Ernakulam is expected and
        // Kollam is not.
        click(levels, "LDC Clerk");
        click(levels, "2019");
        assertNotNull(find(levels, "Ernakulam"));
        assertFalse(AppRunner.describe(levels).contains("Kollam"));
        click(levels, "Ernakulam");

        // The exam, year and district ids arrive as strings from the stub, with page 0 and mode 1.
        Intent paper = started(levels, PreviousQuestions_5.class);
        assertEquals("1", paper.getStringExtra("pqexam_id"));
        assertEquals("2", paper.getStringExtra("pqyear_id"));
        assertEquals("3", paper.getStringExtra("pqdist_id"));
        assertEquals(0, paper.getIntExtra("page", -1));
        assertEquals(1, paper.getIntExtra("mode", 0));
    }

    @Test
    public void withIsPracticeOnlyTheChosenExamsYearsShowAndTheDistrictOpensItsOmrSheet() {
        // With isPractice, only the chosen exam's years show, and the district opens the practice
        // sheet instead of the paper.
        PQLevels levels = Robolectric.buildActivity(PQLevels.class,
                new Intent().putExtra("type", 6).putExtra("isPractice", true)).setup().get();

        click(levels, "Village Field Assistant");
        assertNotNull(find(levels, "2021"));
        assertFalse(AppRunner.describe(levels).contains("2019"));
        click(levels, "2021");
        click(levels, "Kollam");

        Intent sheet = started(levels, Practice_2.class);
        assertTrue(sheet.getBooleanExtra("is_pq", false));
        assertEquals("4", sheet.getStringExtra("exam"));
        assertEquals("5", sheet.getStringExtra("year"));
        assertEquals("6", sheet.getStringExtra("district"));
    }

    /**
     * Opens the paper for exam 1, year 2 and the given district, in mode 1 as PQLevels sends it.
     */
    private static PreviousQuestions_5 paper(String district) {
        return Robolectric.buildActivity(PreviousQuestions_5.class, new Intent().putExtra("pqexam_id", "1")
                .putExtra("pqyear_id", "2").putExtra("pqdist_id", district).putExtra("mode", 1)).setup().get();
    }

    @Test
    public void aPaperShowsItsQuestionsMarksAndBookmarksAndOpensBothModes() {
        PreviousQuestions_5 paper = paper("3");

        assertNotNull(find(paper, "Silent Valley is in which district?"));
        assertNotNull(find(paper, "Palakkad"));
        assertEquals(3, paper.adapter.getItemCount());
        assertEquals("2", paper.deletedQuestionsView.getText().toString());
        assertEquals("100", paper.maxMarkView.getText().toString());
        assertEquals("75 M", paper.totalTimeView.getText().toString());

        ((RecyclerView) paper.findViewById(R.id.pq_ResultQstn)).getChildAt(0).findViewById(R.id.icon).performClick();
        assertTrue(AppRunner.idleUntil(() -> "Bookmarked...!".equals(ShadowToast.getTextOfLatestToast())));

        paper.findViewById(R.id.learning).performClick();
        Intent learning = started(paper, ModeSelection.class);
        paper.findViewById(R.id.practice).performClick();
        Intent practice = started(paper, PracticeMode.class);
        // Both modes carry type 3 and the same three ids.
        for (Intent mode : new Intent[]{learning, practice}) {
            assertEquals(3, mode.getIntExtra("type", 0));
            assertEquals("1", mode.getStringExtra("pqexam_id"));
            assertEquals("2", mode.getStringExtra("pqyear_id"));
            assertEquals("3", mode.getStringExtra("pqdist_id"));
        }
    }

    @Test
    public void aDistrictWithNoPaperEndsOnPageNotFoundAndABadRequestOnConnectionFail() {
        // District 9 has no paper and "x" makes a bad request; each ends on its own screen and
        // finishes the paper.
        PreviousQuestions_5 none = paper("9");
        started(none, PageNotFound.class);
        assertTrue(none.isFinishing());

        PreviousQuestions_5 bad = paper("x");
        started(bad, ConnectionFail.class);
        assertTrue(bad.isFinishing());
    }

    @Test
    public void submitScoresTheChoicesCountsTheUnansweredAndOpensTheSummary() {
        Practice_2 sheet = Robolectric.buildActivity(Practice_2.class, new Intent().putExtra("is_pq", true)
                .putExtra("exam", "1").putExtra("year", "2").putExtra("district", "3")).setup().get();

        // The first two questions are answered and the third left blank: Palakkad is right and the
        // second pick is wrong, so correct 1, wrong 1, attended 2, missed 1, out of 3.
        click(sheet, "Palakkad");
        click(sheet, "C Achutha Menon");
        assertNotNull(find(sheet, "Kerala was formed in"));
        // Idling 42 seconds of main-looper time is what the summary reports as seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(42));
        click(sheet, "Submit");

        Intent summary = started(sheet, PracticeModeSummary.class);
        assertEquals(42, summary.getIntExtra("seconds", 0));
        assertEquals(1, summary.getIntExtra("correct_ans", 0));
        assertEquals(1, summary.getIntExtra("wrong", 0));
        assertEquals(2, summary.getIntExtra("attend", 0));
        assertEquals(1, summary.getIntExtra("missed", 0));
        assertEquals(3, summary.getIntExtra("total", 0));
        // Status 1 marks correct, 0 wrong and 2 unanswered; an unanswered question has an empty
        // selection.
        @SuppressWarnings("unchecked")
        List<ResultData_Model> results = (List<ResultData_Model>) summary.getSerializableExtra("result");
        assertEquals(3, results.size());
        assertEquals(1, results.get(0).status);
        assertEquals(0, results.get(1).status);
        assertEquals("C Achutha Menon", results.get(1).selected);
        assertEquals(2, results.get(2).status);
        assertEquals("", results.get(2).selected);
        assertTrue(sheet.isFinishing());
    }

    @Test
    public void eachOpenerGetsItsOwnSetAndAnEmptySetEndsOnPageNotFound() {
        // Practice and each pscType of Practice_2 fetch different question sets, each told apart
        // by one of its questions; with no extras Practice_2 gets its default set.
        assertNotNull(find(Robolectric.buildActivity(Practice.class).setup().get(), "Who presides over the Rajya Sabha?"));
        assertNotNull(find(Robolectric.buildActivity(Practice_2.class, new Intent().putExtra("pscType", "lgs")).setup().get(),
                "Plants take in which gas for photosynthesis?"));
        assertNotNull(find(Robolectric.buildActivity(Practice_2.class, new Intent().putExtra("pscType", "ldc")).setup().get(),
                "The state bird of Kerala is"));
        assertNotNull(find(Robolectric.buildActivity(Practice_2.class).setup().get(), "The first newspaper in Malayalam was"));

        // District 9 has no questions, so the practice sheet ends on PageNotFound.
        Practice_2 empty = Robolectric.buildActivity(Practice_2.class, new Intent().putExtra("is_pq", true)
                .putExtra("exam", "1").putExtra("year", "2").putExtra("district", "9")).setup().get();
        started(empty, PageNotFound.class);
    }
}

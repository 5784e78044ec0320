/*
 * Robolectric tests for the learning and practice quiz screens and the practice summary. The
 * loaded helper opens a mode and waits until its progress view is gone, meaning the questions are
 * in. The wait helper advances the main looper's clock, so the per-question timers fire without
 * real delay. Most tests share the LEVEL intent, whose three questions let them answer, skip or
 * time out in a known order. Assertions read the activities' public fields, such as the option
 * views, players, currentQuestion and questionIndex, and the extras handed to the summary screen.
 */
package com.alsavia.rankershome;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alsavia.rankershome.Home.LearningMode.LearningMode;
import com.alsavia.rankershome.Home.PracticeMode.PracticeMode;
import com.alsavia.rankershome.Home.PracticeMode.PracticeModeSummary;
import com.alsavia.rankershome.Model.ResultData_Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import backend.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuizModesTest {

    /** The three level-5 questions of Geography of Kerala: a right answer first, then the second, then a formula. */
    static final Intent LEVEL = new Intent().putExtra("type", 5).putExtra("sub_id", 11).putExtra("level", 5);

    @Before
    public void signIn() throws Exception {
        AppRunner.start();
        AppRunner.signIn(7);
        // Supplies an empty MediaInfo for every source, so the shadow media player accepts
        // whatever sounds the screens load. The practice test later checks that these players are
        // playing.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
    }

    static <T extends android.app.Activity> T loaded(Class<T> mode, Intent intent) {
        T activity = Robolectric.buildActivity(mode, intent).setup().get();
        // Fails the test if the progress view never becomes GONE, that is, if the questions never
        // load.
        assertTrue(AppRunner.idleUntil(() -> activity.findViewById(R.id.progress).getVisibility() == View.GONE));
        return activity;
    }

    static void wait(int seconds) {
        // idleFor moves the paused main looper forward by the given time and runs every task due
        // within it. This is how the question timers are driven.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    static int color(TextView view) {
        return view.getCurrentTextColor();
    }

    @Test
    public void learningShowsTimedQuestionsMarksAnswersGivesHintsAndEnds() {
        LearningMode learning = loaded(LearningMode.class, LEVEL);
        // Colors are resolved from the activity so they compare directly with getCurrentTextColor.
        int green = learning.getColor(R.color.dark_green);
        int red = learning.getColor(R.color.red);
        assertEquals("Which river is the longest in Kerala?", learning.questionText.getText().toString());
        // The first question has a hint, so its button is visible and opens a dialog.
        assertEquals(View.VISIBLE, learning.hintButton.getVisibility());
        learning.hintButton.performClick();
        Dialog hint = ShadowDialog.getLatestDialog();
        assertTrue(hint.isShowing());
        hint.dismiss();

        learning.option1Text.performClick();
        assertEquals(green, color(learning.option1Text));
        // Ten seconds after an answer, the screen moves on, resets the option colors to white and
        // hides the hint for this question.
        wait(10);
        assertEquals("Which district has the most rainfall?", learning.questionText.getText().toString());
        assertEquals(learning.getColor(R.color.white), color(learning.option1Text));
        assertEquals(View.GONE, learning.hintButton.getVisibility());
        learning.option1Text.performClick();
        // A wrong pick turns red, and the right option, here the second, turns green.
        assertEquals(red, color(learning.option1Text));
        assertEquals(green, color(learning.option2Text));

        // The third question is a formula, so the math views replace the plain question text.
        learning.onNextClick(null);
        assertEquals(View.VISIBLE, learning.mathQuestion.getVisibility());
        assertEquals(View.GONE, learning.questionText.getVisibility());
        assertEquals("7", learning.mathOption2.getDisplayText());
        learning.optionLayout3.performClick();
        assertEquals(red, color(learning.mathOption3));
        assertEquals(green, color(learning.mathOption2));
        assertEquals(R.drawable.round_corner_trans_green_bg, shadowOf(learning.optionLayout2.getBackground()).getCreatedFromResId());
        // Tapping the first option's cover after the question is answered leaves that option
        // white.
        ContentTest.tap(learning.hideLayout1);
        assertEquals(learning.getColor(R.color.white), color(learning.mathOption1));

        learning.onPreviousClick(null);
        assertEquals("Which district has the most rainfall?", learning.questionText.getText().toString());
        // After going back, 30 seconds bring the formula question again, and a further 30 end the
        // screen.
        wait(30);
        assertEquals(View.VISIBLE, learning.mathQuestion.getVisibility());
        assertFalse(learning.isFinishing());
        wait(30);
        assertTrue(learning.isFinishing());

        // Another screen is destroyed mid-quiz. Thirty seconds later its index is still 0, so the
        // timer does not move a destroyed screen on.
        ActivityController<LearningMode> left = Robolectric.buildActivity(LearningMode.class, LEVEL).setup();
        assertTrue(AppRunner.idleUntil(() -> left.get().currentQuestion != null));
        left.pause().stop().destroy();
        wait(30);
        assertEquals(0, left.get().questionIndex);
    }

    /**
     * Each type loads from its own source: class, previous paper, by subject, level, preliminary, LDC
     * and course questions. A practice that finds none shows the not-found page.
     */
    @Test
    public void eachTypeLoadsItsOwnQuestions() {
        // Each row pairs a source's extras with its first question. The types are 2 for class with
        // cls, 3 for previous paper with string ids, 4 for that plus subject, 5 for level, 6 for
        // preliminary with preli_type, 7 for LDC and 28 for course.
        Object[][] cases = {
                {new Intent().putExtra("type", 2).putExtra("sub_id", 15).putExtra("cls", 1), "Synonym of 'abundant'"},
                {new Intent().putExtra("type", 3).putExtra("pqexam_id", "1").putExtra("pqyear_id", "2").putExtra("pqdist_id", "3"), "Silent Valley is in which district?"},
                {new Intent().putExtra("type", 4).putExtra("pqexam_id", "1").putExtra("pqyear_id", "2").putExtra("pqdist_id", "3").putExtra("subject", "13"),
                        "The first Chief Minister of Kerala was"},
                {LEVEL, "Which river is the longest in Kerala?"},
                {new Intent().putExtra("type", 6).putExtra("sub_id", 13).putExtra("preli_type", 10), "Which article of the Constitution abolishes untouchability?"},
                {new Intent().putExtra("type", 7).putExtra("sub_id", 14), "The capital of Kerala is"},
                {new Intent().putExtra("type", 28).putExtra("sub_id", 11), "Who wrote Pathummayude Aadu?"}};
        for (Object[] source : cases) {
            for (Class<? extends android.app.Activity> mode : new Class[]{LearningMode.class, PracticeMode.class}) {
                // Both modes show the question in a view with the same id, so one lookup serves
                // both.
                TextView question = loaded(mode, (Intent) source[0]).findViewById(R.id.question);
                assertEquals(source[1], question.getText().toString());
            }
        }
        // new Intent(LEVEL) copies the shared intent, so level 9 does not leak into later tests.
        // Level 9 yields no questions, so the screen opens the not-found page and finishes.
        PracticeMode none = loaded(PracticeMode.class, new Intent(LEVEL).putExtra("level", 9));
        assertEquals(PageNotFound.class.getName(), shadowOf(none).getNextStartedActivity().getComponent().getClassName());
        assertTrue(none.isFinishing());
    }

    @Test
    public void practiceScoresEachQuestionAndTheSummaryIsSaved() throws Exception {
        PracticeMode practice = loaded(PracticeMode.class, LEVEL);
        practice.option1Text.performClick();
        // The right answer plays the correct sound.
        assertTrue(practice.correctPlayer.isPlaying());
        wait(10);
        practice.option1Text.performClick();
        // After ten seconds, the second question is answered wrongly. The wrong sound plays and
        // option 2 is marked green.
        assertTrue(practice.wrongPlayer.isPlaying());
        assertEquals(practice.getColor(R.color.dark_green), color(practice.option2Text));
        // In 41 seconds the second question moves on and the third runs out unanswered, after
        // which the summary is started.
        wait(41);

        Intent summary = shadowOf(practice).getNextStartedActivity();
        assertEquals(PracticeModeSummary.class.getName(), summary.getComponent().getClassName());
        // The worked totals are two attended, of which one is correct and one wrong, plus one
        // missed, out of three.
        assertEquals(2, summary.getIntExtra("attend", 0));
        assertEquals(1, summary.getIntExtra("correct_ans", 0));
        assertEquals(1, summary.getIntExtra("wrong", 0));
        assertEquals(1, summary.getIntExtra("missed", 0));
        assertEquals(3, summary.getIntExtra("total", 0));
        ArrayList<ResultData_Model> results = (ArrayList<ResultData_Model>) summary.getSerializableExtra("result");
        assertEquals(3, results.size());
        assertEquals("Periyar", results.get(0).selected);
        // A result's status is 1 for right, 0 for wrong and 2 for missed, and selected holds the
        // chosen option's text.
        assertEquals(1, results.get(0).status);
        assertEquals(0, results.get(1).status);
        assertEquals(2, results.get(2).status);

        int seconds = summary.getIntExtra("seconds", 0);
        TextView shown = AppRunner.launch(summary).findViewById(R.id.summaryText);
        // Time is shown as minutes and two-digit seconds, so 7 seconds reads 0:07. The expected
        // text assumes the run took under a minute.
        assertEquals("Attended: 2\nCorrect: 1\nWrong: 1\nMissed: 1\nTotal: 3\nTime: 0:" + String.format("%02d", seconds),
                shown.getText().toString());
        assertTrue(AppRunner.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Your result is saved.", ShadowToast.getTextOfLatestToast());
    }

    /** Finish, and back after Next, record the unanswered questions shown and count every other as missed too. */
    @Test
    public void leavingEarlyRecordsTheUnansweredQuestionsAndCountsTheRestMissed() {
        PracticeMode practice = loaded(PracticeMode.class, LEVEL);
        // Finishing on the first question records only that shown question, yet all three count as
        // missed.
        practice.onClickFinish(null);
        Intent summary = shadowOf(practice).getNextStartedActivity();
        assertEquals(0, summary.getIntExtra("attend", -1));
        assertEquals(3, summary.getIntExtra("missed", 0));
        assertEquals(1, ((ArrayList<?>) summary.getSerializableExtra("result")).size());

        practice = loaded(PracticeMode.class, LEVEL);
        practice.onNextClick(null);
        // After one Next, back records the two questions shown, with the second marked missed, and
        // still counts three missed.
        practice.onBackPressed();
        summary = shadowOf(practice).getNextStartedActivity();
        assertEquals(3, summary.getIntExtra("missed", 0));
        ArrayList<ResultData_Model> results = (ArrayList<ResultData_Model>) summary.getSerializableExtra("result");
        assertEquals(2, results.size());
        assertEquals(2, results.get(1).status);
        assertTrue(practice.isFinishing());
    }

    /** A wrong formula answer marks the right option's layout, and a second tap on its cover scores nothing. */
    @Test
    public void aFormulaAnswerCountsOnce() {
        PracticeMode practice = loaded(PracticeMode.class, LEVEL);
        practice.onNextClick(null);
        practice.onNextClick(null);
        // Two Next taps reach the formula question. A wrong pick on the first option's cover marks
        // option 2's layout green.
        ContentTest.tap(practice.mathHideLayout1);
        assertEquals(R.drawable.round_corner_trans_green_bg, shadowOf(practice.option2Layout.getBackground()).getCreatedFromResId());
        ContentTest.tap(practice.mathHideLayout1);
        practice.onClickFinish(null);
        Intent summary = shadowOf(practice).getNextStartedActivity();
        // The second tap on the same cover is ignored, so wrong stays 1. All three questions were
        // shown, so three results are recorded.
        assertEquals(1, summary.getIntExtra("wrong", 0));
        assertEquals(3, ((ArrayList<?>) summary.getSerializableExtra("result")).size());
    }

    @Test
    public void aSummaryOfNoKnownUserIsNotSaved() {
        // Clearing the preferences leaves no user. The summary, given an empty result list,
        // reports that it could not save.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().clear().commit();
        Robolectric.buildActivity(PracticeModeSummary.class, new Intent().putExtra("result", new ArrayList<ResultData_Model>())).setup();
        assertTrue(AppRunner.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("The result could not be saved.", ShadowToast.getTextOfLatestToast());
    }
}

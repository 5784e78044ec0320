/*
 * Robolectric tests that walk the question-and-answer screens the way a user would. Each test
 * opens a screen with an intent, waits through AppRunner until the list rows have arrived and been
 * laid out, clicks a view, and checks the intent the screen started next. The static helpers row,
 * text, open and started are shared by every test. Because started takes intents from the shadow's
 * queue in launch order, each call checks the next launch after the previous one. The covered flow
 * runs from levels to subjects, child subjects, page numbers and the question page, then on to the
 * mode screens, the per-source lists, ad loading and the explore, preliminary and syllabus entry
 * points.
 */
package com.alsavia.rankershome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Explore.ExploreList;
import com.alsavia.rankershome.Home.LDC.LDCSyllabus;
import com.alsavia.rankershome.Home.LearningMode.LearningMode;
import com.alsavia.rankershome.Home.LearningMode.ModeSelection;
import com.alsavia.rankershome.Home.Practice.Practice_2;
import com.alsavia.rankershome.Home.PracticeMode.PracticeMode;
import com.alsavia.rankershome.Home.Preliminary.PreliminarySubjects;
import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer;
import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_3;
import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_4;
import com.alsavia.rankershome.Home.QuestionNumber.SelectQuestionNumber;
import com.alsavia.rankershome.Model.SubjectsResult;
import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import backend.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class QuestionAnswerTest {

    /**
     * Runs before every test, so each test starts from AppRunner.start followed by signIn(7)
     * rather than from whatever another test left behind.
     */
    @Before
    public void signIn() throws Exception {
        AppRunner.start();
        AppRunner.signIn(7);
    }

    /** The row of the screen's list at the position, once the server's reply has filled it and it is laid out on screen. */
    static View row(Activity screen, int listId, int position) {
        RecyclerView list = screen.findViewById(listId);
        // idleUntil reports whether the condition came true, and assertTrue fails the test if it
        // never did. Requiring a height above zero also waits past the moment a row is attached
        // but not yet measured.
        assertTrue(AppRunner.idleUntil(() -> list.getChildCount() > position && list.getChildAt(position).getHeight() > 0));
        return list.getChildAt(position);
    }

    static String text(View row, int id) {
        // Fails with a ClassCastException if the id names a view that is not a TextView.
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    static Activity open(Class<? extends Activity> screen, Intent intent) {
        // setup drives the activity through create, start and resume, so its views exist and its
        // loads have begun when it is returned.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen that the activity started last, which must be of the class. */
    static Intent started(Activity activity, Class<?> screen) {
        // getNextStartedActivity removes and returns the oldest launch not yet read. If there is
        // none, the null intent makes the class check fail.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void aLevelLeadsThroughSubjectsAndChildSubjectsToAPageOfQuestions() throws Exception {
        Activity levels = open(QuestionAnswer.class, new Intent().putExtra("type", 3));
        levels.findViewById(R.id.tenth).performClick();
        // AppRunner.launch turns the intent the levels screen started into a live activity, so the
        // next step can be driven.
        Activity subjects = AppRunner.launch(started(levels, QuestionAnswer_2.class));
        View subject = row(subjects, R.id.question_ans_2RV, 0);
        assertEquals("Kerala Studies", text(subject, R.id.sub_name));

        subject.performClick();
        // The cast is needed to reach the subParentView field of the child-subject screen.
        QuestionAnswer_3 children = (QuestionAnswer_3) AppRunner.launch(started(subjects, QuestionAnswer_3.class));
        assertEquals("History of Kerala", text(row(children, R.id.question_ans_3RV, 1), R.id.sub_name));
        assertEquals("All in Kerala Studies", children.subParentView.getText().toString());
        children.subParentView.performClick();
        // Tapping "All in Kerala Studies" passes the parent's sub_id 10, while the first child row
        // below passes 11. Reading this launch here also clears it from the queue, so the row
        // tap's launch is the one read next.
        assertEquals(10, started(children, SelectQuestionNumber.class).getIntExtra("sub_id", 0));

        row(children, R.id.question_ans_3RV, 0).performClick();
        Activity numbers = AppRunner.launch(started(children, SelectQuestionNumber.class));
        View page = row(numbers, R.id.numberRV, 0);
        // The first page row covers questions 1 to 3.
        assertEquals("1 - 3", text(page, R.id.sub_name));
        page.performClick();
        Intent qna = started(numbers, QuestionAnswer_4.class);
        // The first page row is page 0. The level 5 and type 3 from the levels screen travel with
        // it to the question page.
        assertEquals(0, qna.getIntExtra("page", -1));
        assertEquals(11, qna.getIntExtra("sub_id", 0));
        assertEquals(5, qna.getIntExtra("level", 0));
        assertEquals(3, qna.getIntExtra("type", 0));
        assertEquals(1, qna.getIntExtra("status", 0));
    }

    @Test
    public void thePageListsQuestionsWithAnswersBookmarksAndOpensTheModes() throws Exception {
        // Opens the question page directly with the same extras the flow above produced.
        Activity qna = open(QuestionAnswer_4.class, new Intent().putExtra("sub_id", 11).putExtra("level", 5).putExtra("type", 3));
        View first = row(qna, R.id.qstnanswerRV, 0);
        assertEquals("Which river is the longest in Kerala?", text(first, R.id.sub_name));
        assertEquals("Periyar", text(first, R.id.description));
        first.findViewById(R.id.icon).performClick();
        // The toast appears only after idling, so the test waits for any toast before checking its
        // text.
        assertTrue(AppRunner.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null));
        assertEquals("Bookmarked...!", ShadowToast.getTextOfLatestToast());

        qna.findViewById(R.id.learning).performClick();
        Activity modes = AppRunner.launch(started(qna, ModeSelection.class));
        // The mode screen gets type 5 rather than the page's 3. The original 3 reaches each mode
        // as preli_type.
        assertEquals(5, modes.getIntent().getIntExtra("type", 0));
        for (Class<?> mode : new Class<?>[]{LearningMode.class, PracticeMode.class}) {
            // Both modes are tapped on the same mode screen, and each started call reads one
            // launch in order.
            modes.findViewById(mode == LearningMode.class ? R.id.learningMode : R.id.practiceMode).performClick();
            Intent started = started(modes, mode);
            assertEquals(11, started.getIntExtra("sub_id", 0));
            assertEquals(5, started.getIntExtra("level", 0));
            assertEquals(3, started.getIntExtra("preli_type", 0));
        }
    }

    /** Preliminary, LDC, course (type 28) and level subjects: each is counted, listed and learnt from its own source. */
    @Test
    public void eachSourceIsCountedListedAndLearntFromItsOwnQuestions() throws Exception {
        // Each row holds the intent, the label of the first page row, the first question, and the
        // type the learning button passes on. For example, the preliminary intent passes 6, LDC
        // passes 7, course type 28 passes 28, and level type 3 passes 5.
        Object[][] cases = {
                {new Intent().putExtra("isPreliminary", true).putExtra("type", 10).putExtra("sub_id", 13), "1 - 2", "Which article of the Constitution abolishes untouchability?", 6},
                {new Intent().putExtra("isLDC", true).putExtra("pscType", "ldc").putExtra("sub_id", 14), "1 - 2", "The capital of Kerala is", 7},
                {new Intent().putExtra("type", 28).putExtra("courseId", 3).putExtra("sub_id", 11), "1 - 2", "Who wrote Pathummayude Aadu?", 28},
                {new Intent().putExtra("type", 3).putExtra("level", 5).putExtra("sub_id", 11), "1 - 3", "Which river is the longest in Kerala?", 5}};
        for (Object[] source : cases) {
            Intent intent = (Intent) source[0];
            // The same intent feeds both the page-number screen and the question page, so both
            // draw on one source.
            assertEquals(source[1], text(row(open(SelectQuestionNumber.class, intent), R.id.numberRV, 0), R.id.sub_name));
            Activity qna = open(QuestionAnswer_4.class, intent);
            assertEquals(source[2], text(row(qna, R.id.qstnanswerRV, 0), R.id.sub_name));
            qna.findViewById(R.id.learning).performClick();
            assertEquals(source[3], shadowOf(qna).getNextStartedActivity().getIntExtra("type", 0));
        }
    }

    @Test
    public void adsLoadOnlyForUnpaidUsersWhenAdsAreOn() {
        // Each row holds payment_status, ad_status and whether the ads should load. Only {0, 1},
        // an unpaid user with ads on, expects loading.
        int[][] cases = {{0, 1, 1}, {1, 1, 0}, {0, 0, 0}};
        for (int[] prefs : cases) {
            // commit writes synchronously, so the screens opened next already read the new values.
            RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit()
                    .putInt("payment_status", prefs[0]).putInt("ad_status", prefs[1]).commit();
            for (Class<? extends Activity> screen : new Class[]{QuestionAnswer_2.class, QuestionAnswer_3.class}) {
                // An empty intent is enough, because only the two banners are checked.
                Activity activity = open(screen, new Intent());
                assertEquals(prefs[2] == 1, ((AdView) activity.findViewById(R.id.adViewTop)).isLoading());
                assertEquals(prefs[2] == 1, ((AdView) activity.findViewById(R.id.adViewBottom)).isLoading());
            }
        }
    }

    @Test
    public void exploreListPreliminarySubjectsAndTheSyllabusOpenTheirSubjects() throws Exception {
        // With courseId 3, tapping a subject passes type 28 and the course on to the child-subject
        // screen.
        Activity explore = open(ExploreList.class, new Intent().putExtra("courseId", 3));
        View subject = row(explore, R.id.question_ans_2RV, 0);
        assertEquals("Indian Constitution", text(subject, R.id.sub_name));
        subject.performClick();
        Intent children = started(explore, QuestionAnswer_3.class);
        assertEquals(28, children.getIntExtra("type", 0));
        assertEquals(3, children.getIntExtra("courseId", 0));

        Parcel parcel = Parcel.obtain();
        // The fields are written in the order the creator reads them, an int and then the name.
        parcel.writeInt(19);
        parcel.writeString("Handed Subject");
        // Rewinds the parcel to its start, so createFromParcel reads the values just written
        // instead of reading past the end.
        parcel.setDataPosition(0);
        ArrayList<SubjectsResult> handed = new ArrayList<>();
        handed.add(SubjectsResult.CREATOR.createFromParcel(parcel));
        // With is_today and a handed subject list, the first row shows the handed subject.
        explore = open(ExploreList.class, new Intent().putExtra("is_today", true).putParcelableArrayListExtra("subjects", handed));
        assertEquals("Handed Subject", text(row(explore, R.id.question_ans_2RV, 0), R.id.sub_name));

        Activity preliminary = open(PreliminarySubjects.class, new Intent().putExtra("type", 10));
        subject = row(preliminary, R.id.question_ans_2RV, 0);
        assertEquals("Indian Polity", text(subject, R.id.sub_name));
        subject.performClick();
        children = started(preliminary, QuestionAnswer_3.class);
        assertTrue(children.getBooleanExtra("isPreliminary", false));
        assertEquals(10, children.getIntExtra("type", 0));

        // The syllabus screen passes its pscType "lgs" to both the question and OMR practice
        // screens.
        Activity syllabus = open(LDCSyllabus.class, new Intent().putExtra("pscType", "lgs"));
        syllabus.findViewById(R.id.ldcQuestions).performClick();
        Intent questions = started(syllabus, QuestionAnswer_2.class);
        assertTrue(questions.getBooleanExtra("isLDC", false));
        assertEquals("lgs", questions.getStringExtra("pscType"));
        syllabus.findViewById(R.id.ldcOmr).performClick();
        assertEquals("lgs", started(syllabus, Practice_2.class).getStringExtra("pscType"));
    }
}

/*
 * Robolectric tests of the daily practice screens, each run with AppRunner started and user 7
 * signed in. TodaysPractice is opened for a course, or for a day picked in TopicDates, and its
 * cards are clicked to check which screen each starts and what extras it passes, such as subject
 * lists marked is_today. TopicDates is also checked for paging; the institute id written to shared
 * preferences before the screen is built picks its data. DALMERIX subjects are followed through to
 * their question rows. The helpers wait through AppRunner.idleUntil for replies before reading any
 * view.
 */
package com.alsavia.rankershome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alsavia.rankershome.Explore.ExploreList;
import com.alsavia.rankershome.Home.Class.Class;
import com.alsavia.rankershome.Home.DALMERIX.DALMERIX;
import com.alsavia.rankershome.Home.DALMERIX.DALMERIX_2;
import com.alsavia.rankershome.Home.DALMERIX.DALMERIX_4;
import com.alsavia.rankershome.Home.QuestionAnswer.QuestionAnswer_2;
import com.alsavia.rankershome.Home.StudyMaterial.StudyMaterials;
import com.alsavia.rankershome.Home.TodayExam.TodayExamList;
import com.alsavia.rankershome.Home.TodaysPractice.TodaysPractice;
import com.alsavia.rankershome.Home.TodaysPractice.TopicDates;
import com.alsavia.rankershome.Model.ClassResult;
import com.alsavia.rankershome.Model.SubjectsResult;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class TodaysPracticeTest {

    @Before
    public void signIn() throws Exception {
        AppRunner.start();
        AppRunner.signIn(7);
    }

    @Test
    public void eachCardOfTheCoursesPracticeOpensItsScreenWithItsList() throws Exception {
        TodaysPractice practice = loaded(new Intent().putExtra("courseId", 3));

        open(practice, R.id.examLyt, TodayExamList.class);
        open(practice, R.id.materialLyt, StudyMaterials.class);
        Intent dalmerix = open(practice, R.id.dalmerixLyt, DALMERIX_2.class);
        assertEquals(1, dalmerix.getIntExtra("type", 0));
        // The DALMERIX screen is launched from the card's intent, and its first subject, English
        // Vocabulary, must lead on with sub_id 15.
        assertEquals(15, openFirst(AppRunner.launch(dalmerix)).getIntExtra("sub_id", 0));
        Intent questions = open(practice, R.id.questionAnsLyt, QuestionAnswer_2.class);
        assertEquals(3, questions.getIntExtra("type", 0));
        assertEquals("Kerala Studies", subject(questions));
        Intent institute = open(practice, R.id.instiQnsLyt, ExploreList.class);
        assertEquals(3, institute.getIntExtra("courseId", 0));
        assertEquals("Indian Constitution", subject(institute));
        Intent video = open(practice, R.id.videoLyt, Class.class);
        // Video and audio both open Class: the video intent must set is_audio to false, and since
        // the default passed here is true, a missing extra fails; each intent carries its own
        // first heading.
        assertFalse(video.getBooleanExtra("is_audio", true));
        assertEquals("Rivers of Kerala", video.<ClassResult>getParcelableArrayListExtra("dataList").get(0).getHeading());
        Intent audio = open(practice, R.id.audioLyt, Class.class);
        assertEquals(44, audio.getIntExtra("type", 0));
        assertEquals("Words of the day", audio.<ClassResult>getParcelableArrayListExtra("dataList").get(0).getHeading());

        // Course 4 has no practice: the failed reply ends on ConnectionFail.
        TodaysPractice none = Robolectric.buildActivity(TodaysPractice.class, new Intent().putExtra("courseId", 4)).setup().get();
        assertEquals(ConnectionFail.class.getName(), AppRunner.nextStarted(none).getComponent().getClassName());
        // isFinishing shows that the practice screen closes itself after handing over.
        assertTrue(none.isFinishing());
    }

    @Test
    public void topicDatesShowDaysAndADayOpensItsDailyTopicCards() {
        TopicDates dates = Robolectric.buildActivity(TopicDates.class).setup().get();
        RecyclerView list = dates.findViewById(R.id.datesRV);
        // Waits for at least two rows so that the second day, clicked below, exists; the first row
        // must read Day 1.
        assertTrue(AppRunner.idleUntil(() -> list.getChildCount() > 1));
        assertEquals("Day 1", text(list, R.id.sub_name));

        list.getChildAt(1).performClick();
        Intent next = shadowOf(dates).getNextStartedActivity();
        // A day opens TodaysPractice in article mode, with is_article and the picked day's date
        // passed on.
        assertTrue(next.getBooleanExtra("is_article", false));
        assertEquals("2026-11-27", next.getStringExtra("date"));

        TodaysPractice article = loaded(next);
        assertEquals(article.getString(R.string.daily_topic), ((TextView) article.findViewById(R.id.titleTV)).getText().toString());
        // In article mode these five cards are hidden; only the study material and DALMERIX cards
        // are expected to show.
        for (int card : new int[]{R.id.examLyt, R.id.videoLyt, R.id.audioLyt, R.id.questionAnsLyt, R.id.instiQnsLyt}) {
            assertEquals(View.GONE, article.findViewById(card).getVisibility());
        }
        open(article, R.id.materialLyt, StudyMaterials.class);
        assertEquals("English Vocabulary", subject(open(article, R.id.dalmerixLyt, DALMERIX_2.class)));
    }

    @Test
    public void datesStopAfterAShortOrEmptyPageAndNoDatesEndOnPageNotFound() {
        // Institute 1 has 21 dates: a full page, then a short one after which scrolling asks no more.
        TopicDates dates = scrolledToTheEnd();
        // 21 dates as one full page plus a short one implies a page size of 20, which fits
        // institute 2's 20 dates filling exactly one page; page ends at 1 in both cases.
        assertEquals(21, dates.adapter.getItemCount());
        assertEquals(1, dates.page);

        // Institute 2 has 20: the page after them is empty and keeps what shows.
        institute(2);
        dates = scrolledToTheEnd();
        assertEquals(20, dates.adapter.getItemCount());
        assertEquals(1, dates.page);
        // An empty later page leaves the 20 dates already shown and keeps the screen open, unlike
        // having no dates at all.
        assertFalse(dates.isFinishing());

        institute(3);
        TopicDates none = Robolectric.buildActivity(TopicDates.class).setup().get();
        // With no dates on the first request, the screen hands over to PageNotFound and finishes.
        assertEquals(PageNotFound.class.getName(), AppRunner.nextStarted(none).getComponent().getClassName());
        assertTrue(none.isFinishing());
    }

    @Test
    public void aDalmerixSubjectOfTheTypeShowsItsQuestionsAndAnswers() throws Exception {
        // Type 1 on DALMERIX leads from its first subject to DALMERIX_4, which lists that
        // subject's questions with their answers in sub_name and description.
        Intent next = openFirst(Robolectric.buildActivity(DALMERIX.class, new Intent().putExtra("type", 1)).setup().get());
        assertEquals(DALMERIX_4.class.getName(), next.getComponent().getClassName());
        RecyclerView rows = AppRunner.launch(next).findViewById(R.id.dalmerixRV);
        assertTrue(AppRunner.idleUntil(() -> rows.getChildCount() == 2));
        assertEquals("Synonym of 'abundant'", text(rows, R.id.sub_name));
        assertEquals("plentiful", text(rows, R.id.description));
    }

    private static TodaysPractice loaded(Intent intent) {
        TodaysPractice practice = Robolectric.buildActivity(TodaysPractice.class, intent).setup().get();
        // result turning non-null marks the practice reply as handled; the cards are read only
        // after that.
        assertTrue(AppRunner.idleUntil(() -> practice.result != null));
        return practice;
    }

    /** Clicks the card, which must show, and returns the screen it starts. */
    private static Intent open(TodaysPractice practice, int card, java.lang.Class<?> screen) {
        View view = practice.findViewById(card);
        // performClick fires the listener even on a hidden view, so only this visibility check
        // proves that the card shows.
        assertEquals(View.VISIBLE, view.getVisibility());
        view.performClick();
        Intent next = shadowOf(practice).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The first of the subjects that the intent hands on as today's. */
    private static String subject(Intent next) {
        // Because the default is false, a missing is_today extra fails the test.
        assertTrue(next.getBooleanExtra("is_today", false));
        return next.<SubjectsResult>getParcelableArrayListExtra("subjects").get(0).getSub_name();
    }

    /**
     * Three rounds of waiting and scrolling to the last item: a scroll to the end may request the
     * next page, and the extra rounds check that no further page is asked for after a short or
     * empty one.
     */
    private static TopicDates scrolledToTheEnd() {
        TopicDates dates = Robolectric.buildActivity(TopicDates.class).setup().get();
        RecyclerView list = dates.findViewById(R.id.datesRV);
        for (int i = 0; i < 3; i++) {
            assertTrue(AppRunner.idleUntil(() -> !dates.loading && dates.adapter.getItemCount() > 0));
            list.scrollToPosition(dates.adapter.getItemCount() - 1);
        }
        // Left unasserted because the last scroll may start no load at all; this only waits for a
        // request it did start.
        AppRunner.idleUntil(() -> !dates.loading);
        return dates;
    }

    private static void institute(int id) {
        // commit writes synchronously, so the next TopicDates that is built reads the new
        // institute id.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE)
                .edit().putInt("institute_id", id).commit();
    }

    /** Waits for the first DALMERIX subject, taps it and returns the screen it starts. */
    private static Intent openFirst(Activity subjects) {
        // Works for any screen that holds dalmerixRV, here both DALMERIX_2 and DALMERIX.
        RecyclerView list = subjects.findViewById(R.id.dalmerixRV);
        assertTrue(AppRunner.idleUntil(() -> list.getChildCount() > 0));
        assertEquals("English Vocabulary", text(list, R.id.sub_name));
        list.getChildAt(0).performClick();
        return shadowOf(subjects).getNextStartedActivity();
    }

    private static String text(RecyclerView list, int id) {
        return ((TextView) list.getChildAt(0).findViewById(id)).getText().toString();
    }
}

/*
 * Robolectric tests that drive the content screens, such as categories, subjects, class lists,
 * players, notes, capsules, materials, news and live classes, against the backend that AppRunner
 * sets up. Each test builds an activity, waits for a given text to show, clicks the row holding it
 * and checks the Intent the click starts. Every test starts out signed in as user 7. The expected
 * names, ids and urls come from the backend's fixed replies, so a change to that data changes
 * these assertions.
 */
package com.alsavia.rankershome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.VideoView;

import com.alsavia.rankershome.Home.Capsule.Capsule;
import com.alsavia.rankershome.Home.Capsule.Capsule_4;
import com.alsavia.rankershome.Home.Class.Class;
import com.alsavia.rankershome.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.rankershome.Home.DailyEvents.DailyEventsNews;
import com.alsavia.rankershome.Home.LiveClass.ClassNew;
import com.alsavia.rankershome.Home.StudyMaterial.StudyMaterials;
import com.alsavia.rankershome.Home.Subjects.Subjects;
import com.alsavia.rankershome.Home.Subjects.Subjects_4;
import com.alsavia.rankershome.Home.Videos.AudioVideoCategory;
import com.alsavia.rankershome.Home.Videos.Videos;
import com.alsavia.rankershome.Home.Videos.Videos2;
import com.alsavia.rankershome.Model.ClassResult;
import com.google.gson.Gson;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Before
    public void signIn() throws Exception {
        // start runs first and signIn(7) second, so every test begins with user 7's saved session;
        // tests that clear or rewrite user_and_institute_id do so only after this.
        AppRunner.start();
        AppRunner.signIn(7);
    }

    @Test
    public void publicSubjectOpensItsClassesAndAClassPlays() throws Exception {
        AudioVideoCategory category = Robolectric.buildActivity(AudioVideoCategory.class).setup().get();
        category.findViewById(R.id.publicTV).performClick();
        Intent subjects = AppRunner.nextStarted(category);
        // The public tile opens the subjects list with type 15, the same type used with is_audio
        // in classListFollowsTypeAudioAndHandedList.
        assertEquals(15, subjects.getIntExtra("type", 0));

        // The Intent the previous screen started is launched as it is, so each screen in the chain
        // only sees the extras the screen before it set.
        Activity subjectList = AppRunner.launch(subjects);
        row(subjectList, "Constitution Basics").performClick();
        Intent classes = AppRunner.nextStarted(subjectList);
        // Clicking Constitution Basics passes its subject id, 61, on to the class list.
        assertEquals(61, classes.getIntExtra("sub_id", 0));

        Activity classList = AppRunner.launch(classes);
        row(classList, "The Preamble").performClick();
        Intent play = AppRunner.nextStarted(classList);
        // Playback is handed to Videos2, carrying the video_url of the class that was clicked.
        assertEquals(Videos2.class.getName(), play.getComponent().getClassName());
        assertEquals("preamble.mp4", play.getStringExtra("video_url"));
    }

    @Test
    public void categoryLabelsAndTypesFollowAudio() {
        AudioVideoCategory video = Robolectric.buildActivity(AudioVideoCategory.class).setup().get();
        // Without is_audio the label reads Public Videos; with is_audio true the same view reads
        // Public Audios.
        assertEquals("Public Videos", ((TextView) video.findViewById(R.id.publicTV)).getText().toString());
        AudioVideoCategory audio = Robolectric.buildActivity(AudioVideoCategory.class,
                new Intent().putExtra("is_audio", true)).setup().get();
        assertEquals("Public Audios", ((TextView) audio.findViewById(R.id.publicTV)).getText().toString());

        audio.findViewById(R.id.todayTV).performClick();
        // The today tile starts type 44 and passes is_audio on to the next screen.
        Intent today = shadowOf(audio).getNextStartedActivity();
        assertEquals(44, today.getIntExtra("type", 0));
        assertTrue(today.getBooleanExtra("is_audio", false));
        audio.findViewById(R.id.specialTV).performClick();
        // The special tile starts type 13 whether or not the screen is in audio mode.
        assertEquals(13, shadowOf(audio).getNextStartedActivity().getIntExtra("type", 0));
    }

    @Test
    public void classListFollowsTypeAudioAndHandedList() {
        // Each row call fails unless its text shows, so these lines check which list is chosen:
        // type 44 with audio gives Word of the day, 13 gives Exam day tips, 16 with sub_id 62
        // gives Percentages, and Subjects with 15 plus audio or 16 gives the subject names.
        row(classes(new Intent().putExtra("type", 44).putExtra("is_audio", true)), "Word of the day");
        row(classes(new Intent().putExtra("type", 13)), "Exam day tips");
        row(classes(new Intent().putExtra("type", 16).putExtra("sub_id", 62)), "Percentages");
        row(Robolectric.buildActivity(Subjects.class, new Intent().putExtra("type", 15).putExtra("is_audio", true)).setup().get(),
                "Malayalam Grammar");
        row(Robolectric.buildActivity(Subjects.class, new Intent().putExtra("type", 16)).setup().get(), "Arithmetic");

        ArrayList<ClassResult> handed = new ArrayList<>();
        // A one-item dataList is built by Gson from JSON, so the class list gets a ready list
        // instead of loading one by type.
        handed.add(new Gson().fromJson("{\"id\":1,\"heading\":\"Handed class\",\"video_url\":\"h.mp4\"}", ClassResult.class));
        Activity handedList = classes(new Intent().putExtra("type", 44).putParcelableArrayListExtra("dataList", handed));
        row(handedList, "Handed class");
        row(classes(new Intent().putExtra("type", 44)), "Fundamental rights");
        // A handed list shows only its own items: Fundamental rights, which plain type 44 loads,
        // is absent from it.
        assertTrue(texts(handedList, "Fundamental rights").isEmpty());
    }

    @Test
    public void videoPlaysItsUrlAndATapTogglesTheControls() {
        Videos2 player = Robolectric.buildActivity(Videos2.class, new Intent().putExtra("video_url", "plan.mp4")
                .putExtra("heading", "How to plan").putExtra("description", "Ten weeks, one plan.")).setup().get();
        // The shadow VideoView records the URI it was given, which must be the video_url extra.
        assertEquals("plan.mp4", shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoURIString());
        row(player, "How to plan");
        row(player, "Ten weeks, one plan.");

        // Two taps on the frame toggle player.controller, the first showing it and the second
        // hiding it; tap idles the main looper so each toggle has taken effect before the check.
        View frame = player.findViewById(R.id.videoFrame);
        tap(frame);
        assertTrue(player.controller.isShowing());
        tap(frame);
        assertFalse(player.controller.isShowing());
    }

    @Test
    public void subjectVideosPlayAndBookmarkAndAFailureEndsOnConnectionFail() throws Exception {
        Videos videos = Robolectric.buildActivity(Videos.class, new Intent().putExtra("sub_id", 11)).setup().get();
        View video = row(videos, "Rivers of Kerala");
        video.findViewById(R.id.bookmarkBT).performClick();
        // The bookmark button inside the row reports through a toast with exactly this text.
        assertEquals("Bookmarked...!", ShadowToast.getTextOfLatestToast());
        video.performClick();
        Intent play = AppRunner.nextStarted(videos);
        assertEquals(Videos2.class.getName(), play.getComponent().getClassName());
        assertEquals("rivers.mp4", play.getStringExtra("video_url"));
        // Videos passes the description on as well as the url.
        assertEquals("The 44 rivers in one map.", play.getStringExtra("description"));

        // Clearing user_and_institute_id removes the saved user, so the next Videos screen starts
        // ConnectionFail and finishes itself.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().clear().commit();
        Videos unknownUser = Robolectric.buildActivity(Videos.class, new Intent().putExtra("sub_id", 11)).setup().get();
        assertEquals(ConnectionFail.class.getName(), AppRunner.nextStarted(unknownUser).getComponent().getClassName());
        assertTrue(unknownUser.isFinishing());
    }

    @Test
    public void notesCapsulesAndMaterialsOpenTheirPages() throws Exception {
        // Type 5 lists notes. A note opens Subjects_4, whose fileBT starts an ACTION_VIEW Intent
        // for the note's file url.
        Activity notes = Robolectric.buildActivity(Subjects.class, new Intent().putExtra("type", 5)).setup().get();
        row(notes, "Monsoon notes").performClick();
        Intent note = AppRunner.nextStarted(notes);
        assertEquals(Subjects_4.class.getName(), note.getComponent().getClassName());
        Activity page = AppRunner.launch(note);
        row(page, "The south-west monsoon arrives in June.");
        page.findViewById(R.id.fileBT).performClick();
        Intent file = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, file.getAction());
        assertEquals("https://files.example/notes/monsoon.pdf", file.getDataString());

        // Capsules opened with type 2 go to Capsule_4, where fileBT is GONE.
        Activity capsules = Robolectric.buildActivity(Capsule.class, new Intent().putExtra("type", 2)).setup().get();
        row(capsules, "Capsule: Kerala districts").performClick();
        Intent capsule = AppRunner.nextStarted(capsules);
        assertEquals(Capsule_4.class.getName(), capsule.getComponent().getClassName());
        assertEquals(View.GONE, AppRunner.launch(capsule).findViewById(R.id.fileBT).getVisibility());

        Activity materials = Robolectric.buildActivity(StudyMaterials.class).setup().get();
        row(materials, "Polity handbook").performClick();
        assertEquals(Subjects_4.class.getName(), AppRunner.nextStarted(materials).getComponent().getClassName());
        // Polity handbook has already loaded, so an empty result here means no view on the
        // materials screen shows Next year.
        assertTrue(texts(materials, "Next year").isEmpty());
    }

    @Test
    public void newsOpensAndTodaysLinkOpens() {
        Activity news = Robolectric.buildActivity(CurrentAffairs.class).setup().get();
        row(news, "State budget presented").performClick();
        Intent story = AppRunner.nextStarted(news);
        assertEquals(DailyEventsNews.class.getName(), story.getComponent().getClassName());
        // DailyEventsNews receives the clicked story's heading as an extra.
        assertEquals("State budget presented", story.getStringExtra("heading"));

        Activity live = Robolectric.buildActivity(ClassNew.class).setup().get();
        // A live class row shows its link, and clicking it starts an Intent whose data is that
        // same link.
        row(live, "https://meet.example/city-live").performClick();
        assertEquals("https://meet.example/city-live", shadowOf(live).getNextStartedActivity().getDataString());
    }

    @Test
    public void anInstituteWithNothingSaysNothingYet() {
        // institute_id 2 points both screens at an institute with no items, and each then shows
        // Nothing here yet.
        RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE).edit().putInt("institute_id", 2).commit();
        row(Robolectric.buildActivity(CurrentAffairs.class).setup().get(), "Nothing here yet.");
        row(Robolectric.buildActivity(ClassNew.class).setup().get(), "Nothing here yet.");
    }

    private static Activity classes(Intent intent) {
        // Builds the Class screen from the given Intent and returns the running activity after
        // setup.
        return Robolectric.buildActivity(Class.class, intent).setup().get();
    }

    /** The views showing the text. */
    private static ArrayList<View> texts(Activity activity, String text) {
        ArrayList<View> found = new ArrayList<>();
        // Searches every view under the activity's decor view and collects the ones whose text
        // matches.
        activity.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found;
    }

    /** Waits for the text to show and gives the row (or the view) that shows it. */
    private static View row(Activity activity, String text) {
        // The text check is given to idleUntil as its condition, and the boolean it returns is
        // asserted with the text as the message, so a text that never shows names itself in the
        // failure.
        assertTrue(text, AppRunner.idleUntil(() -> !texts(activity, text).isEmpty()));
        View shown = texts(activity, text).get(0);
        // List rows put the click listener on the row that holds the text, so the parent is
        // returned when the text view has none; only one level up is tried.
        return shown.hasOnClickListeners() ? shown : (View) shown.getParent();
    }

    static void tap(View view) {
        // A down and an up at point (1,1) with zero times make one tap, and idling the main looper
        // afterwards runs whatever the touch posted.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }
}

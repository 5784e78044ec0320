/*
 * Drives the course home screen under Robolectric against a stub server, checking what a load
 * fills in, which screen each grid cell, drawer entry and bottom-bar item starts, how activity
 * results and local broadcasts reload or sign out, and the timed PSC exam card. Each test first
 * calls open or show, which store the built controller and activity in the two fields the helpers
 * read. The helpers find views by their visible text and check the next started activity against a
 * compact "requestCode,Class,extra=value" spec. A reload is detected by clearing the side-panel
 * name and idling until it fills again.
 */
package com.alsavia.rankershome;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alsavia.rankershome.Home.Home;
import com.alsavia.rankershome.Home.TodayExam.TodayExamPage;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;

import app.dialogs.InstituteNumberDialog;
import app.home2.UpgradeDialog;
import backend.AppRunner;
import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Activity under test, replaced on every call to show; the non-static helpers all read it.
     */
    private Home home;
    /**
     * Lifecycle controller of the same activity, kept so a test can pause, stop and destroy it.
     */
    private ActivityController<Home> controller;

    @Test
    public void loadingFillsTheHomeAndPullToRefreshLoadsAgain() throws Exception {
        // User 7 on course 3 is the fixture whose load fills the side panel, the grid, the news
        // and the exam card; the returned server lets the test change its version reply later.
        StubServer server = open(7, 3);
        assertEquals("Anu Thomas 9876500007 Expire on: 28-11-2036", home.sideUserNameView.getText() + " "
                + home.sidePhoneView.getText() + " " + home.sideExpiryDateView.getText());
        RecyclerView grid = home.findViewById(R.id.gridRV);
        // Course 3 lays the grid out in two columns, while course 4 in a later test gets one.
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        String shown = AppRunner.describe(home);
        for (String text : new String[]{"Today's Practice", "LGS", "State budget presented", "Mock test on Sunday at 10 am"}) {
            assertTrue(text, shown.contains(text));
        }
        // No dialog is up after a normal load, so the upgrade dialog checked later can only come
        // from the refresh.
        assertNull(ShadowDialog.getLatestDialog());
        // The grant comes first so the call button goes on to start the dial intent asserted next.
        shadowOf(home.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(R.string.call);
        assertEquals("tel:+919876543210", shadowOf(home).getNextStartedActivityForResult().intent.getDataString());

        // The next load gets version 14 from the server and is expected to raise UpgradeDialog;
        // the finally clears the value so other tests load without it.
        server.setVersion(14);
        try {
            // SwipeRefreshLayout keeps its listener in a private field, read by reflection to run
            // the refresh a pull gesture would start.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(home.findViewById(R.id.pullToRefresh))).onRefresh();
            assertTrue(AppRunner.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof UpgradeDialog));
        } finally {
            server.setVersion(null);
        }
    }

    @Test
    public void aFailedLoadRetriesFromConnectionFailAndAStaleTokenLogsOut() throws Exception {
        // Course 99 makes the load fail, so Home starts ConnectionFail with request code 14
        // instead of filling in.
        open(7, 99);
        assertNext("14,ConnectionFail");
        // An OK result from that screen retries the load, which fails again and starts
        // ConnectionFail anew.
        shadowOf(home).callOnActivityResult(14, Activity.RESULT_OK, null);
        assertTrue(AppRunner.idleUntil(() -> shadowOf(home).peekNextStartedActivityForResult() != null));
        assertNext("14,ConnectionFail");

        AppRunner.signIn(7);
        // Overwriting the fresh token with an older one makes the next load send the user to Login
        // flagged as expired and remove the stored token.
        prefs().edit().putString("token", "tok-7-old").commit();
        show(7, 3);
        assertNext("-1,Login,isExpiredUser=true");
        assertNull(prefs().getString("token", null));
    }

    @Test
    public void eachGridItemOpensWhatItNames() throws Exception {
        open(7, 3);
        // Expected opener for each adapter position; null positions are skipped here, and position
        // 5 is checked after the loop.
        String[] opens = {"-1,TodaysPractice,courseId=3", "-1,DALMERIX,type=1", "-1,PQLevels,type=6",
                "-1,PQLevels,type=6,isPractice=true", "-1,Capsule,type=2", null, "-1,QuestionAnswer_2,type=3,level=5",
                "-1,AudioVideoCategory,type=4", "-1,Subjects,type=5", null, "-1,AudioVideoCategory,is_audio=true",
                "443,PreliminarySubjects,type=10", "443,PreliminarySubjects,type=12", "-1,TopicDates",
                "443,PreliminarySubjects,type=13", "-1,ExploreList,courseId=3", "-1,TodayExamList", "-1,StudyMaterials",
                "-1,LDCSyllabus,pscType=ldc", "-1,LDCSyllabus,pscType=lgs"};
        for (int i = 0; i < opens.length; i++) {
            if (opens[i] != null) {
                gridItem(i).performClick();
                assertNext(opens[i]);
            }
        }
        // Position 5 shows an in-page popup instead of starting a screen; its start button opens
        // Practice_2 and its close button hides it.
        gridItem(5).performClick();
        assertEquals(View.VISIBLE, home.popUpExamLayout.getVisibility());
        home.popupStartLayout.performClick();
        assertNext("-1,Practice_2");
        home.popupCloseButton.performClick();
        assertEquals(View.GONE, home.popUpExamLayout.getVisibility());
    }

    @Test
    public void anOddGridHasOneColumnAndNoExamLeavesTheCardHidden() throws Exception {
        // Course 4 gives a one-column grid and no exam, so the PSC card stays gone.
        open(7, 4);
        assertEquals(1, ((GridLayoutManager) ((RecyclerView) home.findViewById(R.id.gridRV)).getLayoutManager()).getSpanCount());
        assertEquals(View.GONE, home.findViewById(R.id.pscExamMainLyt).getVisibility());
    }

    @Test
    public void currentAffairsAndSearchOpenOnlyForAPaidUser() throws Exception {
        // User 7 starts unpaid, so grid item 1 shows the institute number dialog and search shows
        // a dialog, with no screen started.
        open(7, 4);
        gridItem(1).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof InstituteNumberDialog);
        ShadowDialog.getLatestDialog().dismiss();
        click(R.string.search);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(home).peekNextStartedActivityForResult());

        // Marking the user paid on the stub and reopening lets both start their screens; the
        // finally restores the unpaid flag for the other tests.
        AppRunner.start().setPaid(7, true);
        try {
            open(7, 4);
            gridItem(1).performClick();
            assertNext("-1,CurrentAffairs");
            click(R.string.search);
            assertNext("-1,Search");
        } finally {
            AppRunner.start().setPaid(7, false);
        }
    }

    @Test
    public void todaysPscExamRunsInTheChosenDistrictAndItsReturnHidesTheCard() throws Exception {
        StubServer server = open(7, 3);
        assertEquals(View.VISIBLE, home.pscExamLayout.getVisibility());
        // Tapping the card opens the district sheet, whose second child is the list. Position 8
        // counts the two separators before it, so it is Ernakulam, the seventh district, and
        // districtId becomes 7 as the sheet closes.
        home.pscCardView.performClick();
        View sheet = ((ViewGroup) home.bottomSheetLayout.getSheetView()).getChildAt(0);
        ((ListView) ((ViewGroup) sheet).getChildAt(1)).performItemClick(null, 8, 8);
        assertEquals(7, home.districtId);
        assertFalse(home.bottomSheetLayout.isSheetShowing());

        // Advancing the clock to one second short of the exam's time left lets the countdown reach
        // 00:00 while the popup is still hidden; one more second shows it.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(Home.examStatus.getTime_left() - 1));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("LDC Daily Mock starts in 00:00", home.countDownView.getText().toString());
        assertEquals(View.GONE, home.popUpExamLayout.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, home.popUpExamLayout.getVisibility());
        assertEquals("LDC Daily Mock", home.examNameView.getText().toString());
        home.popupStartLayout.performClick();
        // Request code 65 is the one Home later gets back; the exam page is expected to load three
        // questions.
        TodayExamPage exam = (TodayExamPage) assertNext("65,TodayExamPage");
        assertTrue(AppRunner.idleUntil(() -> exam.questions.size() == 3));
        // This question from the stub must not be among the three shown.
        assertFalse(AppRunner.describe(exam).contains("The smallest district of Kerala is"));
        // Answering two of the three and submitting finishes the page, which the stored result
        // later reads as one correct, one wrong and one unanswered.
        for (String choice : new String[]{"1 November 1956", "Kochi", "Submit"}) {
            PreviousQuestionsTest.click(exam, choice);
        }
        assertTrue(AppRunner.idleUntil(exam::isFinishing));
        // The exam's result reloads Home, after which the card is hidden.
        reloadsAfter(() -> shadowOf(home).callOnActivityResult(65, Activity.RESULT_OK, null));
        assertEquals(View.GONE, home.findViewById(R.id.pscExamMainLyt).getVisibility());
        // The server's stored result for user 7 and exam 71 also carries the district chosen
        // above.
        JsonObject kept = server.pscResult(7, 71);
        JsonObject score = kept.getAsJsonObject("tExamHistory_result");
        assertEquals("1 1 1 7", score.get("correct") + " " + score.get("wrong") + " " + score.get("unanswered") + " " + kept.get("district_id"));
    }

    @Test
    public void thePscCardShowsTheDistrictsByGroup() throws Exception {
        open(7, 3);
        home.pscCardView.performClick();
        StringBuilder shown = new StringBuilder();
        for (MenuSheetView.SheetMenuItem item : ((MenuSheetView) home.bottomSheetLayout.getSheetView()).items) {
            // Separators show as "|", so the expected string spells out the three district groups.
            shown.append(item == MenuSheetView.SheetMenuItem.SEPARATOR ? "|" : item.getMenuItem().getTitle() + ",");
        }
        assertEquals("|Thiruvananthapuram,Kollam,Pathanamthitta,Alappuzha,Kottayam,|Idukki,Ernakulam,Thrissur,Palakkad,"
                + "|Malappuram,Kozhikode,Wayanad,Kannur,Kasaragod,", shown.toString());

        // Once the activity is destroyed, the countdown reaching zero must not show the popup.
        controller.pause().stop().destroy();
        ShadowSystemClock.advanceBy(Duration.ofSeconds(Home.examStatus.getTime_left()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, home.popUpExamLayout.getVisibility());
    }

    @Test
    public void theDrawerAndBottomBarOpenTheirScreens() throws Exception {
        open(7, 3);
        // Pairs of button text and expected opener spec, read two at a time.
        Object[] opens = {R.string.classes, "-1,AudioVideoCategory,is_audio=true", R.string.coming_soon, "-1,ComingSoon",
                R.string.courses, "-1,ActiveCourseList", R.string.live, "-1,ClassNew", R.string.material, "-1,StudyMaterials",
                R.string.study_materials, "-1,StudyMaterials", R.string.tenth, "443,PreliminarySubjects,type=10",
                R.string.plus_two, "443,PreliminarySubjects,type=12", R.string.degree, "443,PreliminarySubjects,type=13",
                R.string.more, "-1,PageNotFound", R.string.alerts, "114,Notifications"};
        for (int i = 0; i < opens.length; i += 2) {
            click((Integer) opens[i]);
            assertNext((String) opens[i + 1]);
        }
        home.findViewById(R.id.prof_img_bottom).performClick();
        // The profile button passes the signed-in user's stored details as extras.
        assertNext("-1,Profile,user_name=Anu Thomas,phone=9876500007,email=anu@mail.test,prof_image=anu.png,address=Kochi");
        click(R.string.telegram);
        // Telegram starts a view intent on the invite link instead of an app screen.
        assertEquals("https://t.me/joinchat/INVITE_CODE", shadowOf(home).getNextStartedActivityForResult().intent.getDataString());
    }

    @Test
    public void resultsAndBroadcastsRefreshTheBadgeReloadOrLogOut() throws Exception {
        open(7, 3);
        // A result for request 114 (Notifications) rereads the stored count into the badge.
        home.getSharedPreferences("notif", Context.MODE_PRIVATE).edit().putInt("count", 3).commit();
        shadowOf(home).callOnActivityResult(114, Activity.RESULT_OK, null);
        assertEquals("3", home.notifCountView.getText().toString());
        // With dataStale set, a result for request 443 reloads Home.
        Home.dataStale = true;
        reloadsAfter(() -> shadowOf(home).callOnActivityResult(443, Activity.RESULT_OK, null));

        home.getSharedPreferences("notif", Context.MODE_PRIVATE).edit().putInt("count", 5).commit();
        // LocalBroadcastManager delivers on the main looper, hence the idle. Type 4 refreshes the
        // badge from the stored count; type 9 sends the user to Login as expired.
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("task").putExtra("type", 4));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("5", home.notifCountView.getText().toString());
        LocalBroadcastManager.getInstance(home).sendBroadcast(new Intent("task").putExtra("type", 9));
        shadowOf(Looper.getMainLooper()).idle();
        assertNext("-1,Login,isExpiredUser=true");
    }

    @Test
    public void theMessageScreensShowTheirMessageAndCloseFromTheirButton() throws Exception {
        // Triples of screen class, message string and button string.
        Object[] screens = {ConnectionFail.class, R.string.connection_failed, R.string.retry, PageNotFound.class,
                R.string.page_not_found, R.string.back, ComingSoon.class, R.string.coming_soon, R.string.back};
        for (int i = 0; i < screens.length; i += 3) {
            // Each message screen is built on its own; the cast is unchecked because the array
            // holds Object.
            Activity screen = Robolectric.buildActivity((Class<? extends Activity>) screens[i]).setup().get();
            assertTrue(AppRunner.describe(screen).contains(screen.getString((Integer) screens[i + 1])));
            assertTrue(click(screen.getWindow().getDecorView(), screen.getString((Integer) screens[i + 2])));
            assertTrue(screen.isFinishing());
        }
    }

    /**
     * Starts the stub server, signs the user in and opens Home on the course; the server is
     * returned so a test can change its replies.
     */
    private StubServer open(int userId, int courseId) throws Exception {
        StubServer server = AppRunner.start();
        AppRunner.signIn(userId);
        show(userId, courseId);
        return server;
    }

    /** Starts Home as CourseList opens a course, and waits for its load or the screen it opens instead. */
    private void show(int userId, int courseId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Home.class).putExtra("institute_id", 1)
                .putExtra("id", userId).putExtra("courseId", courseId).putExtra("courseBanner", "ldc_cover.png");
        controller = Robolectric.buildActivity(Home.class, intent).setup();
        home = controller.get();
        // The wait ends when the loading layout hides or Home has started another screen such as
        // ConnectionFail or Login. Its outcome is not asserted here, so a load that never ends
        // shows up in the test's own checks.
        AppRunner.idleUntil(() -> home.fetchDataLayout.getVisibility() == View.GONE
                || shadowOf(home).peekNextStartedActivityForResult() != null);
    }

    /**
     * Store holding the sign-in token that the stale-token test overwrites.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
    }

    private View gridItem(int position) {
        // The holder is null for a position that is not laid out, so this relies on every tapped
        // position being bound.
        return ((RecyclerView) home.findViewById(R.id.gridRV)).findViewHolderForAdapterPosition(position).itemView;
    }

    private void reloadsAfter(Runnable action) {
        // Clearing the name first keeps the wait from passing on the old text; only a new load
        // refills it.
        home.sideUserNameView.setText("");
        action.run();
        assertTrue(AppRunner.idleUntil(() -> home.sideUserNameView.length() > 0));
    }

    /** Checks the next started screen, "requestCode,Class,extra=value,...", and that it opens. */
    private Activity assertNext(String spec) throws Exception {
        // Pops the next started intent, so each call consumes one. The first two spec fields
        // compare the request code and the class name, with its package stripped by the regex.
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        String[] parts = spec.split(",");
        assertEquals(spec, parts[0] + "," + parts[1], next.requestCode + "," + next.intent.getComponent().getClassName().replaceAll(".*\\.", ""));
        for (int i = 2; i < parts.length; i++) {
            String[] extra = parts[i].split("=");
            assertEquals(spec, extra[1], String.valueOf(next.intent.getExtras().get(extra[0])));
        }
        // The extra count must match too, so an unexpected extra also fails, and a null bundle
        // counts as zero; for example, "-1,PQLevels,type=6" needs exactly one extra.
        assertEquals(spec, parts.length - 2, next.intent.getExtras() == null ? 0 : next.intent.getExtras().size());
        // Launching the intent makes a screen that fails on start fail the test; the started
        // activity is returned for tests that drive it further.
        return AppRunner.launch(next.intent);
    }

    private void click(int text) {
        assertTrue(click(home.getWindow().getDecorView(), home.getString(text)));
    }

    /**
     * Depth-first search for the first TextView whose text matches and whose click is handled.
     * performClick returns false when no listener is set, so the search moves on to later views.
     */
    private static boolean click(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.performClick()) {
            return true;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (click(((ViewGroup) view).getChildAt(i), text)) {
                return true;
            }
        }
        return false;
    }
}

package com.alsavia.rankershome;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import com.alsavia.rankershome.ActiveCourses.ActiveCourseList;
import com.alsavia.rankershome.Course.CourseList;
import com.alsavia.rankershome.Home.Achievements.AchievementsView;
import com.alsavia.rankershome.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.rankershome.Home.DailyEvents.DailyEventsNews;
import com.alsavia.rankershome.Home.Home;
import com.alsavia.rankershome.Home.Notifications.Notifications;
import com.alsavia.rankershome.Home.Profile;
import com.alsavia.rankershome.Home.Search.Search;
import com.alsavia.rankershome.Home.Videos.Videos2;
import com.alsavia.rankershome.Login.Login;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;

import app.dialogs.InstituteNumberDialog;
import app.home.NonPurchasedCourseDialog;
import app.home2.UpgradeDialog;
import app.home2.reminder.ExpiryReminderDialog;
import backend.AppRunner;
import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {

    private StubServer server;

    @Before
    public void start() throws Exception {
        server = AppRunner.start();
    }

    /** The course home of the signed-in user, once the server's reply shows. */
    private static CourseList open(int userId, Intent intent) {
        AppRunner.signIn(userId);
        CourseList home = Robolectric.buildActivity(CourseList.class, intent).setup().get();
        assertTrue(AppRunner.idleUntil(() -> home.loadSpinner.getVisibility() == View.GONE));
        return home;
    }

    private static View item(Activity screen, int listId, int position) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) screen.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object view, int id) {
        View root = view instanceof Dialog ? ((Dialog) view).findViewById(id) : ((View) view).findViewById(id);
        return ((TextView) root).getText().toString();
    }

    private static Intent started(Activity screen, Class<?> type) {
        Intent next = AppRunner.nextStarted(screen);
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void theCourseHomeShowsWhatTheServerSendsAndReloads() {
        CourseList home = open(7, null);

        assertEquals("Anu Thomas", home.sideUserName.getText().toString());
        assertEquals("9876500007", home.sidePhone.getText().toString());
        assertEquals("Expire on: 01-12-2027", home.sideExpiryDate.getText().toString());
        assertEquals("LDC Clerk", text(item(home, R.id.courseRV, 0), R.id.text1));
        assertEquals("State budget presented", text(item(home, R.id.caRV, 0), R.id.nameTV));
        assertEquals("How to plan your revision", text(item(home, R.id.videoRV, 0), R.id.heading));
        assertEquals("Meera S", text(item(home, R.id.achievementsRV, 0), R.id.name));
        assertEquals(2, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());
        assertEquals("yt-city-01", prefs("user_and_institute_id").getString("y_key", null));
        assertEquals(1, prefs("user_and_institute_id").getInt("ad_status", 0));
        ViewPager pager = home.findViewById(R.id.pager);
        assertTrue(AppRunner.idleUntil(() -> pager.getCurrentItem() == 1));

        home.sideUserName.setText("");
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(home.findViewById(R.id.pullToRefresh), "mListener").onRefresh();
        assertTrue(AppRunner.idleUntil(() -> home.sideUserName.getText().toString().equals("Anu Thomas")));
    }

    @Test
    public void aTokenOtherThanTheServersOrTheLaunchedOneEndsTheSession() {
        CourseList home = open(7, new Intent().putExtra("token", "tok-7-a91c"));
        Intent task = new Intent("task").putExtra("type", 9);
        LocalBroadcastManager.getInstance(home).sendBroadcastSync(task);
        assertFalse(home.isFinishing());
        prefs("user_and_institute_id").edit().putString("token", "tok-7-new").commit();
        LocalBroadcastManager.getInstance(home).sendBroadcastSync(task);
        assertTrue(started(home, Login.class).getBooleanExtra("isExpiredUser", false));
        assertTrue(home.isFinishing());

        AppRunner.signIn(7);
        prefs("user_and_institute_id").edit().putString("token", "tok-7-old").commit();
        CourseList stale = Robolectric.buildActivity(CourseList.class).setup().get();
        assertTrue(started(stale, Login.class).getBooleanExtra("isExpiredUser", false));
        assertTrue(prefs("user_and_institute_id").getAll().isEmpty());
    }

    private static void press(AlertDialog dialog) {
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void anUpgradeFinishesTheScreenAndBackAsksToCloseTheApp() {
        server.setVersion(14);
        try {
            CourseList home = open(7, null);
            AlertDialog upgrade = (AlertDialog) ShadowDialog.getLatestDialog();
            assertTrue(upgrade instanceof UpgradeDialog);
            press(upgrade);
            assertTrue(home.isFinishing());
        } finally {
            server.setVersion(null);
        }
        CourseList home = open(7, null);
        home.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to close Exam Prep", text(exit, android.R.id.message));
        press(exit);
        assertTrue(home.isFinishing());
    }

    /** The expiry reminder's message for the user whose subscription ends on the day, or null. */
    private String reminder(int userId, LocalDate day) {
        server.setExpiry(userId, day);
        ShadowDialog.reset();
        open(userId, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ExpiryReminderDialog ? text(dialog, android.R.id.message) : null;
    }

    @Test
    public void theExpiryReminderCountsTheDaysOfAPaidRunningSubscription() {
        server.setPaid(7);
        LocalDate today = LocalDate.now();
        String message = RuntimeEnvironment.getApplication().getString(R.string.expiry_message, "%s", "9876543210");
        try {
            assertEquals(String.format(message, " in 5 days"), reminder(7, today.plusDays(5)));
            assertEquals(String.format(message, " in 1 day"), reminder(7, today.plusDays(1)));
            assertEquals(String.format(message, " today"), reminder(7, today));
            assertNull(reminder(7, today.minusDays(1)));
            assertNull(reminder(8, today.plusDays(5)));
        } finally {
            server.setExpiry(7, null);
            server.setExpiry(8, null);
        }
    }

    @Test
    public void aBoughtCourseOpensHomeAfterTheServersCheck() {
        CourseList home = open(7, null);
        item(home, R.id.courseRV, 0).performClick();

        Intent course = started(home, Home.class);
        assertEquals(1, course.getIntExtra("institute_id", 0));
        assertEquals(7, course.getIntExtra("id", 0));
        assertEquals(3, course.getIntExtra("courseId", 0));
        assertEquals("ldc_cover.png", course.getStringExtra("courseBanner"));
    }

    @Test
    public void anUnboughtCourseOffersACallOrWhatsAppAndAFailedCheckStays() {
        CourseList home = open(7, null);
        item(home, R.id.courseRV, 1).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer instanceof NonPurchasedCourseDialog);
        assertEquals("987 654 3210", text(offer, R.id.whatsApp1) + " " + text(offer, R.id.whatsApp2) + " " + text(offer, R.id.whatsApp3));
        offer.findViewById(R.id.phoneLyt).performClick();
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(home).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(home).grantPermissions(Manifest.permission.CALL_PHONE);
        home.onRequestPermissionsResult(101, new String[]{Manifest.permission.CALL_PHONE}, new int[]{0});
        assertEquals("tel:+919876543210", shadowOf(home).getNextStartedActivity().getDataString());
        offer.findViewById(R.id.okBtn).performClick();
        assertEquals("https://api.whatsapp.com/send?phone=919876543210", shadowOf(home).getNextStartedActivity().getDataString());
        shadowOf(home).clearNextStartedActivities();

        CourseList expired = open(8, null);
        item(expired, R.id.courseRV, 1).performClick();
        assertTrue(AppRunner.idleUntil(() -> "Something went wrong. Try again".equals(ShadowToast.getTextOfLatestToast())));
        assertNull(shadowOf(expired).getNextStartedActivity());
        assertFalse(expired.isFinishing());
    }

    @Test
    public void aPaidUserOpensSearchCurrentAffairsAchievementsAndVideos() throws Exception {
        server.setPaid(7);
        CourseList home = open(7, null);
        home.onClickSearch(null);
        started(home, Search.class);
        home.onClickCAViewAll(null);
        started(home, CurrentAffairs.class);

        item(home, R.id.caRV, 1).performClick();
        Activity news = AppRunner.launch(started(home, DailyEventsNews.class));
        assertEquals("New metro line opens", text(news.findViewById(android.R.id.content), R.id.heading));
        assertEquals("15 Dec", text(news.findViewById(android.R.id.content), R.id.time));
        assertEquals("The second line carries its first passengers.", text(news.findViewById(android.R.id.content), R.id.description));

        item(home, R.id.achievementsRV, 0).performClick();
        View achievement = AppRunner.launch(started(home, AchievementsView.class)).findViewById(android.R.id.content);
        assertEquals("Meera S LDC 2025 Rank: 12", text(achievement, R.id.name) + " " + text(achievement, R.id.exam) + " " + text(achievement, R.id.rank));

        item(home, R.id.videoRV, 0).performClick();
        Intent video = started(home, Videos2.class);
        assertEquals(31, video.getIntExtra("id", 0));
        assertEquals("plan.mp4", video.getStringExtra("video_url"));
        assertEquals("How to plan your revision", video.getStringExtra("heading"));
        assertEquals("Ten weeks, one plan.", video.getStringExtra("description"));
        assertEquals("plan.png", video.getStringExtra("thumbnail"));
    }

    private static void assertInstituteNumberShows() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InstituteNumberDialog && dialog.isShowing());
        assertTrue(text(dialog, android.R.id.message).endsWith("\n9876543210"));
        dialog.dismiss();
    }

    @Test
    public void anUnpaidUserGetsTheInstituteNumberButTheFirstNews() {
        CourseList home = open(8, null);
        home.onClickSearch(null);
        assertInstituteNumberShows();
        home.onClickCAViewAll(null);
        assertInstituteNumberShows();
        item(home, R.id.caRV, 1).performClick();
        assertInstituteNumberShows();
        assertNull(shadowOf(home).getNextStartedActivity());
        item(home, R.id.caRV, 0).performClick();
        assertEquals(21, started(home, DailyEventsNews.class).getIntExtra("id", 0));
    }

    @Test
    public void theBadgeNotificationsActiveCoursesAndProfile() throws Exception {
        prefs("notif").edit().putInt("count", 3).commit();
        CourseList home = open(7, null);
        assertEquals("3", home.notificationBadge.getText().toString());
        prefs("notif").edit().putInt("count", 5).commit();
        LocalBroadcastManager.getInstance(home).sendBroadcastSync(new Intent("task").putExtra("type", 4));
        assertEquals("5", home.notificationBadge.getText().toString());

        home.onClickNotifications(null);
        ShadowActivity.IntentForResult forResult = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(114, forResult.requestCode);
        Notifications notifications = (Notifications) AppRunner.launch(forResult.intent);
        assertTrue(AppRunner.idleUntil(() -> notifications.adapter.getItemCount() == 1));
        assertEquals("Holiday on Monday\nThe centre stays closed on Monday.", text(item(notifications, R.id.list, 0), R.id.sub_name));
        shadowOf(home).receiveResult(forResult.intent, Activity.RESULT_OK, null);
        assertEquals(View.GONE, home.notificationBadge.getVisibility());

        home.onClickCourse(null);
        ActiveCourseList courses = (ActiveCourseList) AppRunner.launch(started(home, ActiveCourseList.class));
        assertTrue(AppRunner.idleUntil(() -> courses.adapter.getItemCount() == 1));
        View course = item(courses, R.id.list, 0);
        assertEquals("LDC Clerk", text(course, R.id.sub_name));
        course.performClick();
        Intent open = started(courses, Home.class);
        assertEquals(3, open.getIntExtra("courseId", 0));
        assertEquals("ldc_cover.png", open.getStringExtra("courseBanner"));

        home.bottomProfileImage.performClick();
        View profile = AppRunner.launch(started(home, Profile.class)).findViewById(android.R.id.content);
        assertEquals("Anu Thomas 9876500007 anu@mail.test Kochi", text(profile, R.id.user_name) + " " + text(profile, R.id.phone)
                + " " + text(profile, R.id.email) + " " + text(profile, R.id.address));
    }
}

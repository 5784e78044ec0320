/*
 * Robolectric tests for login and the course home screen, run against the StubServer that
 * AppRunner.start returns before each test. The login tests send an OTP, read the issued code back
 * with server.otp, and check the toasts and saved prefs. The other tests sign a user in, open
 * CourseList, wait for loadSpinner to go GONE, then click items and check the started Intent,
 * dialog or text. Tests that change the server through setPaid, setVersion or setExpiry undo the
 * change in finally blocks, so it is undone even when an assertion fails.
 */
package com.alsavia.rankershome;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import app.dialogs.InstituteNumberDialog;
import app.home.NonPurchasedCourseDialog;
import app.home2.UpgradeDialog;
import app.home2.reminder.ExpiryReminderDialog;
import backend.AppRunner;
import backend.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CourseHomeTest {

    /**
     * Name of the prefs file that holds the signed-in user; tests assert it is empty after a
     * failed login or an ended session.
     */
    private static final String USER = "user_and_institute_id";
    /**
     * Static so that the static helper reminder can reach it; it is reassigned in start before
     * every test.
     */
    private static StubServer server;
    /**
     * Set by login() and read by sendOtp and verify, so login() must run first in a test that uses
     * them.
     */
    private Login login;

    @Before
    public void start() throws Exception {
        server = AppRunner.start();
    }

    private Login login() {
        // isExpiredUser true makes Login show the session_ended message, which
        // badNumbersAndEmptyOrWrongOtpsStoreNothing checks.
        return login = Robolectric.buildActivity(Login.class, new Intent().putExtra("isExpiredUser", true)).setup().get();
    }

    /**
     * Types the number, taps Send OTP and waits for the toast named by message, then returns the
     * code the server issued for that number, which is null for the rejected numbers below.
     */
    private String sendOtp(String mobile, int message) {
        login.mobileView.setText(mobile);
        login.onClickSendOtp(null);
        assertTrue(AppRunner.idleUntil(() -> login.getString(message).equals(ShadowToast.getTextOfLatestToast())));
        return server.otp(mobile);
    }

    private void verify(String otp, int message) {
        login.otpView.setText(otp);
        login.onClickVerify(null);
        // message 0 means no toast is expected, so the condition holds at once; otherwise it waits
        // until that string is the latest toast.
        assertTrue(AppRunner.idleUntil(() -> message == 0 || login.getString(message).equals(ShadowToast.getTextOfLatestToast())));
    }

    private static CourseList open(int userId, Intent intent) {
        AppRunner.signIn(userId);
        CourseList home = Robolectric.buildActivity(CourseList.class, intent).setup().get();
        // Signs the user in, builds CourseList and waits until loadSpinner is GONE, which the
        // tests take as the point where the first load has finished.
        assertTrue(AppRunner.idleUntil(() -> home.loadSpinner.getVisibility() == View.GONE));
        return home;
    }

    private static View item(Activity screen, int listId, int position) {
        // Idling the looper for 100 ms lets the RecyclerView lay out first; a position that is not
        // yet bound gives a null holder, and reading itemView then throws.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return ((RecyclerView) screen.findViewById(listId)).findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Takes a Dialog, an Activity or a plain View as the root and joins the texts of the given ids
     * with single spaces, trimming the end, so two ids give the two texts with one space between
     * them.
     */
    private static String texts(Object on, int... ids) {
        View root = on instanceof Dialog ? ((Dialog) on).getWindow().getDecorView()
                : on instanceof Activity ? ((Activity) on).getWindow().getDecorView() : (View) on;
        StringBuilder out = new StringBuilder();
        for (int id : ids) {
            out.append(((TextView) root.findViewById(id)).getText()).append(' ');
        }
        return out.toString().trim();
    }

    /**
     * Each extra is followed by a space, so expected strings end in one, as in "1 7 3
     * ldc_cover.png "; a key that is missing appends null.
     */
    private static String extras(Intent intent, String... keys) {
        StringBuilder out = new StringBuilder();
        for (String key : keys) {
            out.append(intent.getExtras().get(key)).append(' ');
        }
        return out.toString();
    }

    private static Intent started(Activity screen, Class<?> type) {
        Intent next = AppRunner.nextStarted(screen);
        // The next started Intent must target exactly the given class, or the test fails here.
        assertEquals(type.getName(), next.getComponent().getClassName());
        return next;
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * The cast means only androidx AlertDialogs work here. Idling after the click puts its effect
     * in place, such as a finishing screen, before the next assert runs.
     */
    private static void press(Dialog dialog) {
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theServersOtpSignsIn() {
        login();
        verify(sendOtp("9876500007", R.string.otp_sent), 0);
        // Success shows only as CourseList being started, since verify was told to expect no
        // toast.
        started(login, CourseList.class);
        // A copy of the prefs login saved is compared with what signIn(7) writes, so both ways of
        // signing in must store the same keys and values.
        Map<String, ?> byLogin = new HashMap<>(prefs(USER).getAll());
        AppRunner.signIn(7);
        assertEquals(prefs(USER).getAll(), byLogin);
    }

    @Test
    public void badNumbersAndEmptyOrWrongOtpsStoreNothing() {
        assertEquals(login().getString(R.string.session_ended), texts(login, R.id.loginMessage));
        // Nine digits is rejected as invalid and no code is issued.
        assertNull(sendOtp("987650000", R.string.invalid_mobile));
        // A well-formed but unknown number gets mobile_not_registered and again no code.
        assertNull(sendOtp("9000000001", R.string.mobile_not_registered));
        String otp = sendOtp("9876500008", R.string.otp_sent);
        // An empty code and a wrong one, the real code with 1 appended, each get their own toast.
        verify("", R.string.enter_otp);
        verify(otp + "1", R.string.wrong_otp);
        // After every failed step, nothing has been saved under USER.
        assertTrue(prefs(USER).getAll().isEmpty());
    }

    @Test
    public void theCourseHomeShowsTheServersReplyAndReloads() {
        CourseList home = open(7, null);
        // The side drawer joins the name, phone and expiry text from the server's reply.
        assertEquals("Anu Thomas 9876500007 Expire on: 28-11-2036", texts(home, R.id.side_user_name, R.id.side_phone, R.id.side_expiry_date));
        assertEquals("LDC Clerk", texts(item(home, R.id.courseRV, 0), R.id.text1));
        assertEquals(2, ((TabLayout) home.findViewById(R.id.tab_layout)).getTabCount());
        // The reply also stores y_key in the USER prefs.
        assertEquals("yt-city-01", prefs(USER).getString("y_key", null));
        ViewPager pager = home.findViewById(R.id.pager);
        // Nothing in the test moves the pager, so reaching page 1 shows that the screen moves it
        // by itself.
        assertTrue(AppRunner.idleUntil(() -> pager.getCurrentItem() == 1));

        home.sideUserName.setText("");
        // The name is blanked and then the SwipeRefreshLayout's private mListener is called
        // directly; the name coming back shows the data was fetched again.
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(home.findViewById(R.id.pullToRefresh), "mListener").onRefresh();
        assertTrue(AppRunner.idleUntil(() -> home.sideUserName.getText().toString().equals("Anu Thomas")));

        // An institute that the server has no app details of, with news dated in another form.
        prefs(USER).edit().putInt("institute_id", 2).commit();
        ActivityController<CourseList> other = Robolectric.buildActivity(CourseList.class).setup();
        assertTrue(AppRunner.idleUntil(() -> other.get().loadSpinner.getVisibility() == View.GONE));
        // The user's name still loads for institute 2.
        assertEquals("Anu Thomas", other.get().sideUserName.getText().toString());
        // texts trims the joined string, so this passes only if timeView shows nothing for news
        // dated in the other form.
        assertEquals("Hall tickets out", texts(item(other.get(), R.id.caRV, 0), R.id.nameTV, R.id.timeView));
        Timer slides = other.get().slideTimer;
        // The timer is kept before the activity is paused, stopped and destroyed. java.util.Timer
        // throws IllegalStateException when scheduled after it was cancelled, so destroy must
        // cancel slideTimer.
        other.pause().stop().destroy();
        assertThrows(IllegalStateException.class, () -> slides.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
    }

    @Test
    public void anotherTokenEndsTheSession() {
        CourseList home = open(7, new Intent().putExtra("token", "tok-7-a91c"));
        Intent task = new Intent("task").putExtra("type", 9);
        // sendBroadcastSync delivers the type 9 task at once. While the saved token is as signIn
        // left it, the screen stays open.
        LocalBroadcastManager.getInstance(home).sendBroadcastSync(task);
        assertFalse(home.isFinishing());
        prefs(USER).edit().putString("token", "tok-7-new").commit();
        // Once the saved token differs, the same broadcast starts Login with isExpiredUser and
        // finishes the home.
        LocalBroadcastManager.getInstance(home).sendBroadcastSync(task);
        assertTrue(started(home, Login.class).getBooleanExtra("isExpiredUser", false));
        assertTrue(home.isFinishing());

        AppRunner.signIn(7);
        prefs(USER).edit().putString("token", "tok-7-old").commit();
        // A new CourseList that finds the saved token tok-7-old also ends the session as it starts
        // and clears USER.
        CourseList stale = Robolectric.buildActivity(CourseList.class).setup().get();
        assertTrue(started(stale, Login.class).getBooleanExtra("isExpiredUser", false));
        assertTrue(prefs(USER).getAll().isEmpty());
    }

    @Test
    public void anUpgradeFinishesTheScreenAndBackAsksToClose() {
        // Server version 14 makes CourseList show UpgradeDialog, and pressing its button finishes
        // the screen.
        server.setVersion(14);
        try {
            CourseList home = open(7, null);
            assertTrue(ShadowDialog.getLatestDialog() instanceof UpgradeDialog);
            press(ShadowDialog.getLatestDialog());
            assertTrue(home.isFinishing());
        } finally {
            // null restores the server's default version, so the next open shows no upgrade.
            server.setVersion(null);
        }
        CourseList home = open(7, null);
        // Back shows the close prompt, and its positive button finishes the screen.
        home.onBackPressed();
        assertEquals("Do you want to close Exam Prep", texts(ShadowDialog.getLatestDialog(), android.R.id.message));
        press(ShadowDialog.getLatestDialog());
        assertTrue(home.isFinishing());
    }

    /**
     * Sets the user's expiry day, clears earlier dialogs and opens the home. Returns the
     * reminder's message, or null when the latest dialog is not an ExpiryReminderDialog, including
     * when none was shown.
     */
    private static String reminder(int userId, LocalDate day) {
        server.setExpiry(userId, day);
        ShadowDialog.reset();
        open(userId, null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog instanceof ExpiryReminderDialog ? texts(dialog, android.R.id.message) : null;
    }

    @Test
    public void theExpiryReminderCountsTheDaysLeft() {
        server.setPaid(7, true);
        LocalDate today = LocalDate.now();
        // %s is passed as the first argument so the template keeps a placeholder, which
        // String.format below fills with the day phrase.
        String message = RuntimeEnvironment.getApplication().getString(R.string.expiry_message, "%s", "9876543210");
        try {
            // Five days ahead gives " in 5 days", one gives the singular " in 1 day" and zero
            // gives " today"; a past day, and user 8 at five days, show no reminder.
            assertEquals(String.format(message, " in 5 days"), reminder(7, today.plusDays(5)));
            assertEquals(String.format(message, " in 1 day"), reminder(7, today.plusDays(1)));
            assertEquals(String.format(message, " today"), reminder(7, today));
            assertNull(reminder(7, today.minusDays(1)));
            assertNull(reminder(8, today.plusDays(5)));
        } finally {
            // Both users' expiry and user 7's paid flag are reset even when an assertion fails.
            server.setExpiry(7, null);
            server.setExpiry(8, null);
            server.setPaid(7, false);
        }
    }

    @Test
    public void aBoughtCourseOpensHomeAndAnUnboughtOneOffersACall() {
        CourseList home = open(7, null);
        item(home, R.id.courseRV, 0).performClick();
        // A bought course starts Home with institute_id 1, id 7, courseId 3 and courseBanner
        // ldc_cover.png.
        assertEquals("1 7 3 ldc_cover.png ", extras(started(home, Home.class), "institute_id", "id", "courseId", "courseBanner"));

        item(home, R.id.courseRV, 1).performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        // The second course is not bought, so it opens NonPurchasedCourseDialog, which shows the
        // number in three parts.
        assertTrue(offer instanceof NonPurchasedCourseDialog);
        assertEquals("987 654 3210", texts(offer, R.id.whatsApp1, R.id.whatsApp2, R.id.whatsApp3));
        offer.findViewById(R.id.phoneLyt).performClick();
        String[] call = shadowOf(home).getLastRequestedPermission().requestedPermissions;
        assertEquals("android.permission.CALL_PHONE", call[0]);
        // The phone row asks for CALL_PHONE, and granting it under request code 101 starts a tel:
        // Intent with +91 before the number.
        home.onRequestPermissionsResult(101, call, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("tel:+919876543210", shadowOf(home).getNextStartedActivity().getDataString());
        offer.findViewById(R.id.okBtn).performClick();
        // The OK button opens the WhatsApp send link, with 91 before the number.
        assertEquals("https://api.whatsapp.com/send?phone=919876543210", shadowOf(home).getNextStartedActivity().getDataString());

        CourseList expired = open(8, null);
        item(expired, R.id.courseRV, 1).performClick();
        // For user 8 the same course gives only an error toast, and the screen stays open.
        assertTrue(AppRunner.idleUntil(() -> "Something went wrong. Try again".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(expired.isFinishing());
    }

    @Test
    public void aPaidUserOpensTheGatedScreens() throws Exception {
        server.setPaid(7, true);
        try {
            CourseList home = open(7, null);
            // For a paid user, search and the news view-all start their screens directly.
            home.onClickSearch(null);
            started(home, Search.class);
            home.onClickCAViewAll(null);
            started(home, CurrentAffairs.class);

            item(home, R.id.caRV, 1).performClick();
            // The story's time is yesterday formatted as dd MMM in US English, a two-digit day and
            // a short month name.
            String yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd MMM", Locale.US));
            assertEquals("New metro line opens " + yesterday + " The second line carries its first passengers.",
                    texts(AppRunner.launch(started(home, DailyEventsNews.class)), R.id.heading, R.id.time, R.id.description));
            item(home, R.id.achievementsRV, 0).performClick();
            // The achievement view shows name, exam and rank, joined here by spaces.
            assertEquals("Meera S LDC 2025 Rank: 12", texts(AppRunner.launch(started(home, AchievementsView.class)), R.id.name, R.id.exam, R.id.rank));
            // The second video is bound after the first, which must still open with its own text.
            item(home, R.id.videoRV, 1);
            item(home, R.id.videoRV, 0).performClick();
            // The extras carry id 31 with the first video's own url, heading, description and
            // thumbnail.
            assertEquals("31 plan.mp4 How to plan your revision Ten weeks, one plan. plan.png ",
                    extras(started(home, Videos2.class), "id", "video_url", "heading", "description", "thumbnail"));
        } finally {
            server.setPaid(7, false);
        }
    }

    private static void assertInstituteNumberShows() {
        // The number dialog must be showing and its message must end with a newline and the
        // number. Dismissing it means the next call passes only if a new dialog was shown.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof InstituteNumberDialog && dialog.isShowing());
        assertTrue(texts(dialog, android.R.id.message).endsWith("\n9876543210"));
        dialog.dismiss();
    }

    @Test
    public void anUnpaidUserGetsTheInstituteNumber() {
        CourseList home = open(8, null);
        home.onClickSearch(null);
        assertInstituteNumberShows();
        home.onClickCAViewAll(null);
        assertInstituteNumberShows();
        // For user 8 the second news item is gated like search and view-all, and no screen is
        // started.
        item(home, R.id.caRV, 1).performClick();
        assertInstituteNumberShows();
        assertNull(shadowOf(home).getNextStartedActivity());
        item(home, R.id.caRV, 0).performClick();
        // The first news item is open to every user and starts DailyEventsNews with id 21.
        assertEquals("21 ", extras(started(home, DailyEventsNews.class), "id"));
    }

    @Test
    public void theBadgeNotificationsActiveCoursesAndProfile() throws Exception {
        // The badge reads count from the notif prefs when the home opens.
        prefs("notif").edit().putInt("count", 3).commit();
        CourseList home = open(7, null);
        assertEquals("3", home.notificationBadge.getText().toString());
        prefs("notif").edit().putInt("count", 5).commit();
        // A type 4 task broadcast makes the badge read the count again, now 5.
        LocalBroadcastManager.getInstance(home).sendBroadcastSync(new Intent("task").putExtra("type", 4));
        assertEquals("5", home.notificationBadge.getText().toString());

        home.onClickNotifications(null);
        // Notifications is started for a result, and a RESULT_OK result then hides the badge.
        Intent forResult = shadowOf(home).getNextStartedActivityForResult().intent;
        Notifications notifications = (Notifications) AppRunner.launch(forResult);
        assertTrue(AppRunner.idleUntil(() -> notifications.adapter.getItemCount() == 1));
        // The one notification's title and body are joined by a newline in sub_name.
        assertEquals("Holiday on Monday\nThe centre stays closed on Monday.", texts(item(notifications, R.id.list, 0), R.id.sub_name));
        shadowOf(home).receiveResult(forResult, Activity.RESULT_OK, null);
        assertEquals(View.GONE, home.notificationBadge.getVisibility());

        home.onClickCourse(null);
        ActiveCourseList courses = (ActiveCourseList) AppRunner.launch(started(home, ActiveCourseList.class));
        assertTrue(AppRunner.idleUntil(() -> courses.adapter.getItemCount() == 1));
        assertEquals("LDC Clerk", texts(item(courses, R.id.list, 0), R.id.sub_name));
        item(courses, R.id.list, 0).performClick();
        // The active course opens Home with courseId 3, the same course the bought-course test
        // opens.
        assertEquals(3, started(courses, Home.class).getIntExtra("courseId", 0));

        home.bottomProfileImage.performClick();
        // The profile picture opens Profile, which shows the user's name, phone, email and
        // address.
        assertEquals("Anu Thomas 9876500007 anu@mail.test Kochi",
                texts(AppRunner.launch(started(home, Profile.class)), R.id.user_name, R.id.phone, R.id.email, R.id.address));
    }
}

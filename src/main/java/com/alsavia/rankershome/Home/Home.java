/*
 * Runs the home screen. onCreate binds the views, reads the user and institute ids from the
 * user_and_institute_id preferences and asks HomeLoader to load the home data, passing this
 * activity as the HomeView it reports back to. fetchData loads and clears the static dataStale
 * flag. onResume and the PreliminarySubjects result check that flag and reload while the fetch
 * layout hides the drawer. A local broadcast receiver, registered in onResume and removed in
 * onPause, refreshes the unread badge or logs the user out. Click handlers open the feature
 * screens, some for a result that onActivityResult routes by request code.
 */
package com.alsavia.rankershome.Home;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.SupportMenuInflater;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.dialogs.InstituteNumberDialog;
import app.home2.HomeLoader;
import app.home2.UpgradeDialog;
import app.main.core.home2.session.UserSession;
import app.home2.announcements.AnnouncementAdapter;
import app.home2.news.NewsAdapter;

import com.flipboard.bottomsheet.BottomSheetLayout;
import com.flipboard.bottomsheet.commons.MenuSheetView;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;
import com.alsavia.rankershome.ActiveCourses.ActiveCourseList;
import com.alsavia.rankershome.ComingSoon;
import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Home.LiveClass.ClassNew;
import com.alsavia.rankershome.Home.Notifications.Notifications;
import com.alsavia.rankershome.Home.Practice.Practice_2;
import com.alsavia.rankershome.Home.Preliminary.PreliminarySubjects;
import com.alsavia.rankershome.Home.Search.Search;
import com.alsavia.rankershome.Home.StudyMaterial.StudyMaterials;
import com.alsavia.rankershome.Home.TodayExam.TodayExamPage;
import com.alsavia.rankershome.Home.Videos.AudioVideoCategory;
import com.alsavia.rankershome.Login.Login;
import com.alsavia.rankershome.Model.ExamStatusModel;
import com.alsavia.rankershome.PageNotFound;
import com.alsavia.rankershome.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class Home extends AppCompatActivity implements HomeLoader.HomeView {

    public LinearLayout instituteLayout;

    public static ExamStatusModel examStatus;

    /**
     * Handles local broadcasts with action "task" only while the screen is resumed. The integer
     * extra "type" selects what happens, and type values other than 4 and 9 are ignored.
     */
    public final BroadcastReceiver notifReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.hasExtra("type")) {
                int notificationType = intent.getIntExtra("type", 0);
                // Type 4 re-reads the unread count from the notif preferences into the badge.
                if (notificationType == 4)
                    refreshNotificationCount();
                else if (notificationType == 9) {
                    // Type 9 compares the token extra of the intent that started this activity,
                    // not of the broadcast, with the stored token. Any mismatch, including a
                    // missing extra, ends the session with expiry set.
                    String intentToken = getIntent().getStringExtra("token");
                    SharedPreferences userAndInstituteId = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
                    String myToken = userAndInstituteId.getString("token", "");
                    if (!myToken.equals(intentToken)) {
                        logoutUser(true);
                    }
                }
            }
        }
    };

    public HomeLoader homePresenter;
    public NewsAdapter newsAdapter;
    public AnnouncementAdapter announcementsAdapter;
    public CircularProgressBar circularProgressBar;
    public DrawerLayout drawerLayout;
    public ImageButton menuButton;
    public ImageButton sideCloseButton;
    public LinearLayout homeLayout;
    /**
     * fetchEnabled is set true only before the first load in onCreate. Pull-to-refresh, the stale
     * reload in onResume and every activity result clear it. isResumed follows onResume and
     * onPause.
     */
    public boolean fetchEnabled, isResumed;

    public LinearLayout fetchDataLayout;

    public LinearLayout popUpExamLayout = null;
    public TextView examNameView;
    public RelativeLayout pscExamLayout;
    public Button startButton;
    public ProgressBar roundProgressBar;
    public TextView secondsView;
    public TextView countDownView;

    public String userAddress, userName, userPhone, userEmail, profileImageUrl;

    public TextView sideUserNameView;
    public TextView sidePhoneView;
    public TextView sideExpiryDateView;
    public CircleImageView sideProfileImage;
    public CircleImageView bottomProfileImage;
    public ImageView logoImageView;
    public TextView logoTextView;
    public TextView appNameView;
    public LinearLayout popupStartLayout;
    public ImageButton popupCloseButton;

    public int courseId, instituteId, userId;
    /**
     * While true, a ConnectionFail result (code 14) does not trigger a reload.
     */
    public boolean dialogShown = false;

    public TextView notifCountView;

    public Intent targetIntent;

    public CountDownTimer countDownTimer;

    public BottomSheetLayout bottomSheetLayout;
    public ImageView pscThumbView;
    public CardView pscCardView;

    public CircleImageView instituteImageView;

    /**
     * Static, so any screen in the process can mark the home data out of date. onResume and the
     * PreliminarySubjects result reload when it is set, and fetchData clears it.
     */
    public static boolean dataStale;

    /**
     * Order of the entry picked in showDistrictPicker; openTodayExam stores it as psc_district_id.
     */
    public int districtId;
    public String filterText;
    public int examStatusCount;
    /**
     * Digits dialed after the +91 prefix by dialPhone.
     */
    public String dialNumber;

    /**
     * Dials at once if CALL_PHONE is already granted. Otherwise it asks for the permission with
     * request code 101, and onRequestPermissionsResult dials once it is granted.
     */
    public void checkCallPermission(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 101);
        } else {
            dialPhone();
        }
    }

    /**
     * ACTION_CALL places the call directly, which is why CALL_PHONE is checked first. For
     * dialNumber 9876543210 the URI becomes tel:+919876543210.
     */
    public final void dialPhone() {
        Intent callIntent = new Intent(Intent.ACTION_CALL);
        callIntent.setData(Uri.parse("tel:+91" + dialNumber));
        startActivity(callIntent);
    }

    /**
     * Set by openTodayExam and reset to false in onCreate.
     */
    public boolean todayExamShown = false;

    /**
     * Starts at 0, so the upgrade dialog stays hidden until a value above 13 is stored here.
     */
    public int versionCode = 0;

    /**
     * Returns true and shows a new UpgradeDialog once the server's version is 14 or more. Because it
     * runs on every resume and every activity result, the dialog can appear again each time.
     */
    public final boolean showUpgradeDialogIfNeeded() {
        if (versionCode > 13) {
            UpgradeDialog upgradeDialog = new UpgradeDialog(this);
            upgradeDialog.show();
            return true;
        } else return false;
    }

    /**
     * Clears every value in the user_and_institute_id preferences and opens Login with
     * isExpiredUser set to expiry. finishAffinity then removes this activity and those below it in
     * the task, so back cannot return to them.
     */
    public final void logoutUser(boolean expiry) {
        SharedPreferences user_and_institute_id = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        user_and_institute_id.edit().clear().apply();
        Intent i = new Intent(this, Login.class);
        i.putExtra("isExpiredUser", expiry);
        startActivity(i);
        finishAffinity();
    }

    /**
     * Points targetIntent at the exam page instead of Practice_2, shows the exam popup and saves
     * districtId under psc_district_id in the shared user preferences.
     */
    public void openTodayExam() {
        targetIntent = new Intent(this, TodayExamPage.class);
        popUpExamLayout.setVisibility(View.VISIBLE);
        todayExamShown = true;
        SharedPreferences.Editor editor = getSharedPreferences("user_and_institute_id", MODE_PRIVATE).edit();
        editor.putInt("psc_district_id", districtId);
        editor.apply();
    }

    /**
     * Opens ConnectionFail with request code 14; on return, onActivityResult reloads unless
     * dialogShown is set.
     */
    public void openConnectionFail(String msg) {
        Intent intent = new Intent(this, ConnectionFail.class);
        startActivityForResult(intent, 14);
    }

    /**
     * Request codes: 14 is ConnectionFail, 114 is Notifications, 443 is PreliminarySubjects and 65
     * ends the exam countdown. fetchEnabled is cleared for every result, and the upgrade check
     * runs after any result, including codes not listed here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        fetchEnabled = false;
        // Only the first matching branch runs. Code 443 without dataStale set falls through to the
        // upgrade check alone.
        if ((!dialogShown) && (requestCode == 14)) {
            fetchData();
        } else if (requestCode == 114) {
            refreshNotificationCount();
        } else if ((requestCode == 443) && (dataStale)) {
            // As in onResume, the fetch layout replaces the drawer while the reload runs.
            fetchDataLayout.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.GONE);
            fetchData();
        } else if (requestCode == 65) {
            // Cancels the running countdown and hides both exam panels before reloading.
            countDownTimer.cancel();
            pscExamLayout.setVisibility(View.GONE);
            findViewById(R.id.pscExamMainLyt).setVisibility(View.GONE);
            fetchData();
        }
        showUpgradeDialogIfNeeded();
    }

    @Override
    public void onBackPressed() {
        // Back while the popup shows only hides it; the next press leaves this screen.
        if (popUpExamLayout.getVisibility() == View.VISIBLE) {
            popUpExamLayout.setVisibility(View.GONE);
            return;
        }
        super.onBackPressed();
    }

    public void onClickClass(View view) {
        // The is_audio extra is set true for this entry point.
        Intent intent = new Intent(this, AudioVideoCategory.class);
        intent.putExtra("is_audio", true);
        startActivity(intent);
    }

    public void onClickComingSoon(View view) {
        Intent intent = new Intent(this, ComingSoon.class);
        startActivity(intent);
    }

    public void onClickCourse(View view) {
        Intent intent = new Intent(this, ActiveCourseList.class);
        startActivity(intent);
    }

    public void onClickLive(View view) {
        Intent intent = new Intent(this, ClassNew.class);
        startActivity(intent);
    }

    public void onClickMaterial(View view) {
        Intent intent = new Intent(this, StudyMaterials.class);
        startActivity(intent);
    }

    public void onClickNotifications(View view) {
        // Started for result 114, so the badge is re-read from preferences on return.
        Intent intent = new Intent(this, Notifications.class);
        startActivityForResult(intent, 114);
    }

    public void onClickPageNotFound(View view) {
        Intent intent = new Intent(this, PageNotFound.class);
        startActivity(intent);
    }

    public void onClickPreliminaryDegree(View view) {
        // Each preliminary button passes its own type value (13, 12 or 10) on to
        // PreliminarySubjects.
        openPreliminarySubjects(13);
    }

    public void onClickPreliminaryPlusTwo(View view) {
        openPreliminarySubjects(12);
    }

    public void onClickPreliminaryTenth(View view) {
        openPreliminarySubjects(10);
    }

    public void onClickProfile(View view) {
        // Passes the profile fields held here as extras; Profile reads these same keys.
        Intent intent = new Intent(this, Profile.class);
        intent.putExtra("user_name", userName);
        intent.putExtra("phone", userPhone);
        intent.putExtra("email", userEmail);
        intent.putExtra("prof_image", profileImageUrl);
        intent.putExtra("address", userAddress);
        startActivity(intent);
    }

    public void onClickSearch(View view) {
        // A payment_status of 1 opens search. Any other value, including a missing key, shows the
        // institute number dialog with the stored insti_number, which is null when absent.
        SharedPreferences user_and_institute_id = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int payment_status = user_and_institute_id.getInt("payment_status", 0);
        if (payment_status == 1) {
            Intent intent = new Intent(this, Search.class);
            startActivity(intent);
        } else {
            String insti_number = user_and_institute_id.getString("insti_number", null);
            InstituteNumberDialog instituteNumberDialog = new InstituteNumberDialog(this, insti_number);
            instituteNumberDialog.show();
        }
    }

    public void onClickStudyMaterials(View view) {
        Intent intent = new Intent(this, StudyMaterials.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        circularProgressBar = findViewById(R.id.circularProgressBar);
        circularProgressBar.setVisibility(View.VISIBLE);
        fetchDataLayout = findViewById(R.id.fetchDataLyt);
        drawerLayout = findViewById(R.id.DrawerLayout);
        notifCountView = findViewById(R.id.notifCount);

        // courseId comes from the launching intent, defaults to 0, and goes into every loadHome
        // call.
        courseId = getIntent().getIntExtra("courseId", 0);

        // Runs after notifCountView is looked up, since the badge update writes to it.
        refreshNotificationCount();
        // Created here because fetchData at the end of onCreate and the refresh listener both call
        // it.
        homePresenter = new HomeLoader();
        newsAdapter = new NewsAdapter(new ArrayList<>(), this, filterText);

        announcementsAdapter = new AnnouncementAdapter(new ArrayList<>(), this);
        popUpExamLayout = findViewById(R.id.layoutPopUpExam);
        instituteLayout = findViewById(R.id.side_myinsti);
        sidePhoneView = findViewById(R.id.side_phone);
        sideExpiryDateView = findViewById(R.id.side_expiry_date);
        sideUserNameView = findViewById(R.id.side_user_name);
        sideProfileImage = findViewById(R.id.side_profileimg);
        bottomProfileImage = findViewById(R.id.prof_img_bottom);
        appNameView = findViewById(R.id.appName);
        popupCloseButton = findViewById(R.id.popup_close);
        popupStartLayout = findViewById(R.id.popup_start);
        logoTextView = findViewById(R.id.logotext);
        logoImageView = findViewById(R.id.logo);
        homeLayout = findViewById(R.id.home);
        sideCloseButton = findViewById(R.id.side_close);
        menuButton = findViewById(R.id.menu);
        instituteImageView = findViewById(R.id.institutePic);
        examNameView = findViewById(R.id.examName);
        pscExamLayout = findViewById(R.id.pscExamLyt);
        countDownView = findViewById(R.id.countDown);
        startButton = findViewById(R.id.startText);
        secondsView = findViewById(R.id.seconds);
        roundProgressBar = findViewById(R.id.round);
        bottomSheetLayout = findViewById(R.id.bottomsheet);
        pscThumbView = findViewById(R.id.pscThumb);
        pscCardView = findViewById(R.id.pscCard);
        todayExamShown = false;
        // Defaults to Practice_2; openTodayExam switches it to the exam page.
        targetIntent = new Intent(this, Practice_2.class);
        // Tapping the home item restarts this activity with its original intent, which reruns
        // onCreate and a full load.
        homeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                startActivity(getIntent());
            }
        });
        // Ids default to 0 when nothing is stored and are sent unchanged to every loadHome call.
        SharedPreferences user_and_institute_id = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        userId = user_and_institute_id.getInt("user_id", 0);
        instituteId = user_and_institute_id.getInt("institute_id", 0);
        // FLAG_SECURE blocks screenshots and keeps the content out of screen recordings and the
        // recent-apps preview.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE);
        //status bar color
        getWindow().setStatusBarColor(ContextCompat.getColor(getApplicationContext(),
                R.color.theme_color));

        // news adapter
        RecyclerView newsRecyclerView = findViewById(R.id.newsRV);
        // Both the news and announcement lists scroll horizontally.
        newsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        newsRecyclerView.setAdapter(newsAdapter);
        // announcements adapter
        RecyclerView announcementsRecyclerView = findViewById(R.id.announcementsRV);
        announcementsRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        announcementsRecyclerView.setAdapter(announcementsAdapter);
        // tool bar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.openDrawer(Gravity.START);
            }
        });
        sideCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                drawerLayout.closeDrawer(Gravity.START);
            }
        });
        // fetchEnabled is true only for this first load; later reload paths clear it before
        // calling the presenter.
        fetchEnabled = true;
        fetchData();
        // Built with the profile field values as they stand when this line runs.
        new UserSession(this, userName, userPhone, userEmail, userAddress);

        SwipeRefreshLayout refreshLayout = findViewById(R.id.pullToRefresh);

        // Pull-to-refresh calls the presenter directly, so dataStale is left as it was. The
        // spinner is switched off as soon as loadHome returns.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                fetchEnabled = false;
                refreshLayout.setRefreshing(true);
                homePresenter.loadHome(Home.this, userId, instituteId, courseId);
                refreshLayout.setRefreshing(false);
            }
        });
    }

    @Override
    public void onPause() {
        isResumed = false;
        // Pairs with the registration in onResume, so broadcasts arriving while paused are not
        // handled.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notifReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The exam countdown would otherwise tick on, and open the exam, from a finished screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // 101 matches the request in checkCallPermission. An empty result array, as when the
        // request is cancelled, counts as denied.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                dialPhone();
            } else {
                Toast.makeText(this, "Call permission denied", Toast.LENGTH_SHORT).show();
            }
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        isResumed = true;
        // Registered again on every resume because onPause removes it.
        LocalBroadcastManager.getInstance(this).registerReceiver(notifReceiver, new IntentFilter("task"));
        // The reload hides the drawer behind the fetch layout until the presenter reports back.
        if (dataStale) {
            fetchEnabled = false;
            fetchDataLayout.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.GONE);
            fetchData();
        }
        showUpgradeDialogIfNeeded();
    }

    public void openTelegram(View view) {
        String url = "https://t.me/joinchat/INVITE_CODE";
        // Hands the invite link to whichever app handles ACTION_VIEW for it.
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(url));
        startActivity(i);
    }

    /**
     * Started for result 443; on return, onActivityResult reloads only if dataStale was set in the
     * meantime.
     */
    public void openPreliminarySubjects(int examType) {
        Intent intent = new Intent(this, PreliminarySubjects.class);
        intent.putExtra("type", examType);
        startActivityForResult(intent, 443);
    }

    /**
     * Clears dataStale right after the load request, so a stale mark set before this call is
     * consumed by it.
     */
    public final void fetchData() {
        homePresenter.loadHome(this, userId, instituteId, courseId);
        dataStale = false;
    }

    public final void refreshNotificationCount() {
        // A count of 0, or no stored count, hides the badge; a stored 3 shows the badge reading 3.
        int unreadNotifCount = getSharedPreferences("notif", MODE_PRIVATE).getInt("count", 0);
        if (unreadNotifCount > 0) {
            notifCountView.setVisibility(View.VISIBLE);
            notifCountView.setText(String.valueOf(unreadNotifCount));
        } else
            notifCountView.setVisibility(View.GONE);
    }


    /**
     * Fills the bottom sheet with the entries of R.menu.districts_list; choosing one keeps its
     * number, the entry's order, as districtId and closes the sheet.
     */
    public void showDistrictPicker() {
        // The listener runs when an entry is tapped, and districtId takes the item's order, not
        // its id.
        MenuSheetView menuDialog = new MenuSheetView(this, MenuSheetView.MenuType.LIST, "Choose district...",
                new MenuSheetView.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        districtId = item.getOrder();
                        bottomSheetLayout.dismissSheet();
                        return true;
                    }
                });
        // Inflating fills menuDialog.menu. The items list is then cleared and rebuilt by the loop
        // below, so the sheet shows only what the loop adds.
        new SupportMenuInflater(menuDialog.getContext())
                .inflate(R.menu.districts_list, menuDialog.menu);
        menuDialog.items.clear();

        // Build the sheet entries, separating sub menus and item groups in list mode
        int lastGroup = 0;
        for (int i = 0; i < menuDialog.menu.size(); i++) {
            MenuItem menuItem = menuDialog.menu.getItem(i);
            // Hidden items are skipped and leave lastGroup unchanged.
            if (!menuItem.isVisible()) continue;
            if (menuItem.hasSubMenu()) {
                SubMenu subMenu = menuItem.getSubMenu();
                // A submenu with no visible entries adds nothing, not even separators.
                if (!subMenu.hasVisibleItems()) continue;

                if (menuDialog.menuType == MenuSheetView.MenuType.LIST) {
                    menuDialog.items.add(MenuSheetView.SheetMenuItem.SEPARATOR);
                    // The submenu's own title becomes a header entry only when it has text.
                    if (!TextUtils.isEmpty(menuItem.getTitle()))
                        menuDialog.items.add(new MenuSheetView.SheetMenuItem(menuItem));
                }
                int submenuCount = subMenu.size();
                for (int j = 0; j < submenuCount; j++) {
                    MenuItem subMenuItem = subMenu.getItem(j);
                    if (subMenuItem.isVisible())
                        menuDialog.items.add(new MenuSheetView.SheetMenuItem(subMenuItem));
                }
                // In LIST mode a submenu is enclosed by SEPARATOR entries, but none follows the
                // last top-level item.
                if (menuDialog.menuType == MenuSheetView.MenuType.LIST &&
                        i != menuDialog.menu.size() - 1)
                    menuDialog.items.add(MenuSheetView.SheetMenuItem.SEPARATOR);
            } else {
                // A plain item gets a SEPARATOR entry before it when its group id differs from the
                // previous plain item's. With group ids 0, 0, 2 the entry goes only before the
                // third; lastGroup starts at 0, so a leading group 0 item gets none.
                if (menuItem.getGroupId() != lastGroup && menuDialog.menuType == MenuSheetView.MenuType.LIST)
                    menuDialog.items.add(MenuSheetView.SheetMenuItem.SEPARATOR);
                menuDialog.items.add(new MenuSheetView.SheetMenuItem(menuItem));
                lastGroup = menuItem.getGroupId();
            }
        }

        // Shows the filled sheet inside bottomSheetLayout.
        bottomSheetLayout.showWithSheetView(menuDialog, null);
    }
}

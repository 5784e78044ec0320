/*
 * Builds a home screen of horizontal lists (courses, current affairs, videos, achievements), an
 * auto-advancing banner pager and a side drawer, and reloads courses on demand. onCreate wires the
 * views and adapters, reads the user and institute ids from the "user_and_institute_id"
 * preferences and hands them to CourseLoader.loadCourses with this activity as host. Courses
 * reload on pull-to-refresh, on a result with request code 14, and in onResume when the static
 * needsReload flag is set. While resumed, a local "task" broadcast can refresh the notification
 * badge or force a logout when the stored token differs from the one this screen was started with.
 */
package com.alsavia.rankershome.Course;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.home.AchievementsAdapter;
import app.home.CourseAdapter;
import app.home.CourseLoader;
import app.home.CurrentAffairAdapter;
import app.home.NonPurchasedCourseDialog;
import app.home.PromoAdapter;
import app.home2.BannerSlider;
import app.home2.UpgradeDialog;
import app.main.core.home2.session.UserSession;
import app.dialogs.InstituteNumberDialog;
import app.shared.util.common.AppUtils;

import com.google.android.material.tabs.TabLayout;
import com.alsavia.rankershome.ActiveCourses.ActiveCourseList;
import com.alsavia.rankershome.Home.CurrentAffairs.CurrentAffairs;
import com.alsavia.rankershome.Home.Home;
import com.alsavia.rankershome.Home.Notifications.Notifications;
import com.alsavia.rankershome.Home.Profile;
import com.alsavia.rankershome.Home.Search.Search;
import com.alsavia.rankershome.Home.Videos.AudioVideoCategory;
import com.alsavia.rankershome.Login.Login;
import com.alsavia.rankershome.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Passed as this to CourseLoader.loadCourses and to the adapters, so they report back through the
 * implemented interfaces; openCourse is one of those overridden callbacks.
 */
public class CourseList extends AppCompatActivity implements CourseLoader.CourseListHost,CourseAdapter.CourseListener, NonPurchasedCourseDialog.DialogHost {

    public DrawerLayout drawerLayout;
    public ImageButton sideCloseButton, menuButton;
    public LinearLayout homeButton;
    public CourseLoader courseLoader;
    public CurrentAffairAdapter currentAffairsAdapter;
    public PromoAdapter videoAdapter;
    public CourseAdapter courseAdapter;
    public BannerSlider pagerAdapter;
    public TextView notificationBadge, sidePhone, sideUserName, sideExpiryDate, logoText;
    /**
     * tabIndex is the banner page the next timer tick will show, and it wraps to 0 once it reaches
     * tabCount.
     */
    public int userId, versionCode, tabIndex = 0,instituteId;
    public String mobile, userName,phone, email, address, profileImageUrl;
    public CircleImageView sideProfileImage, bottomProfileImage, instituteImage;
    /**
     * While tabCount stays 1, every tick resets tabIndex to 0, so the pager keeps returning to the
     * first banner.
     */
    public int tabCount = 1;
    public Timer slideTimer;
    /**
     * Static, so any other screen can request a reload; onResume acts on it and clears it.
     */
    public static boolean needsReload;
    public RelativeLayout loadSpinner;
    public LinearLayout trendingVideoLayout, sideMyInstitute, achievementsLayout;
    public AchievementsAdapter achievementsAdapter;
    public ImageView logoImage;
    public boolean isRoot;
    public int pendingCount;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_course_list);


        // Defaults to true, so a launch without the extra is treated as the task root and back
        // asks before closing the app.
        isRoot = getIntent().getBooleanExtra("isRoot", true);



        drawerLayout = findViewById(R.id.DrawerLayout);
        sideCloseButton = findViewById(R.id.side_close);
        menuButton = findViewById(R.id.menu);
        homeButton = findViewById(R.id.home);
        notificationBadge = findViewById(R.id.notifCount);
        sideMyInstitute = findViewById(R.id.side_myinsti);
        sidePhone = findViewById(R.id.side_phone);
        sideExpiryDate = findViewById(R.id.side_expiry_date);
        sideUserName = findViewById(R.id.side_user_name);
        sideProfileImage = findViewById(R.id.side_profileimg);
        bottomProfileImage = findViewById(R.id.prof_img_bottom);
        logoText = findViewById(R.id.logotext);
        logoImage = findViewById(R.id.logo);
        instituteImage = findViewById(R.id.institutePic);
        // Runs after notificationBadge is looked up, because it changes that view's visibility and
        // text.
        updateNotificationCount();


        // FLAG_SECURE keeps the window out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);


        homeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Restarts the screen with the same intent, so onCreate runs again with the same
                // extras (including isRoot) and every list reloads.
                finish();
                startActivity(getIntent());
            }
        });

        menuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.openDrawer(GravityCompat.START);
            }
        });

        sideCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });

        new UserSession(this, userName, phone, email, address);

        loadSpinner = findViewById(R.id.loadSpinner);

        courseLoader = new CourseLoader();
        courseAdapter = new CourseAdapter(new ArrayList<>(), this);
        // The same preferences file feeds logout, the paid-feature checks and the token check in
        // notificationReceiver.
        final SharedPreferences sharedPreferences = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);

        // YOUR COURSES LIST VIEW
        RecyclerView recyclerView = findViewById(R.id.courseRV);
        // Each list is set up the same way: a horizontal linear layout manager and an adapter that
        // starts with an empty list.
        AppUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, recyclerView);
        recyclerView.setAdapter(courseAdapter);


        // CURRENT AFFAIRS LIST VIEW
        recyclerView = findViewById(R.id.caRV);
        currentAffairsAdapter = new CurrentAffairAdapter(new ArrayList<>(), this);
        AppUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, recyclerView);
        recyclerView.setAdapter(currentAffairsAdapter);

        // TRENDING VIDEO LIST VIEW
        trendingVideoLayout = findViewById(R.id.trendingVideoLyt);
        videoAdapter = new PromoAdapter(new ArrayList<>(), this);
        recyclerView = findViewById(R.id.videoRV);
        AppUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, recyclerView);
        recyclerView.setAdapter(videoAdapter);

        //ACHIEVEMENTS LIST VIEW
        achievementsLayout = findViewById(R.id.achievementsMainLyt);
        achievementsAdapter = new AchievementsAdapter(new ArrayList<>(), this);
        recyclerView = findViewById(R.id.achievementsRV);
        AppUtils.setLinearLayoutManager(RecyclerView.HORIZONTAL, false, recyclerView);
        recyclerView.setAdapter(achievementsAdapter);

        // PAGER VIEW
        pagerAdapter = new BannerSlider(this, new ArrayList<>(), bannerPath);
        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(pagerAdapter);
        TabLayout tabLayout = findViewById(R.id.tab_layout);
        tabLayout.setupWithViewPager(pager, true);
        // The Handler is bound to the thread running onCreate, so slideRunnable touches the pager
        // on the UI thread even though the Timer fires on its own thread.
        final Handler handler = new Handler();
        final Runnable slideRunnable = new Runnable() {
            @Override
            public void run() {
                // Example with tabCount 3: ticks show pages 0, 1 and 2; at the fourth tick
                // tabIndex is 3, so it is reset and page 0 is shown again.
                if (tabIndex == tabCount) {
                    tabIndex = 0;
                }
                // Post-increment: the current tabIndex is shown, then it advances to the next
                // page.
                pager.setCurrentItem(tabIndex++, true);
            }
        };
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Setting position + 1 during any scroll, including a user's swipe, makes the next
                // tick continue from the page now in view instead of the old sequence.
                tabIndex = position + 1;
            }

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // First tick runs at once (delay 0), then one tick every 8000 ms; onDestroy cancels the
        // timer.
        slideTimer = new Timer();
        slideTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(slideRunnable);
            }
        }, 0, 8000);


        // Both ids default to 0 when the preferences hold no value.
        userId = sharedPreferences.getInt("user_id", 0);
        instituteId = sharedPreferences.getInt("institute_id", 0);
        courseLoader.loadCourses(this, userId, instituteId);

        SwipeRefreshLayout pullToRefresh = findViewById(R.id.pullToRefresh);
        pullToRefresh.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        pullToRefresh.setRefreshing(true);
                        courseLoader.loadCourses(CourseList.this, userId, instituteId);
                        pullToRefresh.setRefreshing(false);
                    }
                });


    }
    public String bannerPath;

    /**
     * View parameter lets a layout call this as an onClick handler; if the permission is missing,
     * request code 101 routes the answer to onRequestPermissionsResult, otherwise the call is
     * placed at once.
     */
    public void checkCallPermission(View view) {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 101);
        } else {

            callInstitute();
        }
    }
    public final boolean showUpgradeDialogIfNeeded() {
        // Returns true only when it showed the dialog, which happens whenever versionCode is above
        // 13; both onResume and onActivityResult call it.
        if (versionCode > 13) {
            UpgradeDialog upgradeDialog = new UpgradeDialog(this);
            upgradeDialog.show();
            return true;
        }
        return false;
    }

    public final void callInstitute() {
        // ACTION_CALL dials without the dialer's confirmation and needs CALL_PHONE, which
        // checkCallPermission checks first; for example mobile "1234567890" becomes
        // tel:+911234567890.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:+91" + mobile));
        startActivity(intent);
    }

    public final void logout(boolean isExpiredUser) {
        // Clearing the whole file removes the ids, payment status and token together.
        getSharedPreferences("user_and_institute_id", MODE_PRIVATE)
                .edit().clear().apply();

        Intent loginIntent = new Intent(CourseList.this, Login.class);
        loginIntent.putExtra("isExpiredUser", isExpiredUser);
        startActivity(loginIntent);
        // finishAffinity closes every activity in the task, so back cannot return to a signed-in
        // screen; Login gets isExpiredUser to tell a forced logout from a normal one.
        finishAffinity();
    }

    @Override
    public void openCourse(boolean addedToActiveCourses, String imageUrl, int courseId) {
        // Home opens only when the course was added to active courses, and it gets both ids, the
        // course id and the banner URL; the spinner is hidden on either branch.
        if (addedToActiveCourses) {
            Intent intent = new Intent(this, Home.class);
            intent.putExtra("institute_id", instituteId);
            intent.putExtra("id", userId);
            intent.putExtra("courseId", courseId);
            intent.putExtra("courseBanner", imageUrl);
            startActivity(intent);
        } else {
            Toast.makeText(this, "Something went wrong. Try again", Toast.LENGTH_SHORT).show();
        }

        loadSpinner.setVisibility(View.GONE);
    }

    public final void updateNotificationCount() {
        // Count comes from the "notif" preferences, default 0; zero or a negative value hides the
        // badge.
        int unreadNotifCount = getSharedPreferences("notif", MODE_PRIVATE).getInt("count", 0);
        if (unreadNotifCount > 0) {
            notificationBadge.setVisibility(View.VISIBLE);
            notificationBadge.setText(String.valueOf(unreadNotifCount));
        } else {
            notificationBadge.setVisibility(View.GONE);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 14 reloads courses unless skipReload is set, and it clears needsReload so onResume
        // does not load again; code 114 comes back from Notifications and only refreshes the
        // badge. Either way, the upgrade check follows.
        if (!skipReload && requestCode == 14) {
            courseLoader.loadCourses(this, userId, instituteId);
            needsReload = false;
        } else if (requestCode == 114) {
            updateNotificationCount();
        }

        showUpgradeDialogIfNeeded();
    }

    /**
     * Goto previous activity or close the app
     */
    @Override
    public void onBackPressed() {
        // Only the task root asks before exiting; "Yes" closes all activities in the task, and
        // "No" just dismisses the dialog.
        if (isRoot) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Exit");
            builder.setMessage("Do you want to close " + getResources().getString(R.string.app_name));
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    finishAffinity();
                }
            });
            builder.setNegativeButton("No", null);
            builder.show();
        } else {
            super.onBackPressed();
        }
    }

    public void onClickBack(View view) {
        finish();
    }

    public void onClickCAViewAll(View view) {
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        // Only payment_status 1 opens the feature; any other value, including the default 0 when
        // unset, shows InstituteNumberDialog with the stored "insti_number", which is null if it
        // was never saved.
        int paymentStatus = sp.getInt("payment_status", 0);

        if (paymentStatus == 1) {
            Intent intent = new Intent(this, CurrentAffairs.class);
            startActivity(intent);
        } else {
            String instituteNumber = sp.getString("insti_number", null);
            InstituteNumberDialog instituteNumberDialog = new InstituteNumberDialog(this, instituteNumber);
            instituteNumberDialog.show();
        }
    }

    public void onClickClass(View view) {
        Intent intent = new Intent(this, AudioVideoCategory.class);
        startActivity(intent);
    }

    public void onClickCourse(View view) {
        startActivity(new Intent(this, ActiveCourseList.class));
    }


    public void onClickNotifications(View view) {
        Intent intent = new Intent(this, Notifications.class);
        // Request code 114 makes onActivityResult refresh the badge after returning from
        // Notifications.
        startActivityForResult(intent, 114);
    }

    public void onClickProfile(View view) {
        Intent intent = new Intent(this, Profile.class);
        intent.putExtra("user_name", userName);
        intent.putExtra("phone", phone);
        intent.putExtra("email", email);
        intent.putExtra("prof_image", profileImageUrl);
        intent.putExtra("address", address);
        startActivity(intent);
    }

    /**
     * Uses the same payment gate as onClickCAViewAll, opening Search instead.
     */
    public void onClickSearch(View view) {
        SharedPreferences sp = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
        int paymentStatus = sp.getInt("payment_status", 0);

        if (paymentStatus == 1) {
            Intent intent = new Intent(this, Search.class);
            startActivity(intent);
        } else {
            String instituteNumber = sp.getString("insti_number", null);
            InstituteNumberDialog instituteNumberDialog = new InstituteNumberDialog(this, instituteNumber);
            instituteNumberDialog.show();
        }

    }

    /**
     * Blocks only the request-code-14 reload in onActivityResult; the needsReload path in onResume
     * ignores it.
     */
    public boolean skipReload = false;

    @Override
    public void onResume() {
        super.onResume();

        // Registered here and unregistered in onPause, so broadcasts are handled only while the
        // screen is in the foreground; the two calls must stay paired.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver,
                new IntentFilter("task"));

        showUpgradeDialogIfNeeded();

        // Shows the spinner and hides the drawer layout while the loader runs, then clears the
        // flag so later resumes do not reload unless it is set again.
        if (needsReload) {
            loadSpinner.setVisibility(View.VISIBLE);
            drawerLayout.setVisibility(View.GONE);
            courseLoader.loadCourses(this, userId, instituteId);
            needsReload = false;

        }
        showUpgradeDialogIfNeeded();

    }

    @Override
    public void onPause() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // The banner timer's thread would keep posting to the pager of a finished screen.
        slideTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 101 matches checkCallPermission; an empty grantResults array, as from a cancelled
        // request, counts as denied.
        if (requestCode == 101) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                callInstitute();
            } else {
                Toast.makeText(this, "Call permission denied", Toast.LENGTH_SHORT).show();
            }
        }
    }


    public void openWhatsApp(View view) {
        // Does nothing when mobile is null; otherwise the link is "+91" plus the number, as in
        // callInstitute.
        if (mobile != null) {
            String url = "https://api.whatsapp.com/send?phone=+91" + mobile;
            try {
                PackageManager pm = getPackageManager();
                // getPackageInfo throws NameNotFoundException when the package is absent, which
                // serves as the installed check; the link itself opens with ACTION_VIEW through
                // whatever handles it.
                pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                startActivity(i);
            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(this, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    public void openTelegram(View view) {
        // Opens a fixed invite link with ACTION_VIEW, leaving the choice of handling app to the
        // system.
        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://t.me/joinchat/ExampleGroupInvite"));
        startActivity(browserIntent);
    }

    // Handles local broadcasts sent with the "task" action
    public final BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Only broadcasts carrying a "type" extra are handled, and any type other than 4 or 9
            // is ignored.
            if (intent.hasExtra("type")) {

                int type = intent.getIntExtra("type", 0);

                switch (type) {
                    case 4:
                        updateNotificationCount();
                        break;

                    case 9:
                        // The token is read from the intent that started this activity, not from
                        // the broadcast; if that extra is absent it is null.
                        String SessionToken = getIntent().getStringExtra("token");
                        SharedPreferences pref = getSharedPreferences("user_and_institute_id", MODE_PRIVATE);
                        // Default "" keeps equals from running on null; a null SessionToken never
                        // matches, so a screen started without a token logs out as expired on a
                        // type 9 broadcast.
                        String mainToken = pref.getString("token", "");

                        if (!mainToken.equals(SessionToken)) {
                            logout(true);
                        }

                }


            }

        }
    };
}

/*
 * Fetches one course's home data and fills a Home activity's fields and views from the reply.
 * loadHome enqueues the request, and the callback runs on the main thread through ApiClient's
 * executor, so show touches views directly. show first stores payment status and checks the token,
 * returning early on a mismatch. Otherwise it fills the user details, icons, grid, news,
 * announcements and exam popup, and only then hides the loading layouts and checks for an upgrade.
 * That last check reads the versionCode set earlier in the method.
 */
package app.home2;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiClient;
import app.api.ApiService;
import app.home.grid.HomeGridAdapter;

import com.alsavia.rankershome.Home.Home;
import com.alsavia.rankershome.Model.HomeResponse;
import com.alsavia.rankershome.Model.HomeUser;
import com.alsavia.rankershome.R;
import com.squareup.picasso.Picasso;

import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads the home screen of one course into a Home: the user's details, the grid of sections, news
 * and announcements, the server's version and today's exam.
 */
public class HomeLoader {

    /**
     * Marker interface; the view is always a Home.
     */
    public interface HomeView {
    }

    /**
     * A missing body, a false status and a network failure open ConnectionFail through Home.
     */
    public void loadHome(final HomeView view, int userId, int instituteId, int courseId) {
        // The cast runs before the request, so a view that is not a Home throws ClassCastException
        // and nothing is sent.
        final Home home = (Home) view;
        ApiClient.getClient().create(ApiService.class).getHomeData("YOUR_API_KEY", userId, instituteId, courseId)
                .enqueue(new Callback<HomeResponse>() {
                    @Override
                    public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                        // Retrofit gives a null body for non-2xx replies, so HTTP errors also take
                        // the error branch.
                        HomeResponse body = response.body();
                        if (body != null && body.isStatus()) {
                            show(home, body);
                        } else {
                            home.openConnectionFail("Something wrong");
                        }
                    }

                    @Override
                    public void onFailure(Call<HomeResponse> call, Throwable t) {
                        home.openConnectionFail(t.getMessage());
                    }
                });
    }

    public void show(Home home, HomeResponse body) {
        SharedPreferences prefs = home.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
        // Written before the token check, so payment status is saved even when the user is then
        // logged out.
        prefs.edit().putInt("payment_status", body.getPayment_status()).apply();
        // A missing token reads as "", which the check below treats as no token.
        String token = prefs.getString("token", "");
        HomeUser user = body.getHomeUsers();
        // As CourseList does: no stored token logs out with false, one that differs from the
        // server's with true.
        if (token.isEmpty() || !token.equals(user.getAuth_key())) {
            home.logoutUser(!token.isEmpty());
            // Returning here leaves the progress and fetch layouts visible and no view filled.
            return;
        }
        home.userName = user.getUser_name();
        home.userPhone = user.getPhone();
        home.userEmail = user.getEmail();
        home.userAddress = user.getAddress();
        home.profileImageUrl = user.getProf_image();
        home.sideUserNameView.setText(home.userName);
        home.sidePhoneView.setText(home.userPhone);
        Picasso.get().load("https://files.example/my/uploads/student_reg/" + home.profileImageUrl)
                .into(home.sideProfileImage, null);
        String appName = home.getString(R.string.app_name);
        home.logoTextView.setText(appName);
        home.appNameView.setText(appName);
        home.sideExpiryDateView.setText("Expire on: " + body.getExpiryDate());
        // Without app_details, dialNumber and the three icon views keep whatever they held before.
        if (body.getApp_details() != null) {
            home.dialNumber = body.getApp_details().getNumber();
            String icon = "https://files.example/my/uploads/institute/crop/" + body.getApp_details().getApp_icon();
            // One icon URL is loaded into all three image views.
            for (ImageView image : new ImageView[]{home.logoImageView, home.instituteImageView, home.bottomProfileImage}) {
                Picasso.get().load(icon).into(image, null);
            }
        }
        // The server's version: showUpgradeDialogIfNeeded asks for an update above 13.
        home.versionCode = body.getVersion();

        HomeGridAdapter gridAdapter = new HomeGridAdapter(body.getGrid(), home, home.courseId);
        RecyclerView grid = home.findViewById(R.id.gridRV);
        // Two columns when the grid adapter asks for a grid layout, otherwise a one-column list.
        grid.setLayoutManager(new GridLayoutManager(home, gridAdapter.useGridLayout ? 2 : 1));
        grid.setAdapter(gridAdapter);

        // The lists from the reply are used directly, and each adapter is then fully redrawn.
        home.newsAdapter.items = body.getNews();
        home.newsAdapter.notifyDataSetChanged();
        home.announcementsAdapter.items = body.getAnnouncements();
        home.announcementsAdapter.notifyDataSetChanged();

        // The exam popup starts whichever screen targetIntent names; today's exam switches it to
        // TodayExamPage, whose return under 65 ends the countdown (-1 asks no result).
        home.popupStartLayout.setOnClickListener(v -> home.startActivityForResult(home.targetIntent, home.todayExamShown ? 65 : -1));
        // Closing only hides the popup; a running countdown keeps going.
        home.popupCloseButton.setOnClickListener(v -> home.popUpExamLayout.setVisibility(View.GONE));
        // examStatus is static, so it is shared by Home instances and overwritten on every load,
        // even with null.
        Home.examStatus = body.getExam_status();
        if (Home.examStatus != null && Home.examStatus.getStatus() == 1 && !home.todayExamShown) {
            String examName = Home.examStatus.getExam_name();
            home.examNameView.setText(examName);
            home.findViewById(R.id.pscExamMainLyt).setVisibility(View.VISIBLE);
            home.pscExamLayout.setVisibility(View.VISIBLE);
            Picasso.get().load("https://files.example/my/uploads/exam/" + Home.examStatus.getImage()).into(home.pscThumbView, null);
            home.pscCardView.setOnClickListener(v -> home.showDistrictPicker());
            // A reload replaces the running countdown; at the exam's start the popup opens it.
            if (home.countDownTimer != null) {
                home.countDownTimer.cancel();
            }
            // time_left is in seconds: 90 gives 90,000 ms with a tick each second, and a tick with
            // 65,000 ms left shows 65 s as "01:05".
            home.countDownTimer = new CountDownTimer(TimeUnit.SECONDS.toMillis(Home.examStatus.getTime_left()), 1000) {
                @Override
                public void onTick(long millisLeft) {
                    home.countDownView.setText(home.getString(R.string.exam_starts_in, examName,
                            DateUtils.formatElapsedTime(millisLeft / 1000)));
                }

                @Override
                public void onFinish() {
                    // Fires once when the countdown runs out, unless a later load cancelled this
                    // timer first.
                    home.openTodayExam();
                }
            }.start();
        }

        // Hidden only after every view above is filled, so the drawer never shows half-loaded
        // data.
        home.circularProgressBar.setVisibility(View.GONE);
        home.fetchDataLayout.setVisibility(View.GONE);
        home.drawerLayout.setVisibility(View.VISIBLE);
        home.showUpgradeDialogIfNeeded();
    }
}

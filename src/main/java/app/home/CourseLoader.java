/*
 * Fetches the institute's course data for a user and applies it to the course list screen.
 * loadCourses enqueues one call, and when the body has a true status it saves the payment and ad
 * flags. It then compares the server's auth key with the stored token. With no stored token it
 * calls logout(false), and with a different key it calls logout(true). On a match it fills the
 * drawer, logo, courses, banners, current affairs, promo videos and achievements, and may show
 * upgrade or expiry dialogs. A missing body, a false status or a network failure closes the screen
 * and opens the connection failure screen. The host must be a CourseList, since every branch casts
 * to it.
 */
package app.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.api.ApiClient;
import app.api.ApiService;
import app.home2.BannerSlider;
import app.home2.reminder.ExpiryReminderDialog;

import com.squareup.picasso.Picasso;

import com.alsavia.rankershome.ConnectionFail;
import com.alsavia.rankershome.Course.CourseList;
import com.alsavia.rankershome.Model.CourseResponse;
import com.alsavia.rankershome.Model.CourseResult;
import com.alsavia.rankershome.Model.HomeUser;
import com.alsavia.rankershome.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CourseLoader {
  /**
   * Returns at once; all work happens in the callback when the response arrives, and the caller
   * passes its own screen as host along with the ids to query.
   */
  public void loadCourses(final CourseListHost host, int userId, int instituteId) {
    ApiService service = ApiClient.getClient().create(ApiService.class);
    Call<CourseResponse> apiCall = service.getInstituteCourse("YOUR_API_KEY", userId, instituteId);
    apiCall.enqueue(new Callback<CourseResponse>() {
      @Override
      public void onResponse(Call<CourseResponse> call, Response<CourseResponse> response) {
        CourseResponse courseResponse = response.body();
        if (courseResponse != null && courseResponse.isStatus()) {
          int ad_status = 0;
          List<CourseResult> courseResults = courseResponse.getCourseResults();
          CourseList instance = (CourseList) host;
          // NewsClickListener reads this same preference file and uses the payment_status saved
          // here to unlock paid news items.
          SharedPreferences sharedPreferences = instance.getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
          final String authKey1 = sharedPreferences.getString("token", null);
          int payment_status = courseResponse.getPayment_status();
          final SharedPreferences.Editor editor = sharedPreferences.edit();
          editor.putInt("payment_status", payment_status);
          // The flags are written before the token check, so they are saved even when the user is
          // then logged out.
          ad_status = courseResponse.getAdmob().getRankers();
          editor.putInt("ad_status", ad_status);
          editor.apply();
          HomeUser homeUser = courseResponse.getHomeUsers();
          // A null or empty stored token means no login on this device, which takes logout(false);
          // a token that differs from the server's key takes logout(true) below.
          if (authKey1 == null || authKey1.length() <= 0) {
            instance.logout(false);
          } else if (homeUser.getAuth_key() != null && homeUser.getAuth_key().equals(authKey1)) {
            // skipReload and the hidden spinner mark the screen as loaded; the drawer layout
            // becomes visible only here.
            instance.skipReload = true;
            instance.loadSpinner.setVisibility(View.GONE);
            instance.drawerLayout.setVisibility(View.VISIBLE);

            String appName = instance.getResources().getString(R.string.app_name);
            instance.logoText.setText(appName);
            instance.userName = homeUser.getUser_name();
            instance.phone = homeUser.getPhone();
            instance.email = homeUser.getEmail();
            // The server sends the institute id as a string, so it must hold a plain integer for
            // parseInt to succeed.
            instance.instituteId = Integer.parseInt(homeUser.getInstitute_id());
            instance.address = homeUser.getAddress();
            instance.profileImageUrl = homeUser.getProf_image();

            String profileLink = "https://files.example/my/uploads/student_reg/" + instance.profileImageUrl;
            Picasso.get().load(profileLink).into(instance.sideProfileImage, null);

            // Stays empty when the response has no app icon, and that empty name is still saved
            // under insti_image below.
            String institute_icon = "";
            if (courseResponse.getApp_details() != null && courseResponse.getApp_details().getApp_icon() != null) {
              institute_icon = courseResponse.getApp_details().getApp_icon();

              // The same institute icon is loaded into three views: the top logo, the institute
              // image and the bottom profile image.
              Picasso.get().load("https://files.example/my/uploads/institute/crop/" + institute_icon).into(instance.logoImage, null);
              Picasso.get().load("https://files.example/my/uploads/institute/crop/" + institute_icon).into(instance.instituteImage, null);
              Picasso.get().load("https://files.example/my/uploads/institute/crop/" + institute_icon).into(instance.bottomProfileImage, null);
            }
            instance.sideUserName.setText(instance.userName);
            instance.sidePhone.setText(instance.phone);
            instance.sideExpiryDate.setText("Expire on: " + courseResponse.getExpiryDate());

            // An institute id of -1 hides the side menu's institute entry.
            if (instance.instituteId == -1) {
              instance.sideMyInstitute.setVisibility(View.GONE);
            }
            // Saves y_key, the user's image and name, and the app name and icon into the shared
            // preference file.
            final SharedPreferences.Editor loginEditor = sharedPreferences.edit();
            loginEditor.putString("y_key", courseResponse.getyKey());
            loginEditor.putString("user_image", instance.profileImageUrl);
            loginEditor.putString("user_name", instance.userName);
            loginEditor.putString("insti_name", appName);
            loginEditor.putString("insti_image", institute_icon);
            loginEditor.apply();

            instance.versionCode = courseResponse.getVersion();
            if (courseResponse.getApp_details() != null) {
              // Mobile is set here even when the course list is null, so the non-purchased dialog
              // still gets a number.
              instance.mobile = courseResponse.getApp_details().getNumber();
            }
            if (courseResults != null) {
              CourseAdapter courseAdapter = instance.courseAdapter;
              // The raw cast needs the response's list to be an ArrayList at runtime; the adapter
              // shows it after notifyDataSetChanged.
              courseAdapter.courses = (ArrayList) courseResults;
              courseAdapter.notifyDataSetChanged();
              instance.bannerPath = courseResponse.getBanner_path();
              BannerSlider bannerSlider = instance.pagerAdapter;
              bannerSlider.banners = courseResponse.getHomeBanners();
              bannerSlider.notifyDataSetChanged();
              CurrentAffairAdapter currentAffairAdapter = instance.currentAffairsAdapter;
              currentAffairAdapter.items = courseResponse.getHomeCurrentAffairResults();
              currentAffairAdapter.notifyDataSetChanged();
              // tabCount follows the banner count, so three banners give three tabs; the banner
              // list must be non-null here.
              instance.tabCount = courseResponse.getHomeBanners().size();
              if (courseResponse.getApp_details() != null) {
                instance.mobile = courseResponse.getApp_details().getNumber();
              }
              // After the first load, the spinner keeps a transparent background, so later uses
              // such as course clicks show over the loaded list.
              instance.loadSpinner.setBackgroundColor(instance.getResources().getColor(R.color.transparent));
            }

            // An empty promo list hides the whole trending video section; the achievements below
            // follow the same rule.
            if (courseResponse.getPromoResults().isEmpty()) {
              instance.trendingVideoLayout.setVisibility(View.GONE);
            } else {
              PromoAdapter promoAdapter = instance.videoAdapter;
              promoAdapter.items = (ArrayList) courseResponse.getPromoResults();
              promoAdapter.notifyDataSetChanged();
            }

            if (courseResponse.getAchievementsResults().isEmpty()) {
              instance.achievementsLayout.setVisibility(View.GONE);
            } else {
              AchievementsAdapter achievementsAdapter = instance.achievementsAdapter;
              achievementsAdapter.items = (ArrayList) courseResponse.getAchievementsResults();
              achievementsAdapter.notifyDataSetChanged();
            }

            // showUpgradeDialogIfNeeded runs first on every successful match. The expiry reminder
            // is built only when that call returns false and both the subscription status and the
            // payment status equal 1.
            if (!instance.showUpgradeDialogIfNeeded() && courseResponse.getSubScriptionStatus() == 1 && courseResponse.getPayment_status() == 1) {
              final String number = instance.mobile;
              String days = "";
              String expiry_dates = courseResponse.getExpiryDate();
              // The expiry text is parsed as a two-digit day, a two-digit month and a four-digit
              // year, joined by hyphens.
              SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy", Locale.CHINA);
              try {
                Date time = sdf.parse(expiry_dates);
                if (time != null) {
                  Calendar expiryCalendar = Calendar.getInstance();
                  expiryCalendar.setTime(time);
                  Calendar todayCalendar = Calendar.getInstance();
                  // HOUR_OF_DAY is set last, and Calendar uses the hour field set most recently,
                  // so today ends at local midnight and the difference counts from the start of
                  // today.
                  todayCalendar.set(Calendar.HOUR, 0);
                  todayCalendar.set(Calendar.MINUTE, 0);
                  todayCalendar.set(Calendar.SECOND, 0);
                  todayCalendar.set(Calendar.MILLISECOND, 0);
                  todayCalendar.set(Calendar.HOUR_OF_DAY, 0);
                  long diffInMilliseconds = expiryCalendar.getTimeInMillis() - todayCalendar.getTimeInMillis();
                  // convert truncates toward zero. An expiry three days ahead gives 3 and " in 3
                  // days", and one day ahead gives " in 1 day". Today or any earlier date gives 0
                  // or less and " today".
                  long diff = TimeUnit.DAYS.convert(diffInMilliseconds, TimeUnit.MILLISECONDS);
                  if (diff > 0) {
                    days = " in " + diff + (diff == 1 ? " day" : " days");
                  } else {
                    days = " today";
                  }
                }
              } catch (ParseException e) {
                // On a parse failure days stays empty, and the reminder is still shown, without
                // any day text.
                e.printStackTrace();
              }
              final String finalDays = days;
              ExpiryReminderDialog dialog = new ExpiryReminderDialog(instance,
                  number,
                  finalDays
              );
              dialog.show();
            }
          } else {
            instance.logout(true);
          }
        } else {
          // A false status or a missing body is handled like a network failure: the screen
          // finishes and the connection failure screen opens.
          Activity activity = (CourseList) host;
          activity.finish();
          activity.startActivity(new Intent(activity, ConnectionFail.class));
        }
      }

      @Override
      public void onFailure(Call<CourseResponse> call, Throwable t) {
        Activity activity = (CourseList) host;
        activity.finish();
        activity.startActivity(new Intent(activity, ConnectionFail.class));
      }
    });
  }


  /**
   * Marker type for the screen passed to loadCourses and CourseResultCallback; it declares no
   * methods, so callers cast it to CourseList.
   */
  public interface CourseListHost {
  }
}

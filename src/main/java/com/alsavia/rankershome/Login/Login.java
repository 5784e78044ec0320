/*
 * Works through two taps whose order matters. onClickSendOtp validates the number and, only when
 * phoneLoginCheck answers with a true status, stores it in mobile and reveals the OTP layout.
 * onClickVerify then sends the OTP, that stored number and the app_id resource to checkOTP. A
 * rejected input, a false status or a failed call shows a short toast and leaves the screen as it
 * is, so the user can retry. A verified OTP saves the account data and replaces this screen with
 * CourseList.
 */
package com.alsavia.rankershome.Login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.api.ApiClient;
import app.api.ApiService;

import com.alsavia.rankershome.BaseActivity;
import com.alsavia.rankershome.Course.CourseList;
import com.alsavia.rankershome.Model.LoginResponse;
import com.alsavia.rankershome.Model.OtpResponse;
import com.alsavia.rankershome.R;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Signs the user in: the mobile number asks for an OTP, and the OTP, once checked, is exchanged for
 * the ids and token that the other screens read from user_and_institute_id. Opened with
 * isExpiredUser, it first says that the session ended.
 */
public class Login extends BaseActivity {

    public EditText mobileView, otpView;
    /**
     * Set only after the server accepts a number, so verification uses the number that was
     * checked, not whatever the field holds later; null until then.
     */
    public String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        mobileView = findViewById(R.id.mobile);
        otpView = findViewById(R.id.otp);
        // Only the message changes; the form works the same for an ended session.
        if (getIntent().getBooleanExtra("isExpiredUser", false)) {
            ((TextView) findViewById(R.id.loginMessage)).setText(R.string.session_ended);
        }
    }

    public void onClickSendOtp(View view) {
        final String number = mobileView.getText().toString().trim();
        // Exactly ten digits are needed after trimming the ends, so a number with an inner space
        // or a leading plus sign is refused before any request is made.
        if (number.length() != 10 || !TextUtils.isDigitsOnly(number)) {
            showMessage(R.string.invalid_mobile);
            return;
        }
        ApiClient.getClient().create(ApiService.class).phoneLoginCheck("YOUR_API_KEY", number).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // A null body, as for an HTTP error, is reported as an unregistered number, not as
                // a connection failure.
                if (response.body() != null && response.body().isStatus()) {
                    mobile = number;
                    findViewById(R.id.otpLayout).setVisibility(View.VISIBLE);
                    showMessage(R.string.otp_sent);
                } else {
                    // The OTP layout stays hidden, so verification cannot start from this path.
                    showMessage(R.string.mobile_not_registered);
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Network or parsing failures keep the form as it is, so the same tap can be tried
                // again.
                showMessage(R.string.connection_failed);
            }
        });
    }

    public void onClickVerify(View view) {
        String otp = otpView.getText().toString().trim();
        // Only emptiness is checked here; the OTP's format is left to checkOTP.
        if (otp.isEmpty()) {
            showMessage(R.string.enter_otp);
            return;
        }
        // If verify is tapped before a number has been accepted, mobile is still null at this
        // point.
        ApiClient.getClient().create(ApiService.class).checkOTP("YOUR_API_KEY", otp, mobile, getResources().getInteger(R.integer.app_id))
                .enqueue(new Callback<OtpResponse>() {
                    @Override
                    public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                        OtpResponse otpResponse = response.body();
                        if (otpResponse != null && otpResponse.isStatus()) {
                            // apply writes to disk in the background, but the in-memory
                            // preferences change at once, so the screens started next already read
                            // the new ids.
                            getSharedPreferences("user_and_institute_id", MODE_PRIVATE).edit()
                                    .putInt("user_id", otpResponse.getUser_id())
                                    .putInt("institute_id", otpResponse.getInstitute_id())
                                    .putString("token", otpResponse.getToken())
                                    .putString("insti_number", otpResponse.getInsti_number())
                                    .apply();
                            // Finishing after starting CourseList keeps Back from returning to the
                            // login form.
                            startActivity(new Intent(Login.this, CourseList.class));
                            finish();
                        } else {
                            showMessage(R.string.wrong_otp);
                        }
                    }

                    @Override
                    public void onFailure(Call<OtpResponse> call, Throwable t) {
                        showMessage(R.string.connection_failed);
                    }
                });
    }

    /**
     * Takes a string resource id, so every message shown here comes from the app's resources.
     */
    private void showMessage(int message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }
}

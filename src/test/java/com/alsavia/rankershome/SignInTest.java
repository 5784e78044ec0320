package com.alsavia.rankershome;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import com.alsavia.rankershome.Course.CourseList;
import com.alsavia.rankershome.Login.Login;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import backend.AppRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private final ByteArrayOutputStream console = new ByteArrayOutputStream();
    private final PrintStream out = System.out;
    private Login login;

    @Before
    public void start() throws Exception {
        AppRunner.start();
        System.setOut(new PrintStream(console, true));
        login = Robolectric.buildActivity(Login.class, new Intent(RuntimeEnvironment.getApplication(), Login.class)
                .putExtra("isExpiredUser", true)).setup().get();
    }

    @After
    public void restore() {
        System.setOut(out);
    }

    /** The OTP that the server last printed for the number, in place of an SMS. */
    private String otp(String mobile) {
        Matcher sms = Pattern.compile("SMS to " + mobile + ": your OTP is (\\d+)").matcher(console.toString());
        String otp = null;
        while (sms.find()) {
            otp = sms.group(1);
        }
        return otp;
    }

    private void sendOtp(String mobile) {
        login.mobileView.setText(mobile);
        login.onClickSendOtp(null);
    }

    private boolean says(int message) {
        return AppRunner.idleUntil(() -> login.getString(message).equals(ShadowToast.getTextOfLatestToast()));
    }

    private static SharedPreferences stored() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("user_and_institute_id", Context.MODE_PRIVATE);
    }

    @Test
    public void theServersOtpSignsInAndOpensTheCourseHome() {
        sendOtp("9876500007");
        assertTrue(AppRunner.idleUntil(() -> login.findViewById(R.id.otpLayout).getVisibility() == View.VISIBLE));
        login.otpView.setText(otp("9876500007"));
        login.onClickVerify(null);

        assertEquals(CourseList.class.getName(), AppRunner.nextStarted(login).getComponent().getClassName());
        Map<String, ?> byLogin = new HashMap<>(stored().getAll());
        stored().edit().clear().commit();
        AppRunner.signIn(7);
        assertEquals(stored().getAll(), byLogin);
    }

    @Test
    public void badNumbersAndEmptyOrWrongOtpsAreRefusedAndStoreNothing() {
        assertEquals(login.getString(R.string.session_ended), ((TextView) login.findViewById(R.id.loginMessage)).getText().toString());
        sendOtp("987650000");
        assertTrue(says(R.string.invalid_mobile));
        sendOtp("9000000001");
        assertTrue(says(R.string.mobile_not_registered));
        assertNull(otp("9000000001"));

        sendOtp("9876500008");
        assertTrue(says(R.string.otp_sent));
        login.onClickVerify(null);
        assertTrue(says(R.string.enter_otp));
        login.otpView.setText(otp("9876500008") + "1");
        login.onClickVerify(null);
        assertTrue(says(R.string.wrong_otp));

        assertTrue(stored().getAll().isEmpty());
        assertNull(shadowOf(login).getNextStartedActivity());
    }
}

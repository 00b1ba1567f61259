/*
 * Checks two auth flows against the StandInServer backend. When sign-up is filled in completely
 * but the terms are not accepted, it has to show an alert and start no screen. For a forgotten
 * password, an existing user's mobile on ForgetPasswordActivity leads to ChangePasswordActivity.
 * The test types that screen's OTP into four boxes along with a new password, then logs in through
 * direct backend posts to check the change.
 */
package com.valtefen.mibhagyaUser;

import static com.valtefen.mibhagyaUser.Screens.app;
import static com.valtefen.mibhagyaUser.Screens.click;
import static com.valtefen.mibhagyaUser.Screens.nextStarted;
import static com.valtefen.mibhagyaUser.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.valtefen.mibhagyaUser.auth.ChangePasswordActivity;
import com.valtefen.mibhagyaUser.auth.ForgetPasswordActivity;
import com.valtefen.mibhagyaUser.auth.LoginActivity;
import com.valtefen.mibhagyaUser.auth.SignupActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Sign up's terms check and a forgotten password changed by OTP, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS through the JDK, which trusts the stand-in's certificate
public class PasswordJobsTest {

    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }

    /**
     * Only sets the text and runs no looper; the click() that follows does the idling.
     */
    private static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    @Test
    public void signUpWaitsForTheTermsToBeAccepted() throws Exception {
        Activity signup = start(new Intent(app(), SignupActivity.class));
        String mobile = StandInServer.mobile();
        type(signup, R.id.etName, "Sita");
        type(signup, R.id.etLastName, "Devi");
        type(signup, R.id.etPhoneNumber, mobile);
        type(signup, R.id.etEmail, mobile + "@mail.example");
        type(signup, R.id.etPassword, "sita123");
        // The tvLogin button submits the form, and the terms switch was never set.
        click(signup, R.id.tvLogin);
        assertEquals("Please accept T&C", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
        // Nothing asked for a new activity.
        assertNull(shadowOf(app()).getNextStartedActivity());
    }

    @Test
    public void aForgottenPasswordIsChangedWithTheOtp() throws Exception {
        // newUser returns the mobile number at index 2, the same layout that Screens.logIn()
        // returns.
        String mobile = StandInServer.newUser(StandInServer.mobile())[2];
        Activity forgot = start(new Intent(app(), ForgetPasswordActivity.class));
        type(forgot, R.id.etMobile, mobile);
        click(forgot, R.id.tvLogin);
        Intent toChange = nextStarted();
        assertEquals(ChangePasswordActivity.class.getName(), toChange.getComponent().getClassName());

        Activity change = start(toChange);
        // The screen shows the OTP it was given in its OTP extra, and the test types that value
        // back in.
        String otp = ((TextView) change.findViewById(R.id.tvOtp)).getText().toString();
        assertEquals(toChange.getStringExtra("OTP"), otp);
        int[] boxes = {R.id.one, R.id.two, R.id.three, R.id.four};
        // Puts one digit in each box: for a 4-digit OTP, i = 0 puts the first digit in box one and
        // i = 3 puts the last digit in box four.
        for (int i = 0; i < 4; i++) type(change, boxes[i], otp.substring(i, i + 1));
        type(change, R.id.etnewPassword, "fresh42");
        type(change, R.id.etChangePassword, "fresh42");
        click(change, R.id.tvLogin);
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        // After the change, the password pass123 gets responseCode 0 and the new one gets 200.
        assertEquals("0", StandInServer.post("AuthApi/login_v2", "mobile", mobile, "password", "pass123").get("responseCode").getAsString());
        assertEquals("200", StandInServer.post("AuthApi/login_v2", "mobile", mobile, "password", "fresh42").get("responseCode").getAsString());
    }
}

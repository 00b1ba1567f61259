/*
 * Drives the app's account flows end to end under Robolectric. These are the guest and logged-in
 * home, logout, the guest login sheet, password-then-OTP login, OTP resend timing, signup through
 * the SMS retriever, an expired session, profile display and editing, a phone-number change, and
 * boot. Each test seeds users, wallet money or saved preferences directly through StandInServer or
 * CommonMethod, then works the real activities by setting text and clicking views. After each
 * click the intent from nextStarted is checked by class name and extras, and is passed to start
 * when the next screen is needed. Results are confirmed in three places: the views, the login
 * preferences saved on the device, and fresh calls to StandInServer.
 */
package com.valtefen.mibhagyaUser;

import static com.valtefen.mibhagyaUser.Screens.click;
import static com.valtefen.mibhagyaUser.Screens.launch;
import static com.valtefen.mibhagyaUser.Screens.nextStarted;
import static com.valtefen.mibhagyaUser.Screens.start;
import static com.valtefen.mibhagyaUser.Screens.text;
import static com.valtefen.mibhagyaUser.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.valtefen.mibhagyaUser.activity.EditProfileActivity;
import com.valtefen.mibhagyaUser.activity.HoroscopeActivity;
import com.valtefen.mibhagyaUser.activity.RechargeSummaryActivity;
import com.valtefen.mibhagyaUser.activity.ReferAndEarnActivity;
import com.valtefen.mibhagyaUser.activity.SearchActivity;
import com.valtefen.mibhagyaUser.activity.SliderActivity;
import com.valtefen.mibhagyaUser.activity.TarotCardActivity;
import com.valtefen.mibhagyaUser.activity.TermsAndConditionActivity;
import com.valtefen.mibhagyaUser.auth.LoginActivity;
import com.valtefen.mibhagyaUser.auth.OtpScreenActivity;
import com.valtefen.mibhagyaUser.auth.SignupActivity;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/** The account jobs from the launcher, through the app's screens, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS through the JDK, which trusts the stand-in's certificate
public class AccountJobsTest {

    /**
     * Brings StandInServer up once for the class, since every test either posts to it directly or
     * opens screens that load from it.
     */
    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }


    /**
     * Launches the app and blocks until the experts label reads "Love & Marriage". Tests that read
     * home text therefore see content loaded from the server rather than the layout's initial
     * text.
     */
    private static Activity home() throws Exception {
        Activity home = launch();
        TextView experts = home.findViewById(R.id.tvExperts);
        waitFor(() -> experts.getText().toString().equals("Love & Marriage"));
        return home;
    }

    /**
     * Launches the app and switches to the profile tab without the home() wait, since the profile
     * tests read only the profile view.
     */
    private static Activity profileTab() throws Exception {
        Activity home = launch();
        click(home, R.id.navigation_profile);
        return home;
    }

    /**
     * Polls until the newest AlertDialog exists and is showing. The isShowing check keeps an
     * earlier, already dismissed alert that is still the latest one from being returned.
     */
    private static AlertDialog shownAlert() {
        waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Asks for a new OTP, which replaces the first one, and waits for the reply. */
    private static void resend(Activity otpScreen) {
        // The click opens a progress dialog, taken as the latest dialog. Once that dialog closes,
        // the server's reply has been handled.
        click(otpScreen, R.id.resendtext);
        Dialog progress = ShadowDialog.getLatestDialog();
        waitFor(() -> !progress.isShowing());
        // An alert still showing after the reply is the app reporting a failed resend, so the
        // resend passes only when there is no alert or it is hidden.
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue("no new OTP", alert == null || !alert.isShowing());
    }

    /** Types the OTP the screen shows (the stand-in sends it back in its reply) and verifies it. */
    private static void enterShownOtp(Activity otpScreen) {
        // Each of the label's first four characters goes into its own box in order; for example,
        // "4821" puts "4" in one, "8" in two, "2" in three and "1" in four. A label shorter than
        // four characters makes substring throw.
        String otp = ((TextView) otpScreen.findViewById(R.id.tvOtp)).getText().toString();
        int[] boxes = {R.id.one, R.id.two, R.id.three, R.id.four};
        for (int i = 0; i < 4; i++) ((EditText) otpScreen.findViewById(boxes[i])).setText(otp.substring(i, i + 1));
        click(otpScreen, R.id.tvLogin);
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Turns the switch on, as a tap does once its animation has run. */
    private static void switchOn(SwitchButton button) {
        // The assertion after idling fails the test here if the switch did not end up checked,
        // rather than at a later submit.
        button.setChecked(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(button.isChecked());
    }

    /** A guest's login sheet, opened from the app bar's wallet. */
    private static Dialog loginSheet(Activity home) {
        // As a guest, the wallet tap opens this sheet instead of the wallet. Tests call this again
        // before each option so that every pick starts from a freshly opened sheet.
        click(home, R.id.rlWallet);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        return sheet;
    }

    @Test
    public void homeOfALoggedInUserShowsTheirNameWalletAndEntries() throws Exception {
        // Screens.logIn returns the user's fields by position: 0 the user id, 1 the hash token, 2
        // the mobile number; the phone check below relies on index 2.
        String[] user = Screens.logIn();
        StandInServer.post("UsersApi/addMoney_v3", "userId", user[0], "hash_token", user[1], "amount", "150",
                "transaction_id", "pay_home", "status", "success");
        Activity home = home();
        TextView wallet = home.findViewById(R.id.tvWalletValue);
        // The wallet reads "₹ 150" only once the 150 credited through addMoney_v3 above has
        // reached the home through the server.
        waitFor(() -> wallet.getText().toString().equals("\u20B9 150"));
        // text collects the visible text under the decor view; it is passed as the assertion
        // message so a failure shows everything the home displayed.
        String shown = text(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Hi, Test") && shown.contains("Money & Finance") && shown.contains("Nisha Verma"));
        assertEquals("\u20B9 150", ((TextView) home.findViewById(R.id.tvWalletValue2)).getText().toString());
        View drawer = home.findViewById(R.id.navHeader);
        assertEquals("Test User", ((TextView) drawer.findViewById(R.id.tvName)).getText().toString());
        assertEquals("+91 " + user[2], ((TextView) drawer.findViewById(R.id.tvPhone)).getText().toString());

        // Each destination is checked straight after its own click, so the intent matched is the
        // one that tap fired.
        click(home, R.id.dailyhoroscope);
        assertEquals(HoroscopeActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home, R.id.layoutoftarot);
        assertEquals(TarotCardActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home, R.id.rlSearch);
        assertEquals(SearchActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home, R.id.tvTransactions);
        assertEquals(RechargeSummaryActivity.class.getName(), nextStarted().getComponent().getClassName());
        click(home, R.id.tvReferAndEarn);
        assertEquals(ReferAndEarnActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logOutFromTheDrawerEndsTheSessionAndOpensTheLogin() throws Exception {
        String[] user = Screens.logIn();
        Activity home = home();
        // The app-bar logo opens the drawer that holds the logout entry.
        click(home, R.id.logoofbar);
        click(home, R.id.tvLogout);
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // FLAG_ACTIVITY_CLEAR_TASK drops the back stack, so Back cannot return to the logged-in
        // home.
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", CommonMethod.getToken(home));
        // A 401 for the old id and token shows that logout also ended the session on the server,
        // not only the saved token.
        assertEquals("401", StandInServer.code(StandInServer.post("UsersApi/walletMoney", "userId", user[0], "hash_token", user[1])));
    }

    @Test
    public void guestLoginSheetLeadsToEachWayIn() throws Exception {
        Activity home = home();
        // The logout entry is hidden for a guest.
        assertEquals(View.GONE, home.findViewById(R.id.tvLogout).getVisibility());
        click(home, R.id.tvTermsAndConditions);
        assertEquals(TermsAndConditionActivity.class.getName(), nextStarted().getComponent().getClassName());
        // As a guest, Transactions opens a dialog rather than the recharge summary.
        click(home, R.id.tvTransactions);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        loginSheet(home).findViewById(R.id.layoutofgoogle).performClick();
        // Google's own sign-in screen would answer from here; the service is not rebuilt.
        Intent google = shadowOf(home).getNextStartedActivityForResult().intent;
        // Only the class of the sign-in screen started for result is checked; that screen's answer
        // is never delivered.
        assertTrue(google.getComponent().getClassName(), google.getComponent().getClassName().contains("SignInHubActivity"));
        loginSheet(home).findViewById(R.id.layoutoffacebook).performClick();
        assertEquals("com.facebook.FacebookActivity", shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        loginSheet(home).findViewById(R.id.idofregister).performClick();
        assertEquals(SignupActivity.class.getName(), nextStarted().getComponent().getClassName());
        loginSheet(home).findViewById(R.id.layoutofemail).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void logInWithOtpSavesTheLoginAndOpensTheHome() throws Exception {
        // newUser returns the account's fields by position, with the user id at 0; it is compared
        // with the id saved after the OTP step.
        String mobile = StandInServer.mobile();
        String userId = StandInServer.newUser(mobile)[0];
        Activity home = home();
        loginSheet(home).findViewById(R.id.layoutofemail).performClick();
        Activity login = start(nextStarted());
        type(login, R.id.etMobileNum, mobile);
        type(login, R.id.etPass, "wrong1");
        click(login, R.id.myLogin);
        // The wrong password must raise this exact alert. Dismissing it lets the retry run with no
        // alert on screen.
        AlertDialog wrong = shownAlert();
        assertEquals("Invalid mobile number or password", shadowOf(wrong).getMessage().toString());
        wrong.dismiss();
        type(login, R.id.etPass, "pass123");
        click(login, R.id.myLogin);

        Intent toOtp = nextStarted();
        // MOBILE_NUMBER and from="login" tell the OTP screen which number and which flow it is
        // completing.
        assertEquals(mobile, toOtp.getStringExtra("MOBILE_NUMBER"));
        assertEquals("login", toOtp.getStringExtra("from"));
        Activity otpScreen = start(toOtp);
        // The OTP passed in the intent's "OTP" extra is what the screen shows in tvOtp.
        assertEquals(toOtp.getStringExtra("OTP"), ((TextView) otpScreen.findViewById(R.id.tvOtp)).getText().toString());
        // Resending before entering the code means the OTP typed is the replacement, not the first
        // one sent.
        resend(otpScreen);
        enterShownOtp(otpScreen);

        Intent toHome = nextStarted();
        assertEquals(SliderActivity.class.getName(), toHome.getComponent().getClassName());
        // A successful verification saves the user id and phone number into the login preferences
        // before the home opens.
        assertEquals(userId, CommonMethod.getUserId(otpScreen));
        assertEquals(mobile, CommonMethod.getPhoneNumber(otpScreen));
        Activity loggedIn = start(toHome);
        TextView experts = loggedIn.findViewById(R.id.tvExperts);
        // Any non-empty experts text is enough here, since only the greeting is asserted.
        waitFor(() -> experts.getText().length() > 0);
        assertTrue(text(loggedIn.getWindow().getDecorView()).contains("Hi, Test"));
        // a new user's free calls: the home offers them once after the login
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.ivFreeCall).isShown());
    }

    @Test
    public void anOtpResentBeforeTheCountdownEndsHoldsForItsOwnMinute() throws Exception {
        // Index 2 of newUser's result is the mobile number. The login_v2 reply carries the OTP, so
        // the OTP screen can be opened directly with the extras the login screen would send.
        String mobile = StandInServer.newUser(StandInServer.mobile())[2];
        JsonObject login = StandInServer.post("AuthApi/login_v2", "mobile", mobile, "password", "pass123");
        Activity otpScreen = start(new Intent(Screens.app(), OtpScreenActivity.class).putExtra("MOBILE_NUMBER", mobile)
                .putExtra("OTP", login.get("otp").getAsString()).putExtra("from", "login"));
        // Thirty seconds of the countdown pass before the resend.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        resend(otpScreen);
        // With 70 s since the first OTP but only 40 s since the resend, success shows the resent
        // OTP is timed from its own sending.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(40)); // past the first OTP's minute
        enterShownOtp(otpScreen);
        assertEquals(SliderActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void signUpVerifiesTheSmsOtpThroughToTheHome() throws Exception {
        String mobile = StandInServer.mobile();
        Activity signup = start(new Intent(Screens.app(), SignupActivity.class));
        type(signup, R.id.etName, "Sita");
        type(signup, R.id.etLastName, "Devi");
        type(signup, R.id.etPhoneNumber, mobile);
        type(signup, R.id.etEmail, mobile + "@mail.example");
        type(signup, R.id.etPassword, "sita123");
        // The switch is turned on before submitting, as the form is sent with it checked.
        switchOn(signup.findViewById(R.id.switch_button));
        click(signup, R.id.tvLogin);

        Intent toOtp = nextStarted();
        assertEquals("signup", toOtp.getStringExtra("from"));
        Activity otpScreen = start(toOtp);
        // the SMS retriever hands over its consent screen; the user allows it and the message arrives
        Intent consent = new Intent("com.google.android.gms.auth.api.phone.ACTION_USER_CONSENT");
        // The broadcast carries a SUCCESS status and a consent intent and is sent under
        // SmsRetriever.SEND_PERMISSION, so it reaches a receiver registered with that permission.
        otpScreen.sendBroadcast(new Intent(SmsRetriever.SMS_RETRIEVED_ACTION)
                .putExtra(SmsRetriever.EXTRA_STATUS, new Status(CommonStatusCodes.SUCCESS))
                .putExtra(SmsRetriever.EXTRA_CONSENT_INTENT, consent), SmsRetriever.SEND_PERMISSION);
        // Idling runs the receiver; the app must then start the consent intent for result,
        // compared by equality.
        Screens.idle();
        assertEquals(consent, shadowOf(otpScreen).getNextStartedActivityForResult().intent);
        // The result carries a whole SMS sentence, so the app has to pull the OTP out of the text
        // and fill the boxes itself.
        shadowOf(otpScreen).receiveResult(consent, Activity.RESULT_OK,
                new Intent().putExtra(SmsRetriever.EXTRA_SMS_MESSAGE, "Your OTP is " + toOtp.getStringExtra("OTP") + ". Do not share it."));
        // substring(3) is the OTP's fourth character for a four-character OTP, so box four holding
        // it shows the whole code was spread over the boxes.
        assertEquals(toOtp.getStringExtra("OTP").substring(3), ((EditText) otpScreen.findViewById(R.id.four)).getText().toString());
        click(otpScreen, R.id.tvLogin);

        assertEquals(SliderActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The first name typed at signup is saved with the login.
        assertEquals("Sita", CommonMethod.getFirstName(otpScreen));
        assertEquals(mobile, CommonMethod.getPhoneNumber(otpScreen));
    }

    @Test
    public void anExpiredSessionShowsTheLogoutAlertWhichLogsOut() throws Exception {
        // The saved user id and a token that no login produced make the launch call the server
        // with a session it rejects.
        CommonMethod.saveLoginPreferences(Screens.app(), "USER_ID", "1");
        CommonMethod.saveLoginPreferences(Screens.app(), "SESSION_TOKEN", "expired-token");
        launch();
        AlertDialog expired = shownAlert();
        assertEquals("Your session has expired. Please login again.", shadowOf(expired).getMessage().toString());
        // The alert's positive button logs out, which is checked as in the drawer logout: login
        // screen, cleared task, empty token.
        expired.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toLogin = nextStarted();
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertTrue((toLogin.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
        assertEquals("", CommonMethod.getToken(Screens.app()));
    }

    @Test
    public void profileShowsAGuestThenALoggedInUser() throws Exception {
        // The guest view is read first; profileTab launches afresh after logIn so the new launch
        // reads the saved login.
        Activity guest = profileTab();
        assertTrue(text(guest.findViewById(R.id.contentMain)).contains("Guest User"));
        String[] user = Screens.logIn();
        Activity member = profileTab();
        String shown = text(member.findViewById(R.id.contentMain));
        assertTrue(shown, shown.contains("Test User") && shown.contains(user[2] + "@mail.example") && shown.contains("+91 " + user[2]));
    }

    @Test
    public void editProfileUploadsThePhotoAndLogsOut() throws Exception {
        String[] user = Screens.logIn();
        Activity home = profileTab();
        click(home, R.id.pencil);
        Intent toEdit = nextStarted();
        assertEquals(EditProfileActivity.class.getName(), toEdit.getComponent().getClassName());
        Activity edit = start(toEdit);
        // The photo button opens a dialog whose tvLogin button opens a list, whose item 0 is Take
        // Photo.
        click(edit, R.id.ivEdit);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvLogin).performClick();
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // Take Photo
        Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
        // The camera intent's EXTRA_OUTPUT Uri names the file the app will read. The test writes a
        // 40 by 40 JPEG there itself, creating the parent directory first.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The camera result comes back OK with no data intent, so the app must read the photo from
        // the path it chose.
        shadowOf(edit).receiveResult(camera, Activity.RESULT_OK, null);
        assertTrue(((ImageView) edit.findViewById(R.id.ivProfile)).getDrawable() instanceof BitmapDrawable);
        type(edit, R.id.etName, "Tara");
        click(edit, R.id.tvLogin);
        // Saving asks for confirmation; confirming logs the user out to the login screen.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("", CommonMethod.getToken(edit));
        // Logging in again through the API, with login_v2 giving the OTP and otpVerification
        // giving user_details, reads the name and photo as the server stored them.
        JsonObject login = StandInServer.post("AuthApi/login_v2", "mobile", user[2], "password", "pass123");
        JsonObject session = StandInServer.post("AuthApi/otpVerification", "mobile", user[2], "otp", login.get("otp").getAsString());
        JsonObject details = session.getAsJsonObject("user_details");
        assertEquals("Tara", details.get("first_name").getAsString());
        assertTrue(details.get("profile_pic").getAsString().endsWith(".jpg"));
    }

    @Test
    public void phoneNumberChangesAfterTheOtpSentToTheNewNumber() throws Exception {
        Screens.logIn();
        String newMobile = StandInServer.mobile();
        Activity home = profileTab();
        click(home, R.id.pencil);
        Activity edit = start(nextStarted());
        // tvlayout opens a dialog with a number field and a switch; the switch is turned on before
        // OK.
        click(edit, R.id.tvlayout);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.txt_input)).setText(newMobile);
        switchOn(dialog.findViewById(R.id.switch_button));
        dialog.findViewById(R.id.btn_okay).performClick();

        Intent toOtp = nextStarted();
        // from="editing" makes the OTP screen finish itself after verifying instead of opening a
        // new screen, which is why the test waits for isFinishing.
        assertEquals("editing", toOtp.getStringExtra("from"));
        Activity otpScreen = start(toOtp);
        resend(otpScreen);
        enterShownOtp(otpScreen);
        waitFor(otpScreen::isFinishing);
        assertEquals(newMobile, CommonMethod.getPhoneNumber(otpScreen));
        // A 200 from login_v2 with the new number and the unchanged password shows the server
        // moved the account to that number.
        assertEquals("200", StandInServer.code(StandInServer.post("AuthApi/login_v2", "mobile", newMobile, "password", "pass123")));
    }

    @Test
    public void bootOpensTheHome() throws Exception {
        // The boot broadcast goes to the application, and the app reacts by starting
        // SliderActivity.
        Screens.app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent started = nextStarted();
        assertEquals(SliderActivity.class.getName(), started.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is set on the started intent, since it is launched from the
        // broadcast rather than from an activity.
        assertTrue((started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        TextView experts = start(started).findViewById(R.id.tvExperts);
        waitFor(() -> experts.getText().toString().equals("Love & Marriage"));
    }
}

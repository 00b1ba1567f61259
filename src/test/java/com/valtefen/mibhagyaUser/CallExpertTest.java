/*
 * Drives ExpertsActivity under Robolectric to check what tapping an expert's call button leads to:
 * a phone number and OTP check, the duration dialog, the low-balance recharge alert, and the
 * offline and busy cases. Accounts and wallet top-ups are set up through StandInServer.post, and
 * the balance is read back the same way. The test can therefore compare what the screens did with
 * what the server charged. The static helpers are shared by every test here: experts() opens the
 * full list, callFor picks a duration and confirms it, and WalletScreensTest's row, rows and alert
 * read list rows and the latest alert message. Tests that place a second call on the same screen
 * reset ShadowAlertDialog first, so alert() reads the new dialog rather than the earlier one.
 */
package com.valtefen.mibhagyaUser;

import static com.valtefen.mibhagyaUser.WalletScreensTest.alert;
import static com.valtefen.mibhagyaUser.WalletScreensTest.row;
import static com.valtefen.mibhagyaUser.WalletScreensTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.valtefen.mibhagyaUser.activity.ExpertsActivity;
import com.valtefen.mibhagyaUser.activity.WalletActivity;
import com.valtefen.mibhagyaUser.auth.OtpScreenActivity;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** Calling an expert from the experts list (ExpertsAdapter), against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS through the JDK, which trusts the stand-in's certificate
public class CallExpertTest {
    /**
     * Row positions in the unfiltered experts list. The assertions below depend on this order: row
     * 0 is Meera Joshi, row 2 is Kavya Iyer (offline) and row 3 is an expert who is busy.
     */
    static final int MEERA = 0, KAVYA_OFFLINE = 2, SOURAV_BUSY = 3;

    @BeforeClass
    public static void servers() {
        // Runs once for the class, before any test. Tests share whatever the server keeps, so new
        // accounts and payment ids are made unique with System.nanoTime().
        StandInServer.up();
    }

    /**
     * Credits the wallet on the server as a successful payment would, without going through any
     * screen. user is {user id, session token}, and the nanoTime-based transaction id keeps any
     * two top-ups from sharing an id.
     */
    static void pay(String[] user, String amount) throws Exception {
        StandInServer.post("UsersApi/addMoney_v3", "userId", user[0], "hash_token", user[1], "amount", amount,
                "transaction_id", "pay_" + System.nanoTime(), "status", "success");
    }

    /**
     * The amount field of walletMoney's reply, as a string, so tests compare it with text such as
     * "475".
     */
    static String balance(String[] user) throws Exception {
        return StandInServer.post("UsersApi/walletMoney", "userId", user[0], "hash_token", user[1]).get("amount").getAsString();
    }

    static ExpertsActivity experts() throws Exception {
        ExpertsActivity experts = (ExpertsActivity) Screens.start(new Intent(Screens.app(), ExpertsActivity.class));
        // Returns only once the adapter holds all eight experts. rows() gives 0 while no adapter
        // is set, so this wait also covers a list that is not set up yet.
        Screens.waitFor(() -> rows(experts, R.id.rvExperts) == 8);
        return experts;
    }

    /** The dialog on screen that holds the view id (the experts list may show its first-recharge offer too). */
    static Dialog shown(int id) {
        // Checks every dialog Robolectric recorded as shown and skips ones since dismissed.
        // Returns null when none holds the view yet, and callers poll on that.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) if (dialog.isShowing() && dialog.findViewById(id) != null) return dialog;
        return null;
    }

    /** The duration dialog: 5 minutes, confirm; the wallet balance is read, then the call placed. */
    static void callFiveMinutes() throws Exception {
        callFor(R.id.rlValue);
    }

    /** The duration dialog: the given choice of minutes, amount or free call, then confirm. */
    static void callFor(int choice) throws Exception {
        // The duration dialog arrives after the tap, so it is found by polling for one of its
        // money options.
        Screens.waitFor(() -> shown(R.id.rlMoney1) != null);
        Dialog duration = shown(R.id.rlMoney1);
        // choice is a view id inside that dialog, such as rlValue, rlMoney2 or rlFreeCall.
        duration.findViewById(choice).performClick();
        // the call goes out once walletMoney has given the balance (logged): let that reply come,
        // with the clock held (the spinning progress dialog's frames would otherwise move it on)
        ShadowChoreographer.setPaused(true);
        duration.findViewById(R.id.tvNotify).performClick();
        // Runs the main looper in 20 ms steps of real time, at most 500 times (about 10 s), until
        // the app logs under the tag callMoneyAmont. If that log never comes, the loop just ends
        // and the test's later waits fail instead.
        for (int i = 0; i < 500 && ShadowLog.getLogsForTag("callMoneyAmont").isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            // Real sleep gives the reply time to come while the looper clock is held.
            Thread.sleep(20);
        }
        // With the balance in, the clock is released and moved on 250 ms, so the call request and
        // its reply can be handled.
        ShadowChoreographer.setPaused(false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
    }

    static SharedPreferences prefs() {
        // Mode 0 is Context.MODE_PRIVATE. The tests read MOBILE_NUMBER, COUNSELLOR_ID and
        // COUNSELLOR_NAME from this file to see what the app stored.
        return Screens.app().getSharedPreferences("LoginPreferences", 0);
    }

    @Test
    public void aMissingPhoneNumberIsVerifiedByOtpThenTheCallIsPlaced() throws Exception {
        // A social login with a fresh key and email makes an account with no mobile number, so
        // calling must first ask for one.
        JsonObject session = StandInServer.post("AuthApi/login", "social_key", "g" + System.nanoTime(), "social_type", "google",
                "email", System.nanoTime() + "@mail.example", "first_name", "Guru", "last_name", "");
        String[] user = {session.get("user_id").getAsString(), session.get("hash_token").getAsString()};
        // The app is handed this session by saving the user id and token under USER_ID and
        // SESSION_TOKEN, rather than by going through the login screens.
        CommonMethod.saveLoginPreferences(Screens.app(), "USER_ID", user[0]);
        CommonMethod.saveLoginPreferences(Screens.app(), "SESSION_TOKEN", user[1]);
        // Enough money that, once the number is verified, the call is not stopped for low balance.
        pay(user, "500");
        ExpertsActivity experts = experts();

        // With no number stored, the call button brings up an alert asking for one, with a terms
        // switch to turn on before OK.
        row(experts, R.id.rvExperts, MEERA).findViewById(R.id.rlCall).performClick();
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) phone.findViewById(R.id.txt_input)).setText("9812345678");
        SwitchButton terms = phone.findViewById(R.id.switch_button);
        terms.setChecked(true);
        Screens.waitFor(terms::isChecked);
        phone.findViewById(R.id.btn_okay).performClick();
        // OK leads to the OTP screen, not to a call. The intent carries from=editing and the OTP
        // itself, which the test then types in.
        Screens.waitFor(() -> shadowOf(experts).peekNextStartedActivity() != null);
        Intent toOtp = shadowOf(experts).getNextStartedActivity();
        assertEquals(OtpScreenActivity.class.getName(), toOtp.getComponent().getClassName());
        assertEquals("editing", toOtp.getStringExtra("from"));

        // Robolectric only records started activities, so the OTP screen is started here from the
        // captured intent.
        OtpScreenActivity otpScreen = (OtpScreenActivity) Screens.start(toOtp);
        String otp = toOtp.getStringExtra("OTP");
        int[] digits = {R.id.one, R.id.two, R.id.three, R.id.four};
        // The OTP must have at least four characters; each one goes into its own box, in order.
        for (int i = 0; i < 4; i++) ((EditText) otpScreen.findViewById(digits[i])).setText(otp.substring(i, i + 1));
        otpScreen.findViewById(R.id.tvLogin).performClick();
        // The screen finishing is the sign that verification passed, after which the new number
        // must be in preferences.
        Screens.waitFor(otpScreen::isFinishing);
        assertEquals("9812345678", prefs().getString("MOBILE_NUMBER", ""));

        // Drops the phone alert from the record, so alert() only sees dialogs from the second tap.
        ShadowAlertDialog.reset();
        row(experts, R.id.rvExperts, MEERA).findViewById(R.id.rlCall).performClick();
        // With a number now stored, the same button goes straight to the duration dialog.
        callFiveMinutes();
        Screens.waitFor(() -> alert().contains("Call Duration"));
        // The confirmation alert ends with the duration, and the preferences hold the expert just
        // called.
        assertTrue(alert(), alert().endsWith("\nCall Duration: 4 minutes"));
        assertEquals("1", prefs().getString("COUNSELLOR_ID", ""));
        assertEquals("Meera Joshi", prefs().getString("COUNSELLOR_NAME", ""));
        // The call's cost has come out of the 500 paid: 500 - 475 = 25.
        assertEquals("475", balance(user));
    }

    @Test
    public void aCallWhoseWalletBalanceComesLaterThan200MsIsStillPlaced() throws Exception {
        String[] user = Screens.logIn();
        pay(user, "500");
        ExpertsActivity experts = experts();
        row(experts, R.id.rvExperts, MEERA).findViewById(R.id.rlCall).performClick();
        Screens.waitFor(() -> shown(R.id.rlMoney1) != null);
        Dialog duration = shown(R.id.rlMoney1);
        duration.findViewById(R.id.rlValue).performClick();
        // Confirms without callFor's paused clock and log polling, to check that a slow balance
        // reply still leads to a call.
        duration.findViewById(R.id.tvNotify).performClick();
        // Under Robolectric, SystemClock.sleep moves the looper clock on rather than blocking.
        SystemClock.sleep(250); // walletMoney's reply comes more than 200 ms after the confirm
        Screens.waitFor(() -> alert().contains("Call Duration"));
        // The same 25 as the five-minute call in the first test, so the slow reply changed nothing
        // in the charge.
        assertEquals("475", balance(user));
    }

    @Test
    public void aCallIsForTheChosenAmountOrIsTheChosenFreeCall() throws Exception {
        String[] user = Screens.logIn();
        pay(user, "500");
        ExpertsActivity experts = experts();
        row(experts, R.id.rvExperts, MEERA).findViewById(R.id.rlCall).performClick();
        callFor(R.id.rlMoney2); // Rs 100 at Meera's Rs 20 a minute
        Screens.waitFor(() -> alert().contains("Call Duration"));
        assertTrue(alert(), alert().endsWith("\nCall Duration: 4 minutes"));
        // Picking Rs 100 charges the same 25 out of 500 as the five-minute choice.
        assertEquals("475", balance(user));

        ShadowAlertDialog.reset();
        row(experts, R.id.rvExperts, MEERA).findViewById(R.id.rlCall).performClick();
        // The free call is still placed but takes nothing more, so the balance stays at 475.
        callFor(R.id.rlFreeCall);
        Screens.waitFor(() -> alert().contains("Call Duration"));
        assertEquals("475", balance(user));
    }

    @Test
    public void tooLittleBalanceLeadsThroughTheRechargeAlertToTheWallet() throws Exception {
        // No pay() here, so the wallet is empty and the call is turned down for low balance.
        Screens.logIn();
        ExpertsActivity experts = experts();
        row(experts, R.id.rvExperts, MEERA).findViewById(R.id.rlCall).performClick();
        callFiveMinutes();
        Screens.waitFor(() -> shown(R.id.tvIncoming) != null);
        Dialog recharge = shown(R.id.tvIncoming);
        assertEquals(" To speak with Meera Joshi require a minimum recharge\n of Rs 100.00",
                ((TextView) recharge.findViewById(R.id.tvIncoming)).getText().toString());
        // The recharge button opens the wallet with the shortfall, the Listing origin and the
        // expert's name as extras. WalletScreensTest opens the wallet with the same extras to
        // check how it uses them.
        recharge.findViewById(R.id.tvNotify).performClick();
        Intent toWallet = shadowOf(experts).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), toWallet.getComponent().getClassName());
        assertEquals("100.00", toWallet.getStringExtra("LESS_BALANCE"));
        assertEquals("Listing", toWallet.getStringExtra("COMING_FROM"));
        assertEquals("Meera Joshi", toWallet.getStringExtra("astrologername"));
    }

    @Test
    public void anOfflineExpertIsAskedToNotifyAndABusyOneOnlyToasts() throws Exception {
        String[] user = Screens.logIn();
        pay(user, "500");
        ExpertsActivity experts = experts();
        // The toast is asserted right after the tap, with no wait, so it has to be shown
        // synchronously.
        row(experts, R.id.rvExperts, SOURAV_BUSY).findViewById(R.id.rlCall).performClick();
        assertEquals("Counsellor is busy on another call.Try again later", ShadowToast.getTextOfLatestToast());

        // An offline expert leads to the notify request: its reply message shows in an alert, and
        // the expert's id, 3, is stored as COUNSELLOR_ID.
        row(experts, R.id.rvExperts, KAVYA_OFFLINE).findViewById(R.id.rlCall).performClick();
        Screens.waitFor(() -> !alert().isEmpty());
        assertTrue(alert(), alert().startsWith("We will notify you when Kavya Iyer is available."));
        assertEquals("3", prefs().getString("COUNSELLOR_ID", ""));
    }
}

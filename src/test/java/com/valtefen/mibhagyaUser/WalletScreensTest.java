/*
 * Opens the wallet, coupon list, free-call offer, expert detail, calls-made and fortune cookie
 * screens with the intents and extras their callers use, then checks what they show and where they
 * lead. Each test logs in through Screens.logIn first, and the first wallet test expects that
 * account's balance to show ₹ 0. Payment outcomes are given by calling onPaymentSuccess and
 * onPaymentError on the activity directly, after the test checks that the pay button starts
 * Razorpay's checkout. The static helpers text, row, rows and alert are also used by
 * CallExpertTest.
 */
package com.valtefen.mibhagyaUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.activity.AllCounsellorReviewsActivity;
import com.valtefen.mibhagyaUser.activity.CounsellerConnectedActivity;
import com.valtefen.mibhagyaUser.activity.CounsellerDetailActivity;
import com.valtefen.mibhagyaUser.activity.CouponListActivity;
import com.valtefen.mibhagyaUser.activity.FortuneCookies;
import com.valtefen.mibhagyaUser.activity.FortuneCookies2;
import com.valtefen.mibhagyaUser.activity.OfferWalletActivity;
import com.valtefen.mibhagyaUser.activity.WalletActivity;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The wallet, coupon, counsellor and fortune screens, opened as their callers open them, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS through the JDK, which trusts the stand-in's certificate
public class WalletScreensTest {
    Context context;
    /**
     * {user id, session token} of this test's account, used for calls made straight to
     * StandInServer.
     */
    String[] user;

    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }

    @Before
    public void logIn() throws Exception {
        context = RuntimeEnvironment.getApplication();
        // Runs before each test, so every test has its own login.
        user = Screens.logIn();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static View row(Activity a, int list, int position) {
        RecyclerView rv = a.findViewById(list);
        // Scrolls the row into view, then runs 50 ms of looper clock so the RecyclerView lays it
        // out before its view holder is read. If the row is still not laid out,
        // findViewHolderForAdapterPosition gives null and .itemView throws.
        rv.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    static int rows(Activity a, int list) {
        RecyclerView.Adapter<?> adapter = ((RecyclerView) a.findViewById(list)).getAdapter();
        // Gives 0 while the list has no adapter yet, so waits on a row count can begin before the
        // list is set up.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Empty when no alert has been recorded since the last ShadowAlertDialog.reset(); callers
        // reset first whenever they need a new alert.
        return dialog == null ? "" : shadowOf(dialog).getMessage().toString();
    }

    WalletActivity openWallet(Intent intent) throws Exception {
        WalletActivity wallet = (WalletActivity) Screens.start(intent);
        // Both parts must be in before the test goes on: the amount rows, and the balance text
        // with its rupee sign.
        Screens.waitFor(() -> rows(wallet, R.id.rvAllMoney) > 0 && text(wallet, R.id.tvWalletValue).startsWith("\u20B9"));
        return wallet;
    }

    void apply(WalletActivity wallet, String coupon) throws Exception {
        ((TextView) wallet.findViewById(R.id.etCouponCode)).setText(coupon);
        // Clears earlier alerts, so an alert seen below can only come from this apply.
        ShadowAlertDialog.reset();
        wallet.findViewById(R.id.applybtn).performClick();
        // Waits for either outcome: the discount line showing (accepted) or an alert (refused).
        Screens.waitFor(() -> wallet.findViewById(R.id.dis).getVisibility() == View.VISIBLE || !alert().isEmpty());
    }

    @Test
    public void rechargeWithACouponFromTheListAddsAmountAndBonusOnlyWhenPaid() throws Exception {
        WalletActivity wallet = openWallet(new Intent(context, WalletActivity.class));
        assertEquals("\u20B9 0", text(wallet, R.id.tvWalletValue));
        assertEquals("\u20B9200", ((TextView) row(wallet, R.id.rvAllMoney, 1).findViewById(R.id.tvValue)).getText().toString());
        // Picking the ₹200 row makes the total to be credited ₹220.
        row(wallet, R.id.rvAllMoney, 1).performClick();
        assertEquals("\u20B9220", text(wallet, R.id.totalpayoflay));

        wallet.findViewById(R.id.tvAllCoupon).performClick();
        // Robolectric records the coupon list intent, which was started for a result. The test
        // starts the list itself and later feeds its result back.
        Intent toList = shadowOf(wallet).getNextStartedActivityForResult().intent;
        CouponListActivity list = (CouponListActivity) Screens.start(toList);
        Screens.waitFor(() -> rows(list, R.id.rvAllCoupons) == 2);
        row(list, R.id.rvAllCoupons, 1).performClick();
        // Tapping a coupon finishes the list with result code 3 and the coupon name. receiveResult
        // hands the wallet that same result.
        assertEquals(3, shadowOf(list).getResultCode());
        assertEquals("FESTIVE10", shadowOf(list).getResultIntent().getStringExtra("couponName"));
        shadowOf(wallet).receiveResult(toList, 3, shadowOf(list).getResultIntent());
        Screens.waitFor(() -> wallet.findViewById(R.id.dis).getVisibility() == View.VISIBLE);
        assertTrue(text(wallet, R.id.dis).contains(" 20 rupees extra"));
        // FESTIVE10 adds ₹20 on the ₹200 amount, taking the total from 220 to 240.
        assertEquals("\u20B9240", text(wallet, R.id.totalpayoflay));

        wallet.findViewById(R.id.idofpay).performClick();
        Screens.waitFor(() -> shadowOf(wallet).peekNextStartedActivityForResult() != null);
        // Only the checkout's class name is checked; the test then reports the payment outcomes
        // itself.
        assertEquals("com.razorpay.CheckoutActivity", shadowOf(wallet).getNextStartedActivityForResult().intent.getComponent().getClassName());
        ShadowToast.reset();
        // A failed payment toasts and leaves the balance at ₹ 0.
        wallet.onPaymentError(0, "Payment cancelled");
        Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Payment failed. No money was added.", ShadowToast.getTextOfLatestToast());
        assertEquals("\u20B9 0", text(wallet, R.id.tvWalletValue));

        // Success credits the full 240 and stores it as WALLET_MONEY. With no COMING_FROM extra
        // the wallet stays open, unlike the Listing case below, which finishes.
        wallet.onPaymentSuccess("pay_" + System.nanoTime());
        Screens.waitFor(() -> text(wallet, R.id.tvWalletValue).equals("\u20B9 240"));
        assertEquals("240", context.getSharedPreferences("LoginPreferences", 0).getString("WALLET_MONEY", ""));
        assertFalse(wallet.isFinishing());
    }

    @Test
    public void aCouponGivesRupeesOrAPercentOfTheAmountAndAnExpiredOneIsRefused() throws Exception {
        WalletActivity wallet = openWallet(new Intent(context, WalletActivity.class));
        row(wallet, R.id.rvAllMoney, 1).performClick();
        apply(wallet, "WELCOME50");
        assertTrue(text(wallet, R.id.dis).contains(" 50 rupees extra"));
        // 200 + 20 + 50 = 270.
        assertEquals("\u20B9270", text(wallet, R.id.totalpayoflay));

        row(wallet, R.id.rvAllMoney, 2).performClick();
        // Picking another amount drops the applied coupon and hides its line.
        assertEquals(View.GONE, wallet.findViewById(R.id.dis).getVisibility());
        apply(wallet, "FESTIVE10");
        assertTrue(text(wallet, R.id.dis).contains(" 50 rupees extra"));
        // GST puts the amount at 500, and FESTIVE10 gives 10% of it, 50. A total of 625 then
        // leaves 75 as that amount's own extra: 500 + 75 + 50.
        assertEquals("\u20B9625", text(wallet, R.id.totalpayoflay));
        // 500 plus 18% GST (90) is 590.00.
        assertEquals("Pay \u20B9590.00 (18% GST included)", text(wallet, R.id.gsttext));

        row(wallet, R.id.rvAllMoney, 0).performClick();
        apply(wallet, "OLDYEAR");
        assertEquals("This coupon has expired", alert());
        assertEquals(View.GONE, wallet.findViewById(R.id.dis).getVisibility());
        // The refused coupon leaves the first row's ₹100 with nothing added.
        assertEquals("\u20B9100", text(wallet, R.id.totalpayoflay));
    }

    @Test
    public void theFreeCallOfferPutsTheRupeePaidIntoTheWallet() throws Exception {
        // Saved before the wallet opens, so the llFreeCall offer tapped below is available.
        CommonMethod.saveLoginPreferences(context, "FREE_CALL_STATUS", "1");
        WalletActivity wallet = openWallet(new Intent(context, WalletActivity.class));
        wallet.findViewById(R.id.llFreeCall).performClick();
        OfferWalletActivity offer = (OfferWalletActivity) Screens.start(shadowOf(wallet).getNextStartedActivity());
        ShadowToast.reset();
        offer.onPaymentSuccess("pay_" + System.nanoTime());
        Screens.waitFor(offer::isFinishing);
        // A successful ₹1 payment finishes the offer screen and puts exactly ₹1 in the wallet.
        assertEquals("\u20B91 added to your wallet", ShadowToast.getTextOfLatestToast());
        assertEquals("1", context.getSharedPreferences("LoginPreferences", 0).getString("WALLET_MONEY", ""));
    }

    @Test
    public void aTypedAmountIsRechargedWithItsCouponAndGst() throws Exception {
        WalletActivity wallet = openWallet(new Intent(context, WalletActivity.class));
        ((TextView) wallet.findViewById(R.id.etCustomAmount)).setText("250");
        // 250 plus 18% GST (45) gives 295.00.
        assertEquals("Pay \u20B9295.00 (18% GST included)", text(wallet, R.id.gsttext));
        apply(wallet, "FESTIVE10");
        assertTrue(text(wallet, R.id.dis).contains(" 25 rupees extra"));
        // 10% of 250 is 25, so 250 + 25 = 275; a typed amount has no extra of its own.
        assertEquals("\u20B9275", text(wallet, R.id.totalpayoflay));
        wallet.onPaymentSuccess("pay_" + System.nanoTime());
        Screens.waitFor(() -> text(wallet, R.id.tvWalletValue).equals("\u20B9 275"));
    }

    @Test
    public void aShortfallGreysOutSmallerAmountsPicksOneThatCoversItAndReturnsAfterPaying() throws Exception {
        // Opened as CallExpertTest's recharge alert opens it, with a 150.00 shortfall.
        Intent intent = new Intent(context, WalletActivity.class).putExtra("COMING_FROM", "Listing")
                .putExtra("LESS_BALANCE", "150.00").putExtra("astrologername", "Meera Joshi");
        WalletActivity wallet = openWallet(intent);
        assertEquals("To speak with Meera Joshi, minimum recharge of \u20B9150.00 is required", text(wallet, R.id.tvChoose));
        // ₹100 is below the shortfall and greyed out. ₹200 is not, and it is already picked: 200 +
        // 20 = 220.
        assertEquals(Color.GRAY, ((TextView) row(wallet, R.id.rvAllMoney, 0).findViewById(R.id.tvValue)).getCurrentTextColor());
        assertNotEquals(Color.GRAY, ((TextView) row(wallet, R.id.rvAllMoney, 1).findViewById(R.id.tvValue)).getCurrentTextColor());
        assertEquals("\u20B9220", text(wallet, R.id.totalpayoflay));

        wallet.onPaymentSuccess("pay_" + System.nanoTime());
        // Opened from the listing, the wallet finishes after payment, so the user goes back to the
        // expert.
        Screens.waitFor(wallet::isFinishing);
        assertEquals("220", context.getSharedPreferences("LoginPreferences", 0).getString("WALLET_MONEY", ""));
    }

    @Test
    public void expertDetailShowsTheCounsellorAndReviewsAndLeadsToAllReviews() throws Exception {
        Intent intent = new Intent(context, CounsellerDetailActivity.class).putExtra("COUNSELLOR_ID", "1").putExtra("firsttimecall", "firsttimecall");
        CounsellerDetailActivity detail = (CounsellerDetailActivity) Screens.start(intent);
        Screens.waitFor(() -> rows(detail, R.id.rvReviews) > 0);
        assertEquals("Meera Joshi", text(detail, R.id.tvName));
        assertEquals("\u20B920/min", text(detail, R.id.callpricevalue));
        // The screen also sets the static CounsellorUserName, which the test reads directly.
        assertEquals("Meera Joshi", CounsellerDetailActivity.CounsellorUserName);
        // Only the first five reviews show here; tvSeeAllReview leads to the full, paged list.
        assertEquals(5, rows(detail, R.id.rvReviews));
        assertFalse(((TextView) row(detail, R.id.rvReviews, 0).findViewById(R.id.tvName)).getText().toString().isEmpty());
        assertTrue(text(detail, R.id.tvReviewsCount).matches("\\d+ Reviews"));

        detail.findViewById(R.id.tvSeeAllReview).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(AllCounsellorReviewsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1", next.getStringExtra("COUNSELLOR_ID"));
    }

    @Test
    public void counsellorsConnectedListsTheCallsAndOpensTheCounsellor() throws Exception {
        // Sets up a past call straight on the server: ₹100 into the wallet, then a five-minute
        // call with counsellor 1, which the screen must list.
        StandInServer.post("UsersApi/addMoney_v3", "userId", user[0], "hash_token", user[1], "amount", "100",
                "transaction_id", "pay_" + System.nanoTime(), "status", "success");
        StandInServer.post("UsersApi/callNow", "userId", user[0], "hash_token", user[1], "counsellor_id", "1", "minute", "5");
        CounsellerConnectedActivity connected = (CounsellerConnectedActivity) Screens.start(new Intent(context, CounsellerConnectedActivity.class));
        Screens.waitFor(() -> rows(connected, R.id.rvConnectedExperts) == 1);
        View row = row(connected, R.id.rvConnectedExperts, 0);
        assertEquals("Meera Joshi", ((TextView) row.findViewById(R.id.tvName)).getText().toString());
        assertEquals("\u20B9 100", ((TextView) row.findViewById(R.id.tvPrice)).getText().toString());
        // Tapping the row opens that counsellor, passed by id.
        row.performClick();
        assertEquals("1", shadowOf(connected).getNextStartedActivity().getStringExtra("COUNSELLOR_ID"));
    }

    @Test
    public void crackingTheCookieShowsAFortune() throws Exception {
        FortuneCookies cookie = (FortuneCookies) Screens.start(new Intent(context, FortuneCookies.class));
        cookie.findViewById(R.id.cookie).performClick();
        // The next screen is awaited, not read at once, because it starts some time after the tap.
        Screens.waitFor(() -> shadowOf(cookie).peekNextStartedActivity() != null);
        Intent next = shadowOf(cookie).getNextStartedActivity();
        assertEquals(FortuneCookies2.class.getName(), next.getComponent().getClassName());
        FortuneCookies2 fortune = (FortuneCookies2) Screens.start(next);
        assertFalse(text(fortune, R.id.fortunecrack).isEmpty());
        // The fortune shown must be the mcresult extra the cookie screen passed on.
        assertEquals(next.getStringExtra("mcresult"), text(fortune, R.id.fortunecrack));
    }
}

/*
 * Checks the history screens against what the StandInServer backend holds for a fresh user. Before
 * each test, the user is logged in and given one recharge, one call and one chat through direct
 * backend posts. Each test then starts a screen and reads the text columns of its RecyclerView.
 * Call history and chat history are checked both on their own activities and on the home screen's
 * tabs; notifications and transactions are checked on their own screens only.
 */
package com.valtefen.mibhagyaUser;

import static com.valtefen.mibhagyaUser.Screens.app;
import static com.valtefen.mibhagyaUser.Screens.click;
import static com.valtefen.mibhagyaUser.Screens.column;
import static com.valtefen.mibhagyaUser.Screens.start;
import static com.valtefen.mibhagyaUser.Screens.waitFor;
import static com.valtefen.mibhagyaUser.StandInServer.post;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.valtefen.mibhagyaUser.activity.CallHistoryActivity;
import com.valtefen.mibhagyaUser.activity.ChatHistoryActivity;
import com.valtefen.mibhagyaUser.activity.NotificationActivity;
import com.valtefen.mibhagyaUser.activity.RechargeSummaryActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

import java.util.List;

/** A user's call and chat history, notifications and transactions, against the stand-in backend. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS through the JDK, which trusts the stand-in's certificate
public class HistoryJobsTest {
    private String[] user;
    /**
     * System.nanoTime makes the id differ for each test instance, so the recharge row can be
     * matched by its own payment id.
     */
    private final String payment = "pay_" + System.nanoTime();

    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }

    /** A logged-in user who recharged 300, called Meera Joshi for 5 minutes and chatted with Arjun Mehta for 3. */
    @Before
    public void userWithHistory() throws Exception {
        user = Screens.logIn();
        // The recharge carries the payment id that the transactions test expects to read back.
        post("UsersApi/addMoney_v3", "userId", user[0], "hash_token", user[1], "amount", "300", "transaction_id", payment, "status", "success");
        post("UsersApi/callNow", "userId", user[0], "hash_token", user[1], "counsellor_id", "1", "minute", "5");
        post("UsersApi/chatNow", "userId", user[0], "hash_token", user[1], "counsellor_id", "2");
        // chatEnd reports 3 minutes for the chat that chatNow opened with counsellor 2; the chat
        // history shows this as 3 min.
        post("UsersApi/chatEnd", "userId", user[0], "hash_token", user[1], "minute", "3");
    }

    /**
     * Waits until the name column is exactly this single row, then checks that row's duration and
     * price; any extra row keeps the wait from ending until it times out.
     */
    private static void showsRow(Activity screen, int list, String name, String duration, String price) {
        waitFor(() -> column(screen.findViewById(list), R.id.tvName).equals(List.of(name)));
        assertEquals(List.of(duration), column(screen.findViewById(list), R.id.tvDuration));
        assertEquals(List.of(price), column(screen.findViewById(list), R.id.tvPrice));
    }

    @Test
    public void callHistoryListsTheCallsOnItsScreenAndTab() throws Exception {
        // The call list shows ₹ 100 for the 5-minute call, which works out to 20 a minute.
        showsRow(start(new Intent(app(), CallHistoryActivity.class)), R.id.rvCallLogs, "Meera Joshi", "5 min", "\u20B9 100");
        Activity home = Screens.launch();
        // The home screen's call tab shows its list under the same rvCallLogs id.
        click(home, R.id.navigation_call);
        showsRow(home, R.id.rvCallLogs, "Meera Joshi", "5 min", "\u20B9 100");
    }

    @Test
    public void chatHistoryListsTheChatsOnItsScreenAndTab() throws Exception {
        // The chat list shows ₹ 45 for the 3-minute chat, which works out to 15 a minute.
        showsRow(start(new Intent(app(), ChatHistoryActivity.class)), R.id.rvCallLogs, "Arjun Mehta", "3 min", "\u20B9 45");
        Activity home = Screens.launch();
        click(home, R.id.navigation_message);
        showsRow(home, R.id.rvCallLogs, "Arjun Mehta", "3 min", "\u20B9 45");
    }

    @Test
    public void notificationsListTheOnesForEveryone() throws Exception {
        Activity notifications = start(new Intent(app(), NotificationActivity.class));
        // Only asks for the offer to be among the rows, so other notifications may be listed as
        // well.
        waitFor(() -> column(notifications.findViewById(R.id.rvNotifications), R.id.tvName).contains("Festive offer"));
    }

    @Test
    public void transactionsListTheRecharge() throws Exception {
        Activity summary = start(new Intent(app(), RechargeSummaryActivity.class));
        waitFor(() -> column(summary.findViewById(R.id.rvRechargeWallet), R.id.tvAmount).equals(List.of("\u20B9 300")));
        // Each recharge row's tvDate view carries the payment id.
        assertEquals(List.of("Payment Id : " + payment), column(summary.findViewById(R.id.rvRechargeWallet), R.id.tvDate));
    }
}

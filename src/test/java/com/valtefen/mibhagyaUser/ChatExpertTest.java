/*
 * Checks live chat with an expert under Robolectric. The test runs its own ZIM client logged in as
 * expert "2" beside the app's client and passes messages through ShadowZIMBridge, which is reset
 * before each test. The first test pays into the wallet, opens the expert's detail, confirms the
 * chat, swaps one message each way, leaves in the second minute, and reads the billed chat back
 * from StandInServer's chat history. The second test sends a message before the history screen
 * opens, then checks it loads once the screen's storage permission request is answered.
 */
package com.valtefen.mibhagyaUser;

import static com.valtefen.mibhagyaUser.CallExpertTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.valtefen.mibhagyaUser.activity.CounsellerDetailActivity;
import com.valtefen.mibhagyaUser.activity.ZIMRoomChatActivity;
import com.valtefen.mibhagyaUser.activity.ZIMRoomChatActivityChatHistory;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.internal.ZIMImpl;
import im.zego.zim.shadows.ShadowZIMBridge;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowActivity;

/** A live chat with an expert from the expert's detail; the test plays the expert with its own IM client. */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF) // TLS through the JDK, which trusts the stand-in's certificate
public class ChatExpertTest {
    /**
     * The expert's id, used both as the counsellor id in intents and as the IM user id the app
     * sends to.
     */
    static final String ARJUN = "2";

    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }

    @Before
    public void emptyImService() {
        ShadowZIMBridge.reset(); // the app's IM client (SDKManager) outlives a test: it logs in again
    }

    @Test
    public void theUserChatsWithTheExpertAndLeavingEndsTheChat() throws Exception {
        String[] user = Screens.logIn();
        // The expected figures fit a rate of 15 a minute: 300 gives the 20-minute duration the
        // dialog shows, and two started minutes cost the 30 in the history row.
        CallExpertTest.pay(user, "300");
        List<String> toExpert = new ArrayList<>();
        ZIM expert = ZIMImpl.createZIM(1, Screens.app());
        // The handler records each incoming peer message as "sender: text" for the check after
        // sending; each message is cast to ZIMTextMessage.
        expert.setEventHandler(new ZIMEventHandler() {
            @Override
            public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> list, String fromUserID) {
                for (ZIMMessage m : list) toExpert.add(fromUserID + ": " + ((ZIMTextMessage) m).message);
            }
        });
        ZIMUserInfo arjun = new ZIMUserInfo();
        arjun.userID = ARJUN;
        arjun.userName = "Arjun Mehta";
        expert.login(arjun, "", e -> { });

        CounsellerDetailActivity detail = (CounsellerDetailActivity) Screens.start(
                new Intent(Screens.app(), CounsellerDetailActivity.class).putExtra("COUNSELLOR_ID", ARJUN));
        // CounsellorUserName is a static field of the detail screen, set once the expert's details
        // have loaded; the chat button is tapped only after that.
        Screens.waitFor(() -> "Arjun Mehta".equals(CounsellerDetailActivity.CounsellorUserName));
        Screens.click(detail, R.id.bottomcallidchat);
        // CallExpertTest.shown returns the dialog showing the given view; once a dialog with
        // tvConnecting appears, it is the chat confirmation.
        Screens.waitFor(() -> shown(R.id.tvConnecting) != null);
        Dialog confirm = shown(R.id.tvConnecting);
        assertEquals("Chat Duration: 20 minutes", ((TextView) confirm.findViewById(R.id.tvMin)).getText().toString());
        confirm.findViewById(R.id.tvOk).performClick();
        Intent toChat = Screens.nextStarted();
        assertEquals(ZIMRoomChatActivity.class.getName(), toChat.getComponent().getClassName());

        // The permission is granted before the chat screen starts, so the screen can go straight
        // on to log in and load history.
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // granted at the app's first ask
        ZIMRoomChatActivity chat = (ZIMRoomChatActivity) Screens.start(toChat);
        Screens.waitFor(() -> shown(R.id.indicatorView) == null); // logged in, the history loaded
        ((EditText) chat.findViewById(R.id.messageInput)).setText("Will I get the job?");
        Screens.click(chat, R.id.send);
        // The expert must have received exactly one message, sent from the user's id.
        Screens.waitFor(() -> toExpert.equals(List.of(user[0] + ": Will I get the job?")));
        ZIMTextMessage reply = new ZIMTextMessage();
        reply.message = "Yes, in spring.";
        expert.sendPeerMessage(reply, user[0], new ZIMMessageSendConfig(), (m, e) -> { });
        // column reads the given view from each row of msgList in order, so the user's message
        // must come first and the reply second.
        Screens.waitFor(() -> Screens.column(chat.findViewById(R.id.msgList), R.id.content)
                .equals(List.of("Will I get the job?", "Yes, in spring.")));
        assertEquals(List.of("Me", "Arjun Mehta"), Screens.column(chat.findViewById(R.id.msgList), R.id.user_id));

        // One minute of idling puts the chat into its second minute, which the history row then
        // bills as 2 min.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1)); // the second minute begins
        chat.onBackPressed();
        Screens.waitFor(chat::isFinishing);
        JsonObject chats = StandInServer.post("UsersApi/chatHistory", "userId", user[0], "hash_token", user[1]);
        // The first row of call_history is taken as this chat, the only one this new user has
        // made.
        JsonObject row = chats.getAsJsonArray("call_history").get(0).getAsJsonObject();
        assertEquals(List.of("Arjun Mehta", "2 min", "30", "1"), List.of(row.get("name").getAsString(),
                row.get("call_time").getAsString(), row.get("total_call_amount").getAsString(), row.get("status").getAsString()));
    }

    @Test
    public void theChatHistoryLoadsOnceTheAskedStoragePermissionIsGranted() throws Exception {
        String[] user = Screens.logIn();
        // The expert logs in and sends before the history screen exists, so the message can only
        // appear by being loaded as history.
        ZIM expert = ZIMImpl.createZIM(1, Screens.app());
        ZIMUserInfo arjun = new ZIMUserInfo();
        arjun.userID = ARJUN;
        arjun.userName = "Arjun Mehta";
        expert.login(arjun, "", e -> { });
        ZIMTextMessage earlier = new ZIMTextMessage();
        earlier.message = "Yes, in spring.";
        expert.sendPeerMessage(earlier, user[0], new ZIMMessageSendConfig(), (m, e) -> { });
        Screens.idle();

        ZIMRoomChatActivityChatHistory history = (ZIMRoomChatActivityChatHistory) Screens.start(new Intent(Screens.app(),
                ZIMRoomChatActivityChatHistory.class).putExtra("Counsellor", ARJUN).putExtra("CounsellorName", "Arjun Mehta").putExtra("UrlImg", ""));
        // The grant is made in the shadow before the result is delivered, so the screen finds the
        // permission held when it reacts. Both entries of the result are granted, matching a
        // request for two permissions.
        shadowOf(Screens.app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE); // the user allows it
        ShadowActivity.PermissionsRequest asked = shadowOf(history).getLastRequestedPermission();
        history.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        Screens.waitFor(() -> shown(R.id.indicatorView) == null);
        assertEquals(List.of("Yes, in spring."), Screens.column(history.findViewById(R.id.msgList), R.id.content));
    }
}

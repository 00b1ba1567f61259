/*
 * Shows a read-only chat history between the user and a counsellor, built on ZIMChatBaseActivity
 * and the shared SDKManager ZIM client. onCreate reads the counsellor's ID, name and image from
 * the intent, registers for room messages and hides the input box. When online, it also shows a
 * spinner and calls Chatlogin, which makes sure storage permission is granted
 * (onRequestPermissionsResult retries the call once it is), logs in, enters the conversation keyed
 * by the counsellor ID and queries up to 200 past messages. Each message becomes a MessageInfo
 * that is placed on the right when the sender is the logged-in user and on the left otherwise, and
 * is passed to addMsg. finish leaves the room and unregisters the callback.
 */
package com.valtefen.mibhagyaUser.activity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.Time;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.valtefen.mibhagyaUser.zimChat.SDKManager;
import com.valtefen.mibhagyaUser.zimChat.entity.MessageInfo;
import com.valtefen.mibhagyaUser.zimChat.enums.ChatItemType;
import com.valtefen.mibhagyaUser.zimChat.ui.chat.base.ZIMChatBaseActivity;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMMessagePriority;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;

public class ZIMRoomChatActivityChatHistory extends ZIMChatBaseActivity implements ZIMMessageSentCallback, SDKManager.OnReceiveRoomMessage {

    /**
     * Page size for the older-message queries sent from onLoadMsg.
     */
    private static final int QUERY_ROOM_MESSAGE_COUNT = 30;
    public static HashMap<String, String> RoomOwnerMap = new HashMap<>();


    private String conversationID;
    private String TAG = "ZIMRoomChatActivity";

    String CounsellorID, ImgUrl, CounsellorName;
    ImageView image_progress;
    Dialog dialog_progress;
    String userID, userName;

    /**
     * Builds an intent with conversationID and conversationName extras and starts it from the
     * given activity.
     */
    public static void actionStart(Activity activity, String roomID, String roomName) {
        Intent intent = new Intent(activity, ZIMRoomChatActivityChatHistory.class);
        intent.putExtra("conversationID", roomID);
        intent.putExtra("conversationName", roomName);
        activity.startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.bottom_nav, menu);

        for (int i = 0; i < menu.size(); i++) {
            Drawable drawable = menu.getItem(i).getIcon();
            // Each icon is mutated before tinting, so the colour filter does not affect the same
            // drawable where it is used elsewhere.
            if (drawable != null) {
                drawable.mutate();
                drawable.setColorFilter(getResources().getColor(R.color.colorPrimaryDark), PorterDuff.Mode.SRC_ATOP);
            }
        }

        // Returning false tells the platform not to display this menu.
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        switch (id) {
            case R.id.navigation_message:
                Log.d("SSSSSSS", "DDDDDDKK");
                break;
            // The home (up) item closes the screen, and finish also leaves the room; the
            // navigation_message case only logs.
            case android.R.id.home:
                Log.d("SSSSSSS", "DDDDDD");
                finish();
                break;
            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The conversation is treated as one-to-one. Because the second format argument is empty,
        // the title becomes "Chat History " with a trailing space.
        this.zimConversationType = ZIMConversationType.PEER;
        setTitle(String.format("%s %s", getRoomName(), ""));

        CounsellorID = getIntent().getStringExtra("Counsellor");
        ImgUrl = getIntent().getStringExtra("UrlImg");
        CounsellorName = getIntent().getStringExtra("CounsellorName");

        dialog_progress = new Dialog(this);
        // This registration is undone in both finish and onDestroy.
        SDKManager.sharedInstance().addReceiveRoomMessageCallback(this);

        if (CommonMethod.isOnline(this)) {
            userID = CommonMethod.getUserId(this);
            // Spaces are removed from the first name before it is used as the chat display name,
            // so "Ab Cd" becomes "AbCd".
            userName = CommonMethod.getFirstName(this).replace(" ", "");
            Log.d("USERINFO", "USERINFO" + userID + "kk" + userName);
            customProgressDialog();
            Chatlogin(userID, userName);

        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }

        // The input box from the base layout is hidden, so no messages can be typed on this
        // screen.
        chatboxLayout.setVisibility(View.GONE);

    }

    @Override
    public void sendMsg(String content) {
        // Only spaces are stripped for this check, so "   " is rejected, while " hi " is sent
        // unchanged, spaces included.
        if ("".equals(content.replace(" ", ""))) {
            Toast.makeText(this, "Please enter valid content", Toast.LENGTH_LONG).show();
            return;
        }
        ZIMMessage message;
        CheckBox isCommand = findViewById(R.id.isCommand);
        ZIMMessageSendConfig config = new ZIMMessageSendConfig();
        config.priority = ZIMMessagePriority.LOW;
        // With the isCommand box ticked, the text goes out as a command message holding its UTF-8
        // bytes; otherwise it goes out as plain text. Both kinds are sent at low priority.
        if (isCommand.isChecked()) {
            ZIMCommandMessage commandMessage = new ZIMCommandMessage();
            commandMessage.message = content.getBytes(StandardCharsets.UTF_8);
            message = commandMessage;
        } else {
            ZIMTextMessage txtMessage = new ZIMTextMessage();
            txtMessage.message = content;
            message = txtMessage;
        }

        send(message, config);

    }

    /**
     * Sends to this screen's room; the live chat sends to the counsellor instead.
     */
    protected void send(ZIMMessage message, ZIMMessageSendConfig config) {
        SDKManager.sharedInstance().sendRoomMessage(message, conversationID, config, this);
    }

    @Override
    protected void onDestroy() {
        SDKManager.sharedInstance().removeReceiveRoomMessageCallback(this);
        super.onDestroy();
    }

    @Override
    public void finish() {
        // After the base finish, the room entered in Chatlogin is left and the message callback is
        // removed, so no more room messages reach this screen.
        super.finish();
        SDKManager.sharedInstance().leaveRoom(conversationID);
        SDKManager.sharedInstance().removeReceiveRoomMessageCallback(this);
        Log.d("SSSSSSS", "llllllllLogout");
    }

    @Override
    protected void onLoadMsg() {
        super.onLoadMsg();
        // getStartMessage supplies the anchor for fetching 30 more messages; when it returns null,
        // no query is sent.
        MessageInfo info = getStartMessage();
        if (info != null) {
            SDKManager.sharedInstance().queryRoomMessage(conversationID, info.getZIMMessage(), QUERY_ROOM_MESSAGE_COUNT,
                    true, this);
        }
    }

    @Override
    public void onMessageSent(ZIMMessage message, ZIMError errorInfo) {
        String profile = CommonMethod.getProfile(this);
        Log.d("AAAAA", "LLLLLL" + profile);
        // A failed send only raises a toast; the message is still added below as the user's own
        // right-side item.
        if (errorInfo.code != ZIMErrorCode.SUCCESS) {
            Toast.makeText(this, "Failed to send message error: " + errorInfo.code.name(), Toast.LENGTH_LONG).show();
        }
        MessageInfo messageInfo = new MessageInfo();
        messageInfo.setZIMMessage(message);
        messageInfo.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT);
        messageInfo.setUserName("Me");
        messageInfo.setHeader(profile);
        // getNow stamps the local clock time rather than a time taken from the message.
        messageInfo.setTimeInterval(getNow());
        addMsg(messageInfo);
    }

    @Override
    public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromRoomID) {
        // The counsellor's name and picture here come from static fields of
        // CounsellerDetailActivity, not from this screen's intent extras.
        String profile = CounsellerDetailActivity.CounsellorPic;

        if (profile.equals("") || profile.equals("")) {
            Log.d("HHHHHH", "JJJJJJpp" + profile);
            profile = "";
        }
        Log.d("HHHHHH", "JJJJJJ" + profile);

        // Every received message is shown as a left-side counsellor item and timed by getNow on
        // arrival.
        for (ZIMMessage message : messageList) {
            MessageInfo info = new MessageInfo();
            info.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT);
            info.setZIMMessage(message);
            info.setUserName(CounsellerDetailActivity.CounsellorUserName);
            info.setHeader(profile);
            info.setTimeInterval(getNow());
            addMsg(info);

        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return false;
    }

    @Override
    public void onMessageQueried(String conversationID, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageArray, ZIMError errorInfo) {
        // Queries that pass this activity as their callback, such as the one in onLoadMsg, report
        // here. The side is chosen by comparing the sender ID with the logged-in ZIM user's ID,
        // and no avatar is set.
        super.onMessageQueried(conversationID, conversationType, messageArray, errorInfo);

        for (ZIMMessage message : messageArray) {
            MessageInfo info = new MessageInfo();
            if (message.getSenderUserID().equals(SDKManager.sharedInstance().zimUserInfo.userID)) {
                info.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT);
                info.setZIMMessage(message);
                info.setUserName("Me");
                info.setHeader("");
                info.setTimeInterval(getNow());
            } else {
                info.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT);
                info.setZIMMessage(message);
                info.setUserName(CounsellerDetailActivity.CounsellorUserName);
                info.setHeader("");
                info.setTimeInterval(getNow());
            }
            info.setZIMMessage(message);

            addMsg(info);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 100 matches the request in Chatlogin; only the first result, the write-storage
        // permission, is checked before the login is retried.
        if (requestCode == 100 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            Chatlogin(userID, userName);
        }
    }

    private void Chatlogin(String userId, String name) {

        // Without storage permission it is asked for first, and login follows in
        // onRequestPermissionsResult once it is granted.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            // show the prompt
            ActivityCompat.requestPermissions(ZIMRoomChatActivityChatHistory.this, new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
            }, 100);
        } else {

            // Login is asynchronous, so everything after it, including the history query and
            // hiding the spinner, runs inside onLoggedIn.
            SDKManager.sharedInstance().login(userId, name, "", new ZIMLoggedInCallback() {
                @Override
                public void onLoggedIn(ZIMError errorInfo) {
                    Log.d("AAAAA", "VPPPP" + errorInfo.code);
                    if(errorInfo.code != ZIMErrorCode.SUCCESS){
                        Log.d("AAAA", "KKKKKLLKKK" + errorInfo.code);
                    }

                    if (!errorInfo.code.equals("USER_HAS_ALREADY_LOGGED")) {
                        ArrayList<ZIMMessage> curMessageList = new ArrayList<>();

                        // The counsellor ID from the intent serves as the conversation ID, so
                        // history is fetched for the peer chat with that counsellor.
                        conversationID = CounsellorID;
                        SDKManager.sharedInstance().enterRoom(conversationID);
                        ZIMConversationType conversationType = ZIMConversationType.PEER;
                        ZIMMessageQueryConfig config = new ZIMMessageQueryConfig();
                        config.nextMessage = null;
                        // A single query for at most 200 messages, starting with no anchor
                        // message; no further pages are requested here.
                        config.count = 200;
                        config.reverse = false;
                        ZIMMessageQueriedCallback callback = new ZIMMessageQueriedCallback() {
                            @Override
                            public void onMessageQueried(String conversationID, ZIMConversationType conversationType, ArrayList<ZIMMessage> messageArray, ZIMError errorInfo) {
                                // The returned page is inserted at the front of a list local to
                                // this login, and the whole list is then turned into rows.
                                curMessageList.addAll(0, messageArray);
                                String profile = CommonMethod.getProfile(ZIMRoomChatActivityChatHistory.this);

                                for (ZIMMessage message : curMessageList) {
                                    MessageInfo info = new MessageInfo();
                                    // Own messages show "Me" with the stored profile picture; all
                                    // others show the counsellor's name and image from the intent
                                    // extras.
                                    if (message.getSenderUserID().equals(SDKManager.sharedInstance().zimUserInfo.userID)) {
                                        info.setType(ChatItemType.CHAT_ITEM_TYPE_RIGHT);
                                        info.setZIMMessage(message);
                                        info.setUserName("Me");
                                        info.setHeader(profile);
                                    } else {
                                        info.setType(ChatItemType.CHAT_ITEM_TYPE_LEFT);
                                        info.setZIMMessage(message);
                                        info.setUserName(CounsellorName);
                                        info.setHeader(ImgUrl);
                                    }
                                    info.setZIMMessage(message);

                                    addMsg(info);
                                }
                                // The spinner shown in onCreate is hidden only here, after the
                                // history rows have been added.
                                hideCustomProgressDialog();
                            }
                        };

                        SDKManager.sharedInstance().queryHistoryMessage(conversationID, conversationType, config, callback);
                    }



                }
            });
        }
    }

    /**
     * Formats the current local time with %T, which gives hours, minutes and seconds such as
     * "14:05:09".
     */
    public static String getNow() {
        Time now = new Time();
        now.setToNow();
        return now.format("%T");
    }

    /**
     * On every call this inflates a fresh view into the shared dialog and rotates its indicator
     * once every 5000 ms around its centre, without end. setCancelable(false) comes after
     * setCanceledOnTouchOutside(true), so the back key cannot close the spinner.
     */
    void customProgressDialog() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(
                R.layout.custom_profress_dialog, null, false);
        image_progress = dialogView.findViewById(R.id.indicatorView);
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000); //Use this to set duration
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE); //Repeat animation indefinitely
        image_progress.startAnimation(rotate);
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(dialogView);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog_progress.show();
    }


    void hideCustomProgressDialog() {
        // hide keeps the dialog object so that a later customProgressDialog call can reuse it.
        dialog_progress.hide();
    }

    private String getRoomName() {
        return "Chat History";
    }
}

/*
 * Wraps one lazily created IM client shared by the whole app. create must run before login, room,
 * send or query calls, because those use zim with no null check. Incoming room and peer messages
 * reach the single event handler set in create, which passes them to every registered callback in
 * order of registration. zimUserInfo is replaced on each login and left public, so screens can
 * read the current user.
 */
package com.valtefen.mibhagyaUser.zimChat;

import android.app.Application;
import android.util.Log;

import im.zego.zim.ZIM;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.internal.ZIMImpl;

import java.util.ArrayList;

/**
 * The app's one IM client: the chat screens log in, send and query through it, and get the room
 * messages others send through their OnReceiveRoomMessage, the peer messages through their
 * OnReceivePeerMessage.
 */
public class SDKManager {
    private static final String TAG = "SDKManager";
    /**
     * The app's ID on the IM service.
     */
    private static final long APP_ID = 1;
    private static SDKManager sdkManager;

    private ZIM zim;
    /**
     * The user of the last login.
     */
    public ZIMUserInfo zimUserInfo;
    private final ArrayList<OnReceiveRoomMessage> receiveRoomMessageCallbacks = new ArrayList<>();
    private final ArrayList<OnReceivePeerMessage> receivePeerMessageCallbacks = new ArrayList<>();

    public interface OnReceiveRoomMessage {
        void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromRoomID);
    }

    public interface OnReceivePeerMessage {
        void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID);
    }

    /**
     * Lazy: the instance exists from the first call on and is never cleared.
     */
    public static SDKManager sharedInstance() {
        if (sdkManager == null) {
            sdkManager = new SDKManager();
        }
        return sdkManager;
    }

    /**
     * Creates the client the first time; later calls keep it.
     */
    public void create(Application application) {
        if (zim != null) {
            return;
        }
        // The event handler is set only here, once, so routing messages to different screens
        // happens through the callback lists, not by replacing the handler.
        zim = ZIMImpl.createZIM(APP_ID, application);
        zim.setEventHandler(new ZIMEventHandler() {
            @Override
            public void onReceiveRoomMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromRoomID) {
                // Iterates over a copy, so a callback can add or remove itself during delivery
                // without a ConcurrentModificationException.
                for (OnReceiveRoomMessage callback : new ArrayList<>(receiveRoomMessageCallbacks)) {
                    callback.onReceiveRoomMessage(zim, messageList, fromRoomID);
                }
            }

            @Override
            public void onReceivePeerMessage(ZIM zim, ArrayList<ZIMMessage> messageList, String fromUserID) {
                for (OnReceivePeerMessage callback : new ArrayList<>(receivePeerMessageCallbacks)) {
                    callback.onReceivePeerMessage(zim, messageList, fromUserID);
                }
            }
        });
    }

    public void login(String userID, String userName, String token, ZIMLoggedInCallback callback) {
        // A fresh user object is built on every call, so zimUserInfo holds the newest login even
        // if the callback later reports that it failed.
        zimUserInfo = new ZIMUserInfo();
        zimUserInfo.userID = userID;
        zimUserInfo.userName = userName;
        zim.login(zimUserInfo, token, callback);
    }

    /**
     * Joins the room, creating it when nobody has yet.
     */
    public void enterRoom(String roomID) {
        ZIMRoomInfo roomInfo = new ZIMRoomInfo();
        roomInfo.roomID = roomID;
        // The outcome is only logged, with the room ID and error code; callers get no result back.
        zim.enterRoom(roomInfo, null, (info, errorInfo) -> Log.d(TAG, "enterRoom " + roomID + " " + errorInfo.code));
    }

    public void leaveRoom(String roomID) {
        // As with enterRoom, the result is only logged.
        zim.leaveRoom(roomID, (id, errorInfo) -> Log.d(TAG, "leaveRoom " + roomID + " " + errorInfo.code));
    }

    public void sendRoomMessage(ZIMMessage message, String roomID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        zim.sendRoomMessage(message, roomID, config, callback);
    }

    public void sendPeerMessage(ZIMMessage message, String toUserID, ZIMMessageSendConfig config, ZIMMessageSentCallback callback) {
        zim.sendPeerMessage(message, toUserID, config, callback);
    }

    /**
     * Up to count messages of the room from nextMessage on; reverse goes back in time.
     */
    public void queryRoomMessage(String roomID, ZIMMessage nextMessage, int count, boolean reverse, ZIMMessageQueriedCallback callback) {
        // Builds the query config from the arguments and runs it as a ROOM conversation, so
        // results arrive on the same callback type as queryHistoryMessage.
        ZIMMessageQueryConfig config = new ZIMMessageQueryConfig();
        config.nextMessage = nextMessage;
        config.count = count;
        config.reverse = reverse;
        zim.queryHistoryMessage(roomID, ZIMConversationType.ROOM, config, callback);
    }

    /**
     * Passes the caller's config through unchanged, for peer or any other conversation type.
     */
    public void queryHistoryMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback) {
        zim.queryHistoryMessage(conversationID, conversationType, config, callback);
    }

    public void addReceiveRoomMessageCallback(OnReceiveRoomMessage callback) {
        // contains compares with equals, so registering the same callback twice still delivers
        // each message once.
        if (!receiveRoomMessageCallbacks.contains(callback)) {
            receiveRoomMessageCallbacks.add(callback);
        }
    }

    public void removeReceiveRoomMessageCallback(OnReceiveRoomMessage callback) {
        // Removing a callback that was never added has no effect.
        receiveRoomMessageCallbacks.remove(callback);
    }

    public void addReceivePeerMessageCallback(OnReceivePeerMessage callback) {
        if (!receivePeerMessageCallbacks.contains(callback)) {
            receivePeerMessageCallbacks.add(callback);
        }
    }

    public void removeReceivePeerMessageCallback(OnReceivePeerMessage callback) {
        receivePeerMessageCallbacks.remove(callback);
    }
}

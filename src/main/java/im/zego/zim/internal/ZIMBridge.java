/*
 * Connects Java callers to a native messaging engine. Static native methods start operations, and
 * static onX methods receive results and events as ints, ready-made objects or JSON strings. Each
 * onX method posts a task to ZIMImpl.uiHandler and looks up the ZIMImpl for its callbackId. It
 * then either takes a one-shot callback from that instance's per-operation map by callbackIdx, or
 * forwards to the instance's shared eventHandler. JSON payloads become entity objects through the
 * private helpers near the end, and message fields without public setters are filled by reflection
 * at a fixed depth of the class hierarchy. A miss at either lookup drops the result without any
 * report.
 */
package im.zego.zim.internal;

import android.content.Context;
import android.util.Base64;
import android.util.Log;

import im.zego.zim.callback.ZIMCallAcceptanceSentCallback;
import im.zego.zim.callback.ZIMCallCancelSentCallback;
import im.zego.zim.callback.ZIMCallInvitationSentCallback;
import im.zego.zim.callback.ZIMCallRejectionSentCallback;
import im.zego.zim.callback.ZIMConversationDeletedCallback;
import im.zego.zim.callback.ZIMConversationListQueriedCallback;
import im.zego.zim.callback.ZIMConversationNotificationStatusSetCallback;
import im.zego.zim.callback.ZIMConversationUnreadMessageCountClearedCallback;
import im.zego.zim.callback.ZIMEventHandler;
import im.zego.zim.callback.ZIMGroupAttributesOperatedCallback;
import im.zego.zim.callback.ZIMGroupAttributesQueriedCallback;
import im.zego.zim.callback.ZIMGroupCreatedCallback;
import im.zego.zim.callback.ZIMGroupDismissedCallback;
import im.zego.zim.callback.ZIMGroupInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupJoinedCallback;
import im.zego.zim.callback.ZIMGroupLeftCallback;
import im.zego.zim.callback.ZIMGroupListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberInfoQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberKickedCallback;
import im.zego.zim.callback.ZIMGroupMemberListQueriedCallback;
import im.zego.zim.callback.ZIMGroupMemberNicknameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupMemberRoleUpdatedCallback;
import im.zego.zim.callback.ZIMGroupNameUpdatedCallback;
import im.zego.zim.callback.ZIMGroupNoticeUpdatedCallback;
import im.zego.zim.callback.ZIMGroupOwnerTransferredCallback;
import im.zego.zim.callback.ZIMGroupUsersInvitedCallback;
import im.zego.zim.callback.ZIMLogUploadedCallback;
import im.zego.zim.callback.ZIMLoggedInCallback;
import im.zego.zim.callback.ZIMMediaDownloadedCallback;
import im.zego.zim.callback.ZIMMediaMessageSentCallback;
import im.zego.zim.callback.ZIMMessageDeletedCallback;
import im.zego.zim.callback.ZIMMessageQueriedCallback;
import im.zego.zim.callback.ZIMMessageSentCallback;
import im.zego.zim.callback.ZIMRoomAttributesBatchOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesOperatedCallback;
import im.zego.zim.callback.ZIMRoomAttributesQueriedCallback;
import im.zego.zim.callback.ZIMRoomCreatedCallback;
import im.zego.zim.callback.ZIMRoomEnteredCallback;
import im.zego.zim.callback.ZIMRoomJoinedCallback;
import im.zego.zim.callback.ZIMRoomLeftCallback;
import im.zego.zim.callback.ZIMRoomMemberQueriedCallback;
import im.zego.zim.callback.ZIMRoomOnlineMemberCountQueriedCallback;
import im.zego.zim.callback.ZIMTokenRenewedCallback;
import im.zego.zim.callback.ZIMUsersInfoQueriedCallback;
import im.zego.zim.entity.ZIMAudioMessage;
import im.zego.zim.entity.ZIMBarrageMessage;
import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMCallInvitationSentInfo;
import im.zego.zim.entity.ZIMCallUserInfo;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMConversation;
import im.zego.zim.entity.ZIMConversationChangeInfo;
import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMFileMessage;
import im.zego.zim.entity.ZIMGroup;
import im.zego.zim.entity.ZIMGroupAttributesUpdateInfo;
import im.zego.zim.entity.ZIMGroupFullInfo;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberInfo;
import im.zego.zim.entity.ZIMGroupOperatedInfo;
import im.zego.zim.entity.ZIMImageMessage;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.entity.ZIMRoomFullInfo;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.entity.ZIMVideoMessage;
import im.zego.zim.enums.ZIMCallUserState;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMConversationEvent;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMGroupAttributesUpdateAction;
import im.zego.zim.enums.ZIMGroupEvent;
import im.zego.zim.enums.ZIMGroupMemberEvent;
import im.zego.zim.enums.ZIMGroupMemberState;
import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;
import im.zego.zim.enums.ZIMGroupState;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Provides low-level services and access to API entry functions.
 */
 public final class ZIMBridge
{
    
    /**
     * Declared native, so the body lives in the loaded native library. Like the other natives here
     * it passes only JNI-friendly types; structured results come back later through the onX
     * methods, mostly as JSON strings.
     */
    public static native String getVersion();
    
    /**
     * The log path and the size limit go straight to native code, and nothing in this class reads
     * them back.
     */
    public static native void setLogConfig(String logPath, long maxFileSize);
    
    public static native void setCacheConfig(String cachePath);
    
    public static native void setPushID(String pushID);

    /**
     * Takes a callbackId. Every onX method below gets the same kind of id as its first argument
     * and resolves it with ZIMImpl.getInstance. The long returned here has the type the other
     * natives take as their handle argument.
     */
    public static native long create(long callbackId, Context context);

    public static native void destroy(long handle);

    // error
    public static void onError(long callbackId, int errorCode, String message) {
        // All work is deferred to uiHandler, so the instance lookup and the handler read happen
        // when the task runs, not when the error arrives. If the instance is gone or the handler
        // is cleared in between, the error is dropped.
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) return;
                ZIMEventHandler eventHandler = zim.eventHandler;
                if (eventHandler == null) return;
                ZIMError errorInfo = new ZIMError();
                // The raw int is mapped through ZIMErrorCode.getZIMErrorCode. Every result path in
                // this class builds its ZIMError this way, using the string argument as the
                // message.
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(message);
                eventHandler.onError(zim, errorInfo);
            }
        });
    }

    // login
    public static native int login(long handle, String userID, String userName, String token);
    /**
     * Completes a login request. The extendedData string, rather than a separate message argument,
     * becomes the ZIMError message passed to the callback.
     */
    public static void onLoggedIn(long callbackId, int errorCode, String extendedData, int callbackIdx) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) return;
                // Unlike the handlers that return as soon as the callback is missing, this one
                // falls through. The slot for callbackIdx is therefore removed either way, and a
                // repeated delivery for the same index finds nothing.
                ZIMLoggedInCallback loggedInCallback = zim.loggedInCallbacks.get(callbackIdx);
                if (loggedInCallback != null) {
                    ZIMError errorInfo = new ZIMError();
                    errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    errorInfo.setMessage(extendedData);
                    loggedInCallback.onLoggedIn(errorInfo);
                }
                // Runs whether or not a callback was found, so the entry under callbackIdx is
                // cleared in both cases.
                zim.loggedInCallbacks.remove(callbackIdx);
            }
        });
    }

    // logout
    public static native void logout(long handle);

    // renew token
    public static native int renewToken(long handle, String token);
    /**
     * Looks up the callback stored under callbackIdx in tokenRenewedCallbacks and gives it the
     * token from the native side together with the mapped error. A missing instance or callback
     * drops the result.
     */
    public static void onTokenReNewed(long callbackId, String token, int errorCode, String errorMessage, int callbackIdx) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            // The token is handed over exactly as received; only the error code is converted.
            ZIMTokenRenewedCallback callback = zimImpl.tokenRenewedCallbacks.get(callbackIdx);
            if (callback == null) return;
            ZIMError error = new ZIMError();
            error.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            error.setMessage(errorMessage);
            callback.onTokenRenewed(token, error);
        });
    }

    // connection
    public static void onConnectionStateChanged(long callbackId, int state, int event, String extendedData) {
        // A connection change is a broadcast event, so there is no callbackIdx. The state and
        // event ints are mapped to enums, and the result goes to the instance's shared
        // eventHandler.
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMEventHandler eventHandler = zimImpl.eventHandler;
            if (eventHandler == null) return;

            ZIMConnectionState stateEnum = ZIMConnectionState.getZIMConnectionState(state);
            ZIMConnectionEvent eventEnum = ZIMConnectionEvent.getZIMConnectionEvent(event);
            // getJsonObject substitutes an empty JSONObject for text that does not parse as an
            // object. Malformed extended data therefore reaches the handler as {} instead of
            // failing the task.
            JSONObject extendedDataJson = getJsonObject(extendedData);
            eventHandler.onConnectionStateChanged(zimImpl, stateEnum, eventEnum, extendedDataJson);
        });
    }

    // user info
    public static native int queryUsersInfo(long handle, List<String> userIDs);
    /**
     * Completes a user info query with two lists, the users found and the users that failed. Each
     * list is built from a JSON array of objects.
     */
    public static void onUsersInfoQueried(long callbackId, String userListJsonStr, String errorUserListJsonStr, int errorCode, String errorMessage, int callbackIdx) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (null == zim) {
                    return;
                }
                // Returning here skips the finally block below, so nothing is removed when no
                // callback is registered under callbackIdx.
                ZIMUsersInfoQueriedCallback callback = zim.usersInfoQueriedCallbacks.get(callbackIdx);
                if (callback == null) {
                    return;
                }

                // Both strings are parsed before the try. A string that is not a JSON array yields
                // an empty array, so the callback receives an empty list rather than an error.
                JSONArray userListJson = getJsonArray(userListJsonStr);
                JSONArray errorUserListJson = getJsonArray(errorUserListJsonStr);
                // The catch covers Exception, so an exception thrown by the callback itself is
                // also logged and rethrown as a RuntimeException with a fixed message. The finally
                // block clears the slot in every case once this try is reached.
                try {
                    ZIMError zimError = new ZIMError();
                    zimError.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    zimError.setMessage(errorMessage);
                    ArrayList<ZIMUserInfo> userList = getZIMUserInfoListFromJson(userListJson);
                    ArrayList<ZIMErrorUserInfo> errorUserList = getZIMErrorUserInfoListFromJson(errorUserListJson);
                    callback.onUsersInfoQueried(userList, errorUserList, zimError);
                } catch (Exception e) {
                    Log.e("ZIM", "[onUsersInfoQueried] Can not parse the info!");
                    throw new RuntimeException("[ZIM] [onUsersInfoQueried] error");
                } finally {
                    zim.usersInfoQueriedCallbacks.remove(callbackIdx);
                }
            }
        });
    }

    // room
    public static void onRoomStateChanged(long callbackId, int state, int event, String extendedData, String roomID) {
        // Same shape as the connection event, with roomID added to name the room that changed. The
        // extended data again falls back to an empty object when it does not parse.
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMEventHandler eventHandler = zimImpl.eventHandler;
            if (eventHandler == null) return;

            ZIMRoomState stateEnum = ZIMRoomState.getZIMRoomState(state);
            ZIMRoomEvent eventEnum = ZIMRoomEvent.getZIMRoomEvent(event);
            JSONObject extendedDataJson = getJsonObject(extendedData);
            eventHandler.onRoomStateChanged(zimImpl, stateEnum, eventEnum, extendedDataJson, roomID);
        });
    }

    /**
     * Forwards the remaining second count unchanged to the event handler. No enum mapping or
     * callback map is involved.
     */
    public static void onTokenWillExpire(long callbackId, int second) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) return;
                ZIMEventHandler eventHandler = zim.eventHandler;
                if (eventHandler == null) return;
                eventHandler.onTokenWillExpire(zim, second);
            }
        });
    }

    // message
    public static native int sendPeerMessage(long handle, byte[] message, String toUserID, int conversationType, int messageType, String extendedData, int callbackId, boolean config, String pushTitle, String pushContent, String payload, int callbackIdx);
    /**
     * Completes a message send. The message JSON is rebuilt into a ZIMMessage subtype by
     * getZIMMessageFromJson, so the callback sees values from the native side such as messageID,
     * timestamp and sentStatus.
     */
    public static void onMessageSent(long callbackId, int callbackIdx, String messageJson, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (null == zim) {
                    return;
                }
                // A missing callback returns before the try, so the finally removal below does not
                // run for that index.
                ZIMMessageSentCallback callback = zim.messageSentCallbacks.get(callbackIdx);
                if (null == callback) {
                    return;
                }
                JSONObject messageJsonObject = getJsonObject(messageJson);
                try {
                    // This can be null: a payload whose type is -1 makes getZIMMessageFromJson
                    // return null, and that null is passed on to the callback.
                    ZIMMessage zimMessage = getZIMMessageFromJson(messageJsonObject);
                    ZIMError errorInfo = new ZIMError();
                    errorInfo.setMessage(errorMessage);
                    errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    callback.onMessageSent(zimMessage, errorInfo);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onMessageSent] Can not parse the message!");
                    throw new RuntimeException("[ZIM] [onMessageSent] error");
                } finally {
                    zim.messageSentCallbacks.remove(callbackIdx);
                }
            }
        });
    }

    // room message
    public static native int sendRoomMessage(long handle, byte[] message, String toRoomID, int conversationType, int messageType, String extendedData, int callbackId, boolean config, String pushTitle, String pushContent, String payload, int callbackIdx);

    // group message
    public static native int sendGroupMessage(long handle, byte[] message, String toGroupID, int conversationType, int messageType, String extendedData, int callbackId, boolean config, String pushTitle, String pushContent, String payload, int callbackIdx);

    // media message
    public static native int sendMediaMessage(long handle, String message, String toID, int conversationType, int messageType, boolean config, String pushTitle, String pushContent, String payload, int callbackIdx);

    /**
     * Takes the ZIMMediaMessage object itself, while sendMediaMessage takes its message as a
     * String. Progress reports and the final result both read mediaDownloadedCallbacks under the
     * same callbackIdx.
     */
    public static native int downloadMediaFile(long handle, ZIMMediaMessage message,  int callbackIdx);
    /**
     * Delivers the final download result. The entry in mediaDownloadedCallbacks is shared with
     * onMediaDownloadingProgress, so progress reports can reach the same callback until this
     * method removes it.
     */
    public static void onMediaDownloaded(long callbackId, int callbackIdx, int errorCode, String extendedData, String message) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null)  {
                    return;
                }
                // Each posted task resolves the callback afresh, so a result that arrives after
                // the entry was cleared is dropped here.
                ZIMMediaDownloadedCallback downloadCallback = zim.mediaDownloadedCallbacks.get(callbackIdx);
                if (downloadCallback == null) return;
                JSONObject messageJson = getJsonObject(message);
                try {
                    // The JSON describes the downloaded message, so the callback receives a
                    // freshly parsed object rather than the one originally passed to
                    // downloadMediaFile.
                    ZIMMediaMessage zimMessage = getZIMMediaMessageFromJson(messageJson);
                    ZIMError errorInfo = new ZIMError();
                    errorInfo.setMessage(extendedData);
                    errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    downloadCallback.onMediaDownloaded(zimMessage, errorInfo);
                    zim.mediaDownloadedCallbacks.remove(callbackIdx);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onMediaDownloaded] Can not parse the message!");
                    e.printStackTrace();
                    throw new RuntimeException("[ZIM] [onMediaDownloaded] error message:");
                }
            }
        });
    }

    /**
     * Reports download progress as currentFileSize out of totalFileSize; for example, 512000 of
     * 2048000 is a quarter done. The callback stays registered because the final result for the
     * same index arrives later through onMediaDownloaded.
     */
    public static void onMediaDownloadingProgress(long callbackId, String message, long currentFileSize, long totalFileSize, int callbackIdx) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null)  {
                    return;
                }
                ZIMMediaDownloadedCallback downloadCallback = zim.mediaDownloadedCallbacks.get(callbackIdx);
                if (downloadCallback == null) return;
                // The message JSON is parsed again on every progress report, so each report gives
                // the callback a new ZIMMediaMessage object.
                JSONObject messageJson = getJsonObject(message);
                try {
                    ZIMMediaMessage zimMessage = getZIMMediaMessageFromJson(messageJson);
                    downloadCallback.onMediaDownloadingProgress(zimMessage, currentFileSize, totalFileSize);
                } catch (Exception e) {
                    Log.e("ZIM", "[onMediaDownloaded] Can not parse the message!");
                    throw new RuntimeException("[ZIM] [onMediaDownloaded] error");
                }
            }
        });
    }

    /**
     * Upload progress for a media send. It reads mediaMessageSentCallbacks, the same map
     * onMediaMessageSent clears, so reports stop reaching the callback once the final result is
     * delivered. In this signature callbackIdx comes before the message string.
     */
    public static void onMediaMessageUploadingProgress(long callbackId, long currentFileSize, long totalFileSize, int callbackIdx, String message) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null)  {
                    return;
                }
                ZIMMediaMessageSentCallback callback = zim.mediaMessageSentCallbacks.get(callbackIdx);
                if (callback == null) return;

                // A message string that does not parse becomes an empty object. The required type
                // field then throws JSONException, which ends in the RuntimeException below.
                JSONObject messageJson = getJsonObject(message);
                try {
                    ZIMMediaMessage zimMessage = getZIMMediaMessageFromJson(messageJson);
                    callback.onMediaUploadingProgress(zimMessage, currentFileSize, totalFileSize);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onMediaMessageUploadingProgress] Can not parse the message!");
                    throw new RuntimeException("[ZIM] [onMediaMessageUploadingProgress] error");
                }
            }
        });
    }

    /**
     * Final result of a media send. The callback's onMessageSent receives the message rebuilt by
     * getZIMMediaMessageFromJson, so the type must match one of that parser's cases or the message
     * passed on is null.
     */
    public static void onMediaMessageSent(long callbackId, int callbackIdx, String messageJson, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (null == zim) {
                    return;
                }
                ZIMMediaMessageSentCallback callback = zim.mediaMessageSentCallbacks.get(callbackIdx);
                if (null == callback) {
                    return;
                }
                JSONObject messageJsonObject = getJsonObject(messageJson);
                try {
                    ZIMMediaMessage mediaMessage = getZIMMediaMessageFromJson(messageJsonObject);
                    ZIMError errorInfo = new ZIMError();
                    errorInfo.setMessage(errorMessage);
                    errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    callback.onMessageSent(mediaMessage, errorInfo);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onMediaMessageSent] Can not parse the message!");
                    throw new RuntimeException("[ZIM] [onMediaMessageSent] error");
                } finally {
                    // Clearing the slot here also ends any later upload progress for this index,
                    // because onMediaMessageUploadingProgress returns early when the callback is
                    // missing.
                    zim.mediaMessageSentCallbacks.remove(callbackIdx);
                }
            }
        });
    }

    // group
    public static void onGroupStateChangedEvent(long callbackId, int state, int event, String operatedInfo, String groupInfo) {
        // A group state change with two JSON payloads. operatedInfo must hold an operatedUserInfo
        // object and groupInfo must hold an int status; otherwise the JSONException becomes a
        // RuntimeException thrown from the posted task.
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMEventHandler eventHandler = zimImpl.eventHandler;
            if (eventHandler == null) return;

            try {
                ZIMGroupOperatedInfo zimGroupOperatedInfo = getZIMGroupOperatedInfoFromJson(getJsonObject(operatedInfo));
                // The group's attributes inside groupInfo are stored as a string, which
                // getZIMGroupFullInfoFromJson parses a second time as a JSON array.
                ZIMGroupFullInfo zimGroupFullInfo = getZIMGroupFullInfoFromJson(getJsonObject(groupInfo));
                // The state and event ints are mapped to enums inline, in the handler call itself.
                eventHandler.onGroupStateChanged(zimImpl, ZIMGroupState.getZIMGroupState(state), ZIMGroupEvent.getZIMGroupEvent(event), zimGroupOperatedInfo, zimGroupFullInfo);
            } catch (JSONException e) {
                Log.e("ZIM", "[onGroupStateChangedEvent] Can not parse the user info!");
                throw new RuntimeException("[ZIM] [onGroupStateChangedEvent] error");
            }
        });
    }
    /**
     * Only operatedInfo needs parsing. The new name and the groupID are forwarded as given.
     */
    public static void onGroupNameUpdatedEvent(long callbackId, String groupName, String operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMEventHandler eventHandler = zimImpl.eventHandler;
            if (eventHandler == null) return;

            try {
                // getJsonObject turns unparseable text into {}, which then fails on the required
                // operatedUserInfo key instead of failing on the parse.
                ZIMGroupOperatedInfo zimGroupOperatedInfo = getZIMGroupOperatedInfoFromJson(getJsonObject(operatedInfo));
                eventHandler.onGroupNameUpdated(zimImpl, groupName, zimGroupOperatedInfo, groupID);
            } catch (JSONException e) {
                Log.e("ZIM", "[onGroupNameUpdatedEvent] Can not parse the user info!");
                throw new RuntimeException("[ZIM] [onGroupNameUpdatedEvent] error");
            }
        });
    }
    /**
     * Same flow as the name update, with the new notice text forwarded without parsing.
     */
    public static void onGroupNoticeUpdatedEvent(long callbackId, String groupNotice, String operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMEventHandler eventHandler = zimImpl.eventHandler;
            if (eventHandler == null) return;

            try {
                ZIMGroupOperatedInfo zimGroupOperatedInfo = getZIMGroupOperatedInfoFromJson(getJsonObject(operatedInfo));
                eventHandler.onGroupNoticeUpdated(zimImpl, groupNotice, zimGroupOperatedInfo, groupID);
            } catch (JSONException e) {
                Log.e("ZIM", "[onGroupNoticeUpdatedEvent] Can not parse the user info!");
                throw new RuntimeException("[ZIM] [onGroupNoticeUpdatedEvent] error");
            }
        });
    }
    /**
     * Receives attribute changes as two separate JSON arrays of key/value objects, one for keys
     * set and one for keys deleted. It regroups them into the list shape that the event handler
     * takes.
     */
    public static void onGroupAttributesUpdatedEvent(long callbackId, String set, String delete, String operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMEventHandler eventHandler = zimImpl.eventHandler;
            if (eventHandler == null) return;

            try {
                ZIMGroupOperatedInfo zimGroupOperatedInfo = getZIMGroupOperatedInfoFromJson(getJsonObject(operatedInfo));
                // Each array element must be an object with string key and value fields. A string
                // that does not parse as an array gives an empty map, not an error.
                HashMap<String, String> set2 = getZIMAttributesFromJson(getJsonArray(set));
                HashMap<String, String> delete2 = getZIMAttributesFromJson(getJsonArray(delete));
                // The set map is tagged with action code 0 and the delete map with code 1, both
                // mapped through ZIMGroupAttributesUpdateAction.
                ZIMGroupAttributesUpdateInfo setInfo = new ZIMGroupAttributesUpdateInfo();
                setInfo.action = ZIMGroupAttributesUpdateAction.getZIMGroupAttributesUpdateAction(0);
                setInfo.groupAttributes = set2;
                ZIMGroupAttributesUpdateInfo deleteInfo = new ZIMGroupAttributesUpdateInfo();
                deleteInfo.action = ZIMGroupAttributesUpdateAction.getZIMGroupAttributesUpdateAction(1);
                deleteInfo.groupAttributes = delete2;
                ArrayList<ZIMGroupAttributesUpdateInfo> zimGroupAttributesUpdateInfos = new ArrayList<ZIMGroupAttributesUpdateInfo>();
                // Empty maps are left out, so the list holds zero, one or two entries, with set
                // before delete. For example, a set array holding the pair a=1 and an empty delete
                // array give one entry containing {a=1}. If both are empty the list is empty, and
                // the handler is still called.
                if (setInfo.groupAttributes.size() > 0) {
                    zimGroupAttributesUpdateInfos.add(setInfo);
                }
                if (deleteInfo.groupAttributes.size() > 0) {
                    zimGroupAttributesUpdateInfos.add(deleteInfo);
                }
                eventHandler.onGroupAttributesUpdated(zimImpl, zimGroupAttributesUpdateInfos, zimGroupOperatedInfo, groupID);
            } catch (JSONException e) {
                Log.e("ZIM", "[onGroupAttributesUpdatedEvent] Can not parse the user info!");
                throw new RuntimeException("[ZIM] [onGroupAttributesUpdatedEvent] error");
            }
        });
    }
    /**
     * A member state change for a batch of users. Each member object must contain an int role, so
     * one malformed entry fails the whole event.
     */
    public static void onGroupMemberStateChangedEvent(long callbackId, String userListInfo, int state, int event, String operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMEventHandler eventHandler = zimImpl.eventHandler;
            if (eventHandler == null) return;

            try {
                // Members are parsed before the operated info, so a bad member list throws before
                // operatedInfo is looked at.
                ArrayList<ZIMGroupMemberInfo> zimGroupMemberInfos = getZIMGroupMemberInfoListFromJson(getJsonArray(userListInfo));
                ZIMGroupOperatedInfo zimGroupOperatedInfo = getZIMGroupOperatedInfoFromJson(getJsonObject(operatedInfo));
                // Both the state and the event are mapped through their enum helpers before
                // reaching the handler.
                eventHandler.onGroupMemberStateChanged(zimImpl, ZIMGroupMemberState.getZIMGroupMemberState(state), ZIMGroupMemberEvent.getZIMGroupMemberEvent(event), zimGroupMemberInfos, zimGroupOperatedInfo, groupID);
            } catch (JSONException e) {
                Log.e("ZIM", "[onGroupMemberStateChangedEvent] Can not parse the user info!");
                throw new RuntimeException("[ZIM] [onGroupMemberStateChangedEvent] error");
            }
        });
    }
    /**
     * Same parsing as the member state event, without the state and event codes.
     */
    public static void onGroupMemberInfoUpdatedEvent(long callbackId, String userListInfo, String operatedInfo, String groupID) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMEventHandler eventHandler = zimImpl.eventHandler;
            if (eventHandler == null) return;

            try {
                ArrayList<ZIMGroupMemberInfo> zimGroupMemberInfos = getZIMGroupMemberInfoListFromJson(getJsonArray(userListInfo));
                ZIMGroupOperatedInfo zimGroupOperatedInfo = getZIMGroupOperatedInfoFromJson(getJsonObject(operatedInfo));
                eventHandler.onGroupMemberInfoUpdated(zimImpl, zimGroupMemberInfos, zimGroupOperatedInfo, groupID);
            } catch (JSONException e) {
                Log.e("ZIM", "[onGroupMemberInfoUpdatedEvent] Can not parse the user info!");
                throw new RuntimeException("[ZIM] [onGroupMemberInfoUpdatedEvent] error");
            }
        });
    }
    /**
     * Incoming peer messages arrive as a JSON array. getZIMMessageListFromJson drops entries whose
     * type is -1, so the handler's list can be shorter than the array; a string that is not an
     * array yields an empty list.
     */
    public static void onReceivePeerMessage(long callbackId, String messageJson, String fromUserID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }

                ZIMEventHandler eventHandler = zim.eventHandler;
                if (eventHandler == null) return;

                // Parsing happens on the handler thread at run time, after the eventHandler check,
                // so no work is done when no handler is set.
                JSONArray messageArrayJson = getJsonArray(messageJson);
                try {
                    ArrayList<ZIMMessage> messageList = getZIMMessageListFromJson(messageArrayJson);
                    eventHandler.onReceivePeerMessage(zim, messageList, fromUserID);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onReceivePeerMessage] Can not parse the message!");
                    throw new RuntimeException("[ZIM] [onReceivePeerMessage] error");
                }
            }
        });
    }

    /**
     * Same flow as the peer case. fromRoomID is passed through untouched.
     */
    public static void onReceiveRoomMessage(long callbackId, String messageJson, String fromRoomID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }

                ZIMEventHandler eventHandler = zim.eventHandler;
                if (eventHandler == null) return;

                JSONArray messageArrayJson = getJsonArray(messageJson);
                try {
                    ArrayList<ZIMMessage> messageList = getZIMMessageListFromJson(messageArrayJson);
                    eventHandler.onReceiveRoomMessage(zim, messageList, fromRoomID);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onReceiveRoomMessage] Can not parse the message!");
                    throw new RuntimeException("[ZIM] [onReceiveRoomMessage] error");
                }
            }
        });
    }

    /**
     * Same flow as the peer case, for group conversations.
     */
    public static void onReceiveGroupMessage(long callbackId, String messageJson, String fromGroupID) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }

                ZIMEventHandler eventHandler = zim.eventHandler;
                if (eventHandler == null) return;

                JSONArray messageArrayJson = getJsonArray(messageJson);
                try {
                    ArrayList<ZIMMessage> messageList = getZIMMessageListFromJson(messageArrayJson);
                    eventHandler.onReceiveGroupMessage(zim, messageList, fromGroupID);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onReceiveGroupMessage] Can not parse the message!");
                    throw new RuntimeException("[ZIM] [onReceiveGroupMessage] error");
                }
            }
        });

    }

    /**
     * Takes the messages to delete as a list of ZIMMessage objects. deleteMessage2 takes no list
     * and puts conversationType before the conversation ID, the reverse of this method, so the
     * arguments must be ordered differently for each.
     */
    public static native int deleteMessage(long handle, String fromConversationID, int conversationType, List<ZIMMessage> messageList, boolean isAlsoDeleteServerMessage);
    public static native int deleteMessage2(long handle, int conversationType, String fromConversationID, boolean isAlsoDeleteServerMessage);
    /**
     * Reports a deletion result keyed by callbackIdx. The conversation type int is mapped to its
     * enum, and the ZIMError fields are assigned directly rather than through the setters used
     * elsewhere.
     */
    public static void onMessageDeleted(long callbackId, String fromConversationID, int conversationType, int errorCode, int callbackIdx, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }
                // When no callback is stored the task ends here, before the removal at the end of
                // the method.
                ZIMMessageDeletedCallback deletedCallback = zim.messageDeletedCallbacks.get(callbackIdx);
                if (deletedCallback == null) return;

                ZIMError errorInfo = new ZIMError();
                errorInfo.code = ZIMErrorCode.getZIMErrorCode(errorCode);
                errorInfo.message = errorMessage;

                deletedCallback.onMessageDeleted(fromConversationID, ZIMConversationType.getZIMConversationType(conversationType), errorInfo);
                zim.messageDeletedCallbacks.remove(callbackIdx);
            }
        });
    }

    public static native int clearConversationUnreadMessageCount(long handle, String fromConversationID, int conversationType);
    /**
     * Completion for clearing a conversation's unread count. Only scalars arrive, so no JSON
     * parsing or exception handling is needed.
     */
    public static void onConversationUnreadMessageCountCleared(long callbackId, String fromConversationID, int conversationType, int callbackIdx, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }
                ZIMConversationUnreadMessageCountClearedCallback clearedCallback = zim.conversationUnreadMessageCountClearedCallbacks.get(callbackIdx);
                if (clearedCallback == null) return;

                ZIMError errorInfo = new ZIMError();
                errorInfo.setMessage(errorMessage);
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                clearedCallback.onConversationUnreadMessageCountCleared(fromConversationID, ZIMConversationType.getZIMConversationType(conversationType), errorInfo);
                // Removed only after the callback has returned normally.
                zim.conversationUnreadMessageCountClearedCallbacks.remove(callbackIdx);
            }
        });
    }

    /**
     * Paging inputs, including count, reverse, nextMessageID, timestamp, orderKey and
     * nextConversationSeq, pass straight through to the native side along with the callbackIdx
     * that onMessageQueried later uses.
     */
    public static native int queryHistoryMessage(long handle, String conversationID, int type, int count, boolean reverse, long nextMessageID, long timestamp, long orderKey, long nextConversationSeq, int callbackIdx);
    /**
     * Returns a page of history messages parsed from a JSON array. A malformed array yields an
     * empty list, and entries with type -1 are skipped.
     */
    public static void onMessageQueried(long callbackId, String fromConversationID, int conversationType, int callbackIdx, String messageJson, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }
                ZIMMessageQueriedCallback clearedCallback = zim.messageQueriedCallbacks.get(callbackIdx);
                if (clearedCallback == null) return;

                JSONArray messageArrayJson = getJsonArray(messageJson);
                try {
                    ArrayList<ZIMMessage> messageList = getZIMMessageListFromJson(messageArrayJson);
                    ZIMError errorInfo = new ZIMError();
                    errorInfo.setMessage(errorMessage);
                    errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    // The conversation ID and type are echoed back alongside the parsed list, so
                    // the callback can tell which query the page belongs to.
                    clearedCallback.onMessageQueried(fromConversationID, ZIMConversationType.getZIMConversationType(conversationType), messageList,errorInfo);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onMessageQueried] Can not parse the message!");
                    throw new RuntimeException("[ZIM] [onMessageQueried] error");
                } finally {
                    zim.messageQueriedCallbacks.remove(callbackIdx);
                }
            }
        });
    }

    public static native int queryConversationList(long handle, long nextConversationSeq, int count);
    /**
     * Every conversation in the array must contain type, unreadMessageCount, orderKey, a
     * lastMessage object and notificationStatus. A missing field raises JSONException, which is
     * logged and rethrown, while the finally block still clears the slot.
     */
    public static void onConversationListQueried(long callbackId, int callbackIdx, String conversationListJson, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }
                ZIMConversationListQueriedCallback clearedCallback = zim.conversationListQueriedCallbacks.get(callbackIdx);
                if (clearedCallback == null) return;

                // Unparseable text yields an empty array and so an empty conversation list, with
                // the mapped error still delivered.
                JSONArray conversationArrayJson = getJsonArray(conversationListJson);
                try {
                    ArrayList<ZIMConversation> conversationList = getZIMConversationArrayFromJson(conversationArrayJson);
                    ZIMError errorInfo = new ZIMError();
                    errorInfo.setMessage(errorMessage);
                    errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    clearedCallback.onConversationListQueried(conversationList, errorInfo);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onConversationListQueried] Can not parse the message!");
                    throw new RuntimeException("[ZIM] [onConversationListQueried] error");
                } finally {
                    zim.conversationListQueriedCallbacks.remove(callbackIdx);
                }
            }
        });
    }

    /**
     * Each change entry needs an int event and a conversation object. That conversation's
     * lastMessage is parsed under the full message rules, so one bad message fails the whole
     * change event.
     */
    public static void onConversationChanged(long callbackId, String conversationChangeInfoListJson) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }
                // Broadcast path: the shared eventHandler is used instead of any per-call map.
                ZIMEventHandler eventHandler = zim.eventHandler;
                if (eventHandler == null) return;
                JSONArray conversationChangeInfoArrayJson = getJsonArray(conversationChangeInfoListJson);
                try {
                    ArrayList<ZIMConversationChangeInfo> conversationList = getZIMConversationChangeInfoArrayFromJson(conversationChangeInfoArrayJson);
                    eventHandler.onConversationChanged(zim, conversationList);
                } catch (JSONException e) {
                    Log.e("ZIM", "[onConversationChanged] Can not parse the message!");
                    throw new RuntimeException("[ZIM] [onConversationChanged] error");
                }
            }
        });
    }

    public static native int setConversationNotificationStatus(long handel, int type, String conversationID, int notificationStatus);
    /**
     * A pure status result. The conversation ID and type are echoed back with the mapped error.
     */
    public static void onConversationNotificationStatusSet(long callbackId, String conversationID, int type, int callbackIdx, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }
                ZIMConversationNotificationStatusSetCallback callback = zim.conversationNotificationStatusSetCallbacks.get(callbackIdx);
                if (callback == null) return;

                ZIMError errorInfo = new ZIMError();
                errorInfo.setMessage(errorMessage);
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                callback.onConversationNotificationStatusSet(conversationID, ZIMConversationType.getZIMConversationType(type), errorInfo);
                zim.conversationNotificationStatusSetCallbacks.remove(callbackIdx);
            }
        });
    }

    public static native int deleteConversation(long handel, String conversationID, int conversationType, boolean forced);
    /**
     * Result of a conversation delete, echoed with its ID and type. The slot is removed after the
     * callback returns.
     */
    public static void onConversationDeleted(long callbackId, String conversationID, int type, int callbackIdx, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }
                ZIMConversationDeletedCallback callback = zim.conversationDeletedCallbacks.get(callbackIdx);
                if (callback == null) return;
                ZIMError errorInfo = new ZIMError();
                errorInfo.setMessage(errorMessage);
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                callback.onConversationDeleted(conversationID, ZIMConversationType.getZIMConversationType(type), errorInfo);
                zim.conversationDeletedCallbacks.remove(callbackIdx);
            }
        });
    }

    /**
     * A broadcast event carrying one int count, forwarded unchanged to the event handler.
     */
    public static void onConversationTotalUnreadMessageCountUpdated(long callbackId, int totalUnreadMessageCount) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) {
                    return;
                }
                ZIMEventHandler eventHandler = zim.eventHandler;
                if (eventHandler == null) return;
                eventHandler.onConversationTotalUnreadMessageCountUpdated(zim, totalUnreadMessageCount);
            }
        });
    }

    // room
    public static native int createRoom(long handle, String roomID, HashMap<String, String> roomAttributes, int advancedConfig, String roomName, int callbackIdx);
    /**
     * Builds a ZIMRoomFullInfo from just roomID and roomName. Every other field keeps the value
     * left by the new ZIMRoomInfo and ZIMRoomFullInfo constructors.
     */
    public static void onRoomCreated(long callbackId, int callbackIdx, String roomID, String roomName, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMRoomCreatedCallback callback = zim.roomCreatedCallbacks.get(callbackIdx);
            if (callback == null) return;
            ZIMRoomInfo baseInfo = new ZIMRoomInfo();
            baseInfo.roomID = roomID;
            baseInfo.roomName = roomName;
            ZIMRoomFullInfo roomFullInfo = new ZIMRoomFullInfo();
            roomFullInfo.baseInfo = baseInfo;
            ZIMError errorInfo = new ZIMError();
            // The error is built after the room info but before the callback, so both arrive in
            // the single onRoomCreated call.
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onRoomCreated(roomFullInfo, errorInfo);
            zim.roomCreatedCallbacks.remove(callbackIdx);
        });
    }

    public static native int joinRoom(long handle, String roomID);
    /**
     * Same construction as onRoomCreated. Only the map, roomJoinedCallbacks, and the callback
     * method differ.
     */
    public static void onRoomJoined(long callbackId, int callbackIdx, String roomID, String roomName, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMRoomJoinedCallback callback = zim.roomJoinedCallbacks.get(callbackIdx);
            if (callback == null) return;
            ZIMRoomInfo baseInfo = new ZIMRoomInfo();
            baseInfo.roomID = roomID;
            baseInfo.roomName = roomName;
            ZIMRoomFullInfo roomFullInfo = new ZIMRoomFullInfo();
            roomFullInfo.baseInfo = baseInfo;
            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onRoomJoined(roomFullInfo, errorInfo);
            zim.roomJoinedCallbacks.remove(callbackIdx);
        });
    }

    public static native int enterRoom(long handle, String roomID, HashMap<String, String> roomAttributes, int advancedConfig, String roomName, int callbackIdx);
    /**
     * Same construction again for entering a room, reading roomEnteredCallbacks.
     */
    public static void onRoomEntered(long callbackId, int callbackIdx, String roomID, String roomName, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMRoomEnteredCallback callback = zim.roomEnteredCallbacks.get(callbackIdx);
            if (callback == null) return;
            ZIMRoomInfo baseInfo = new ZIMRoomInfo();
            baseInfo.roomID = roomID;
            baseInfo.roomName = roomName;
            ZIMRoomFullInfo roomFullInfo = new ZIMRoomFullInfo();
            roomFullInfo.baseInfo = baseInfo;
            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onRoomEntered(roomFullInfo, errorInfo);
            zim.roomEnteredCallbacks.remove(callbackIdx);
        });
    }

    public static native int leaveRoom(long handle, String roomID);
    /**
     * Completes leaving a room with the echoed roomID and the mapped error.
     */
    public static void onRoomLeft(long callbackId, String roomID, int callbackIdx, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            // remove both returns the stored callback and clears the slot, so a repeated delivery
            // for the same callbackIdx finds nothing and returns early.
            ZIMRoomLeftCallback callback = zim.roomLeftCallbacks.remove(callbackIdx);
            if (callback == null) return;
            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onRoomLeft(roomID, errorInfo);
            zim.roomLeftCallbacks.remove(callbackIdx);
        });
    }

    public static native int queryRoomMember(long handle, String roomID, int count, String nextFlag);
    /**
     * Returns one page of room members. nextFlag comes back as a String, the same type
     * queryRoomMember takes for its nextFlag argument.
     */
    public static void onMemberQueried(long callbackId, String roomID, int callbackIdx, String memberList, String nextFlag, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMRoomMemberQueriedCallback callback = zim.roomMemberQueriedCallbacks.get(callbackIdx);
            if (callback == null) return;
            // Member entries need only userID and userName, and these become null when absent.
            // Parsing fails only when an element is not a JSON object.
            JSONArray memberListJson = getJsonArray(memberList);
            try {
                ArrayList<ZIMUserInfo> zimUserInfos = getZIMUserInfoListFromJson(memberListJson);
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                callback.onRoomMemberQueried(roomID, zimUserInfos, nextFlag, errorInfo);
            } catch (JSONException e) {
                Log.e("ZIM", "[onMemberQueried] Can not parse the user info!");
                throw new RuntimeException("[ZIM] [onMemberQueried] error");
            } finally {
                zim.roomMemberQueriedCallbacks.remove(callbackIdx);
            }
        });
    }

    public static native int queryRoomOnlineMemberCount(long handel, String roomID);
    /**
     * The count arrives as a plain int and is forwarded with the roomID. The callback map here is
     * onlineCountQueriedCallbacks.
     */
    public static void onRoomOnlineMemberCountQueried(long callbackId, String roomID, int callbackIdx, int count, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMRoomOnlineMemberCountQueriedCallback callback = zim.onlineCountQueriedCallbacks.get(callbackIdx);
            if (callback == null) return;
            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onRoomOnlineMemberCountQueried(roomID, count, errorInfo);
            zim.onlineCountQueriedCallbacks.remove(callbackIdx);
        });
    }
    /**
     * A broadcast event. Members are parsed with getZIMUserInfoListFromJson, whose fields default
     * to null, so a member without a name still reaches the handler.
     */
    public static void onRoomMemberJoined(long callbackId, String memberList, String roomID) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMEventHandler callback = zim.eventHandler;
            if (callback == null) return;
            JSONArray memberListJson = getJsonArray(memberList);
            try {
                ArrayList<ZIMUserInfo> zimUserInfos = getZIMUserInfoListFromJson(memberListJson);
                callback.onRoomMemberJoined(zim, zimUserInfos, roomID);
            } catch (JSONException e) {
                Log.e("ZIM", "[onRoomMemberJoined] Can not parse the user info!");
                throw new RuntimeException("[ZIM] [onRoomMemberJoined] error");
            }
        });
    }
    /**
     * Mirror of onRoomMemberJoined, for members leaving a room.
     */
    public static void onRoomMemberLeft(long callbackId, String memberList, String roomID) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMEventHandler callback = zim.eventHandler;
            if (callback == null) return;
            JSONArray memberListJson = getJsonArray(memberList);
            try {
                ArrayList<ZIMUserInfo> zimUserInfos = getZIMUserInfoListFromJson(memberListJson);
                callback.onRoomMemberLeft(zim, zimUserInfos, roomID);
            } catch (JSONException e) {
                Log.e("ZIM", "[onRoomMemberLeft] Can not parse the user info!");
                throw new RuntimeException("[ZIM] [onRoomMemberLeft] error");
            }
        });
    }

    /**
     * Sends a map of attributes with three flags. setRoomAttributes takes a callbackIdx, while the
     * batch begin and end calls take none.
     */
    public static native int setRoomAttributes(long handle, HashMap<String, String> roomAttributes, int callbackIdx, boolean isDeleteAfterOwnerLeft, boolean isForce, boolean isOwner, String roomID);
    public static native int beginRoomAttributesBatchOperation(long handle, String roomID, boolean isDeleteAfterOwnerLeft, boolean isForce, boolean isOwner);
    public static native int endRoomAttributesBatchOperation(long handle, String roomID);
    /**
     * errorKeys arrives as an ArrayList, so no JSON parsing is needed.
     */
    public static void onRoomAttributesOperated(long callbackId, String roomID, int callbackIdx, ArrayList<String> errorKeys, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            // As in onRoomLeft, remove fetches and clears the slot in one step.
            ZIMRoomAttributesOperatedCallback callback = zim.roomAttributesOperatedCallbacks.remove(callbackIdx);
            if (callback == null) return;
            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onRoomAttributesOperated(roomID, errorKeys, errorInfo);
            zim.roomAttributesOperatedCallbacks.remove(callbackIdx);
        });
    }
    /**
     * Batch result, echoing the roomID with the mapped error.
     */
    public static void onRoomAttributesBatchOperated(long callbackId, String roomID, int callbackIdx, int errorCode, String errorMessage) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMRoomAttributesBatchOperatedCallback callback = zim.roomAttributesBatchOperatedCallbacks.get(callbackIdx);
            if (callback == null) return;
            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onRoomAttributesBatchOperated(roomID, errorInfo);
            zim.roomAttributesBatchOperatedCallbacks.remove(callbackIdx);
        });
    }
    public static native int deleteRoomAttributes(long handle, List<String> keys, boolean isForced, String roomID);
    public static native int queryRoomAllAttributes(long handle, String roomID);
    /**
     * The attributes arrive as a JSON array of key/value objects and become a HashMap. Duplicate
     * keys collapse to the last value; for example, entries k=1 then k=2 give {k=2}.
     */
    public static void onAllAttributesQueried(long callbackId, String roomID, String roomAttributes, int errorCode, String errorMessage, int callbackIdx) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMRoomAttributesQueriedCallback callback = zim.roomAllAttributesQueriedCallbacks.get(callbackIdx);
            if (callback == null) return;
            JSONArray geAllAttributesJson = getJsonArray(roomAttributes);
            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                HashMap<String,String> attributes = getZIMAttributesFromJson(geAllAttributesJson);
                callback.onRoomAttributesQueried(roomID, attributes, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onRoomAttributesQueried] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onRoomAttributesQueried] error");
            } finally {
                // The slot is cleared even when parsing or the callback throws, because removal
                // sits in finally.
                zim.roomAllAttributesQueriedCallbacks.remove(callbackIdx);
            }
        });
    }

    /**
     * A single attribute change event with one action code and a key/value array.
     */
    public static void onRoomAttributesUpdated(long callbackId, String updateInfoArrJson, int action,  String roomID) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            //zim is destroyed before doing anything
            if (zim == null) return;
            ZIMEventHandler handler = zim.eventHandler;
            if (handler == null) return;
            ZIMRoomAttributesUpdateInfo updateInfos = new ZIMRoomAttributesUpdateInfo();
            updateInfos.action = ZIMRoomAttributesUpdateAction.getZIMRoomAttributesUpdateAction(action);
            try {
                // If an array element lacks key or value, the JSONException is printed and the
                // handler is still called, with roomAttributes as the new
                // ZIMRoomAttributesUpdateInfo left it.
                updateInfos.roomAttributes = getZIMAttributesFromJson(getJsonArray(updateInfoArrJson));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            handler.onRoomAttributesUpdated(zim, updateInfos, roomID);
        });
    }
    /**
     * The list is cast to ArrayList for the handler, so the caller must pass an ArrayList
     * instance. Any other List implementation fails with ClassCastException inside the posted
     * task.
     */
    public static void onRoomAttributesBatchUpdated(long callbackId, List<ZIMRoomAttributesUpdateInfo> updateInfos, String roomID) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            //zim is destroyed before doing anything
            if (zim == null) return;
            ZIMEventHandler handler = zim.eventHandler;
            if (handler == null) return;
            handler.onRoomAttributesBatchUpdated(zim, (ArrayList<ZIMRoomAttributesUpdateInfo>) updateInfos, roomID);
        });
    }

    // call
    public static void onCallInvitationReceived(long callbackId, String roomID, ZIMCallInvitationReceivedInfo info) {
        // Call events arrive with their info objects already built, so they are forwarded as they
        // are. The handler takes info before roomID, the reverse of this method's argument order.
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            //zim is destroyed before doing anything
            if (zim == null) return;
            ZIMEventHandler handler = zim.eventHandler;
            if (handler == null) return;
            handler.onCallInvitationReceived(zim, info, roomID);
        });
    }
    /**
     * Forwarded like the received event, for a cancellation.
     */
    public static void onCallInvitationCancelled(long callbackId, String roomID, ZIMCallInvitationCancelledInfo info) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            //zim is destroyed before doing anything
            if (zim == null) return;
            ZIMEventHandler handler = zim.eventHandler;
            if (handler == null) return;
            handler.onCallInvitationCancelled(zim, info, roomID);
        });
    }
    /**
     * Forwarded like the received event, for an acceptance.
     */
    public static void onCallInvitationAccepted(long callbackId, String roomID, ZIMCallInvitationAcceptedInfo info) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            //zim is destroyed before doing anything
            if (zim == null) return;
            ZIMEventHandler handler = zim.eventHandler;
            if (handler == null) return;
            handler.onCallInvitationAccepted(zim, info, roomID);
        });
    }
    /**
     * Forwarded like the received event, for a rejection.
     */
    public static void onCallInvitationRejected(long callbackId, String roomID, ZIMCallInvitationRejectedInfo info) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            //zim is destroyed before doing anything
            if (zim == null) return;
            ZIMEventHandler handler = zim.eventHandler;
            if (handler == null) return;
            handler.onCallInvitationRejected(zim, info, roomID);
        });
    }
    /**
     * The timeout event carries only the roomID.
     */
    public static void onCallInvitationTimeout(long callbackId, String roomID) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            //zim is destroyed before doing anything
            if (zim == null) return;
            ZIMEventHandler handler = zim.eventHandler;
            if (handler == null) return;
            handler.onCallInvitationTimeout(zim, roomID);
        });
    }
    /**
     * Invitees come as an ArrayList of user IDs and are passed before roomID.
     */
    public static void onCallInviteesAnsweredTimeout(long callbackId, String roomID, ArrayList<String> invitees) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            //zim is destroyed before doing anything
            if (zim == null) return;
            ZIMEventHandler handler = zim.eventHandler;
            if (handler == null) return;
            handler.onCallInviteesAnsweredTimeout(zim, invitees, roomID);
        });
    }
    /**
     * These call natives take no callbackIdx argument, unlike createRoom or enterRoom, which pass
     * one explicitly.
     */
    public static native int callInvite(long handle, List<String> invitees, int timeout, String extendedData);
    public static native int callCancel(long handle, List<String> invitees, String callID, String extendedData);
    public static native int callAccept(long handle, String callID, String extendedData);
    public static native int callReject(long handle, String callID, String extendedData);
    /**
     * Builds a ZIMCallInvitationSentInfo from the timeout and the invitees that failed. The map
     * read here is callInvitationSentCallback, with a singular name.
     */
    public static void onCallInvitationSent(long callbackId, String roomID, int timeout, String errorUserList, int errorCode, String errorMessage, int callbackIdx) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMCallInvitationSentCallback callback = zim.callInvitationSentCallback.get(callbackIdx);
            if (callback == null) return;
            // Each failed invitee entry must hold a numeric state. A string that does not parse as
            // an array gives an empty errorInvitees list.
            JSONArray errorUserJson = getJsonArray(errorUserList);
            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                ArrayList<ZIMCallUserInfo> errorUserInfos = getZIMCallUserInfoListFromJson(errorUserJson);
                ZIMCallInvitationSentInfo info = new ZIMCallInvitationSentInfo();
                // The timeout echoed by the native side is stored unchanged alongside the parsed
                // failures.
                info.timeout = timeout;
                info.errorInvitees = errorUserInfos;
                callback.onCallInvitationSent(roomID, info, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onCallInvitationSent] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onCallInvitationSent] error");
            } finally {
                zim.callInvitationSentCallback.remove(callbackIdx);
            }
        });
    }
    /**
     * As in onLoggedIn, a missing callback does not stop the slot removal. Invitees arrive as an
     * ArrayList and are passed on unchanged.
     */
    public static void onCallCancelSent(long callbackId, String roomID, ArrayList<String> invitees, int errorCode, String errorMessage, int callbackIdx) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMCallCancelSentCallback callback = zim.callCancelSentCallback.get(callbackIdx);
            if (callback != null) {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                callback.onCallCancelSent(roomID, invitees, errorInfo);
            }
            zim.callCancelSentCallback.remove(callbackIdx);
        });
    }
    /**
     * Same tolerant pattern: the callback runs only if present, and the slot is cleared in both
     * cases.
     */
    public static void onCallAcceptanceSent(long callbackId, String roomID, int errorCode, String errorMessage, int callbackIdx) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMCallAcceptanceSentCallback callback = zim.callAcceptanceSentCallback.get(callbackIdx);
            if (callback != null) {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                callback.onCallAcceptanceSent(roomID, errorInfo);
            }
            zim.callAcceptanceSentCallback.remove(callbackIdx);
        });
    }
    /**
     * Same tolerant pattern for the rejection result.
     */
    public static void onCallRejectionSent(long callbackId, String roomID, int errorCode, String errorMessage, int callbackIdx) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zim = ZIMImpl.getInstance(callbackId);
            if (zim == null) {
                return;
            }
            ZIMCallRejectionSentCallback callback = zim.callRejectionSentCallback.get(callbackIdx);
            if (callback != null) {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                callback.onCallRejectionSent(roomID, errorInfo);
            }
            zim.callRejectionSentCallback.remove(callbackIdx);
        });
    }
    public static native int uploadLog(long handle);
    /**
     * Same tolerant pattern for a log upload; only an error is reported.
     */
    public static void onLogUploaded(long callbackId, int errorCode, String errorMessage, int callbackIdx) {
        ZIMImpl.uiHandler.post(new Runnable() {
            @Override
            public void run() {
                ZIMImpl zim = ZIMImpl.getInstance(callbackId);
                if (zim == null) return;

                ZIMLogUploadedCallback logUploadedCallback = zim.logUploadedCallbacks.get(callbackIdx);
                if (logUploadedCallback != null) {
                    ZIMError errorInfo = new ZIMError();
                    errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                    errorInfo.setMessage(errorMessage);
                    logUploadedCallback.onLogUploaded(errorInfo);
                }
                zim.logUploadedCallbacks.remove(callbackIdx);
            }
        });
    }

    // helper functions
    private static JSONObject getJsonObject(String json) {
        // Parses a JSON object string. A JSONException yields an empty JSONObject, so callers
        // carry on and fail only on fields they read with throwing getters.
        JSONObject object;
        try {
            object = new JSONObject(json);
        } catch (JSONException e) {
            object = new JSONObject();
        }

        return object;
    }

    /**
     * Array counterpart of getJsonObject. Unparseable text yields an empty JSONArray, which every
     * list builder here turns into an empty list.
     */
    private static JSONArray getJsonArray(String json) {
        JSONArray object;
        try {
            object = new JSONArray(json);
        } catch (JSONException e) {
            object = new JSONArray();
        }

        return object;
    }

    /**
     * Returns null when the key is absent instead of throwing. Values that are present are
     * converted to their string form by getString.
     */
    private static String getJsonString(JSONObject json, String key) {
        String value;
        try {
            value = json.getString(key);
        } catch (JSONException e) {
            value = null;
        }

        return value;
    }

    /**
     * Missing or non-numeric values give 0, which the enum mappers then receive as a real code.
     * For example, a group without statusInfo gets getZIMGroupMessageNotificationStatus(0).
     */
    private static int getJsonInt(JSONObject json, String key) {
        int value;
        try {
            value = json.getInt(key);
        } catch (JSONException e) {
            value = 0;
        }

        return value;
    }

    /**
     * Same fallback to 0, for long values.
     */
    private static long getJsonLong(JSONObject json, String key) {
        long value;
        try {
            value = json.getLong(key);
        } catch (JSONException e) {
            value = 0;
        }

        return value;
    }

    /**
     * Declares JSONException, but both reads use getJsonString, so absent fields become null
     * rather than throwing.
     */
    private static ZIMUserInfo getZIMUserInfoFromJson(JSONObject inviter) throws JSONException {
        ZIMUserInfo userInfo = new ZIMUserInfo();
        userInfo.userID = getJsonString(inviter,"userID");
        userInfo.userName = getJsonString(inviter, "userName");

        return userInfo;
    }
    /**
     * Every array element must be a JSON object. getJSONObject throws on anything else and aborts
     * the whole list.
     */
    private static ArrayList<ZIMUserInfo> getZIMUserInfoListFromJson(JSONArray userList) throws JSONException {
        ArrayList<ZIMUserInfo> zimUserInfos = new ArrayList<>();
        for (int i = 0; i < userList.length(); i++) {
            ZIMUserInfo userInfo = getZIMUserInfoFromJson(userList.getJSONObject(i));
            zimUserInfos.add(userInfo);
        }

        return zimUserInfos;
    }

    /**
     * userID is optional, but state is read with getInt, so an entry without a numeric state
     * throws.
     */
    private static ArrayList<ZIMCallUserInfo> getZIMCallUserInfoListFromJson(JSONArray userList) throws JSONException {
        ArrayList<ZIMCallUserInfo> zimUserInfos = new ArrayList<>();
        for (int i = 0; i < userList.length(); i++) {
            JSONObject userJSONObject = userList.getJSONObject(i);
            ZIMCallUserInfo userInfo = new ZIMCallUserInfo();
            userInfo.userID = getJsonString(userJSONObject, "userID");
            userInfo.state = ZIMCallUserState.getZIMCallUserState(userJSONObject.getInt("state"));
            zimUserInfos.add(userInfo);
        }

        return zimUserInfos;
    }
    /**
     * Each entry requires both key and value. HashMap.put keeps the last value for a repeated key,
     * so the map can hold fewer entries than the array.
     */
    private static HashMap<String, String> getZIMAttributesFromJson(JSONArray roomAttributes) throws JSONException {
        HashMap<String, String> map = new HashMap<>();
        for (int i = 0; i < roomAttributes.length(); i++) {
            JSONObject item = roomAttributes.getJSONObject(i);
            map.put(item.getString("key"), item.getString("value"));
        }

        return map;
    }
    /**
     * Each element needs an int action and a groupAttributes array of key/value objects. This
     * differs from the group attribute event above, where set and delete arrive as two separate
     * arrays.
     */
    private static ArrayList<ZIMGroupAttributesUpdateInfo> getZIMGroupAttributesUpdateInfoListFromJson(JSONArray attributesInfos) throws JSONException {
        ArrayList<ZIMGroupAttributesUpdateInfo> list = new ArrayList<ZIMGroupAttributesUpdateInfo>();
        for (int i = 0; i < attributesInfos.length(); i++) {
            JSONObject attributeInfo = attributesInfos.getJSONObject(i);
            ZIMGroupAttributesUpdateInfo info = new ZIMGroupAttributesUpdateInfo();
            info.action = ZIMGroupAttributesUpdateAction.getZIMGroupAttributesUpdateAction(attributeInfo.getInt("action"));
            info.groupAttributes = getZIMAttributesFromJson(attributeInfo.getJSONArray("groupAttributes"));
            list.add(info);
        }

        return list;
    }
    /**
     * Reads statusInfo with getJsonInt, so an entry without it gets code 0, and names and IDs
     * become null when absent. Values are written into group.baseInfo without creating it here,
     * unlike getZIMGroupFullInfoFromJson, which assigns a new ZIMGroupInfo first.
     */
    private static ArrayList<ZIMGroup> getZIMGroupInfoListFromJson(JSONArray infoliArray) throws JSONException {
        ArrayList<ZIMGroup> zimGroupInfoArr = new ArrayList<>();
        for (int i = 0; i < infoliArray.length(); i++) {
            JSONObject groupInfoJson = infoliArray.getJSONObject(i);
            ZIMGroup group = new ZIMGroup();
            group.notificationStatus = ZIMGroupMessageNotificationStatus.getZIMGroupMessageNotificationStatus(getJsonInt(groupInfoJson, "statusInfo"));
            group.baseInfo.groupName = getJsonString(groupInfoJson, "groupName");
            group.baseInfo.groupID = getJsonString(groupInfoJson, "groupID");
            zimGroupInfoArr.add(group);
        }

        return zimGroupInfoArr;
    }

    /**
     * Both event and conversation are required. The nested conversation goes through
     * getZIMConversationFromJson with all of its rules.
     */
    private static ZIMConversationChangeInfo getZIMConversationChangeInfoFromJson(JSONObject obj) throws JSONException {
        ZIMConversationChangeInfo info = new ZIMConversationChangeInfo();
        info.event = ZIMConversationEvent.getZIMConversationEvent(obj.getInt("event"));
        info.conversation = getZIMConversationFromJson(obj.getJSONObject("conversation"));
        return info;
    }

    /**
     * The ID and name are optional. type, unreadMessageCount, orderKey, lastMessage and
     * notificationStatus are required.
     */
    private static ZIMConversation getZIMConversationFromJson(JSONObject obj) throws JSONException {
        ZIMConversation info = new ZIMConversation();
        info.conversationID = getJsonString(obj, "conversationID");
        info.conversationName = getJsonString(obj, "conversationName");
        info.type = ZIMConversationType.getZIMConversationType(obj.getInt("type"));
        info.unreadMessageCount = obj.getInt("unreadMessageCount");
        info.orderKey = obj.getLong("orderKey");
        // lastMessage goes through getZIMMessageFromJson, so it can be null when its type is -1,
        // or a media subtype when the type is a media one.
        info.lastMessage = getZIMMessageFromJson(obj.getJSONObject("lastMessage"));
        info.notificationStatus = ZIMConversationNotificationStatus.getZIMConversationNotificationStatus(obj.getInt("notificationStatus"));
        return info;
    }

    /**
     * Null results from getZIMMessageFromJson, which come from type -1, are skipped. For example,
     * three entries whose middle one has type -1 yield two messages.
     */
    private static ArrayList<ZIMMessage> getZIMMessageListFromJson(JSONArray messageJson) throws JSONException {
        ArrayList<ZIMMessage> messageList = new ArrayList<>();
        for (int i = 0; i < messageJson.length(); i++) {
            ZIMMessage message = getZIMMessageFromJson(messageJson.getJSONObject(i));
            if (message != null) {
                messageList.add(message);
            }
        }

        return messageList;
    }

    private static ArrayList<ZIMConversation> getZIMConversationArrayFromJson(JSONArray json) throws JSONException {
        ArrayList<ZIMConversation> conversationList = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject obj = json.getJSONObject(i);
            ZIMConversation info = getZIMConversationFromJson(obj);
            conversationList.add(info);
        }
        return conversationList;
    }

    private static ArrayList<ZIMConversationChangeInfo> getZIMConversationChangeInfoArrayFromJson(JSONArray json) throws JSONException {
        ArrayList<ZIMConversationChangeInfo> conversationChangeInfoList = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject obj = json.getJSONObject(i);
            ZIMConversationChangeInfo info = getZIMConversationChangeInfoFromJson(obj);
            conversationChangeInfoList.add(info);
        }
        return conversationChangeInfoList;
    }

    /**
     * Rebuilds one message from JSON. Every common field is read with a throwing getter before the
     * type check, so a payload missing any of them throws even when its type is -1.
     */
    private static ZIMMessage getZIMMessageFromJson(JSONObject messageJson) throws JSONException {
        int typeInt = messageJson.getInt("type");
        long messageID = messageJson.getLong("messageID");
        long timestamp = messageJson.getLong("timestamp");
        String senderUserID = getJsonString(messageJson, "senderUserID");
        long orderKey = messageJson.getLong("orderKey");
        long conversationSeq = messageJson.getLong("conversationSeq");
        int direction = messageJson.getInt("direction");
        long localMessageID = messageJson.getLong("localMessageID");
        int conversationType = messageJson.getInt("conversationType");
        int sentStatus = messageJson.getInt("sentStatus");
        String conversationID = getJsonString(messageJson, "conversationID");

        // text/command
        String text = getJsonString(messageJson, "message");
        // message and commandMessage are read for every type, but only the text, barrage and
        // command cases use them.
        String commandMessage = getJsonString(messageJson, "commandMessage");

        // A type of -1 ends parsing with null. List builders skip that null, while single-message
        // callers pass it on.
        if (typeInt == -1) return null;
        ZIMMessageType type = ZIMMessageType.getZIMMessageType(typeInt);
        // Text, command and barrage messages get their base fields one class up. UNKNOWN is a
        // plain ZIMMessage, so its fields live on its own class. Every other type goes to the
        // media parser.
        switch (type) {
            case TEXT: // text
                ZIMTextMessage textMessage = new ZIMTextMessage();
                textMessage.message = text;
                // setPrivateParam is resolved by argument type. messageID is a long, so the long
                // overload calls Field.setLong; type is an enum, so the Object overload calls
                // Field.set. Both write the field declared on the direct superclass of
                // ZIMTextMessage, and a field that is not found is only logged.
                setPrivateParam(textMessage, "messageID", messageID);
                setPrivateParam(textMessage, "type", type);
                setPrivateParam(textMessage, "senderUserID", senderUserID);
                setPrivateParam(textMessage, "timestamp", timestamp);
                setPrivateParam(textMessage, "localMessageID", localMessageID);
                setPrivateParam(textMessage, "conversationID", conversationID);
                setPrivateParam(textMessage, "conversationSeq", conversationSeq);
                setPrivateParam(textMessage, "conversationType", ZIMConversationType.getZIMConversationType(conversationType));
                setPrivateParam(textMessage, "orderKey", orderKey);
                setPrivateParam(textMessage, "direction", ZIMMessageDirection.getZIMMessageDirection(direction));
                setPrivateParam(textMessage, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(sentStatus));
                return textMessage;
            case COMMAND: // command
                ZIMCommandMessage commandZIMMessage = new ZIMCommandMessage();
                // The command payload travels as Base64 text. It is decoded with DEFAULT flags
                // into the byte array that the command message holds.
                commandZIMMessage.message = Base64.decode(commandMessage, Base64.DEFAULT);
                setPrivateParam(commandZIMMessage, "messageID", messageID);
                setPrivateParam(commandZIMMessage, "type", type);
                setPrivateParam(commandZIMMessage, "senderUserID", senderUserID);
                setPrivateParam(commandZIMMessage, "timestamp", timestamp);
                setPrivateParam(commandZIMMessage, "localMessageID", localMessageID);
                setPrivateParam(commandZIMMessage, "conversationID", conversationID);
                setPrivateParam(commandZIMMessage, "conversationSeq", conversationSeq);
                setPrivateParam(commandZIMMessage, "conversationType", ZIMConversationType.getZIMConversationType(conversationType));
                setPrivateParam(commandZIMMessage, "orderKey", orderKey);
                setPrivateParam(commandZIMMessage, "direction", ZIMMessageDirection.getZIMMessageDirection(direction));
                setPrivateParam(commandZIMMessage, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(sentStatus));
                return commandZIMMessage;

            case BARRAGE: // barrage
                ZIMBarrageMessage barrageMessage = new ZIMBarrageMessage();
                // Barrage messages reuse the plain message text, the same way text messages do.
                barrageMessage.message = text;
                setPrivateParam(barrageMessage, "messageID", messageID);
                setPrivateParam(barrageMessage, "type", type);
                setPrivateParam(barrageMessage, "senderUserID", senderUserID);
                setPrivateParam(barrageMessage, "timestamp", timestamp);
                setPrivateParam(barrageMessage, "localMessageID", localMessageID);
                setPrivateParam(barrageMessage, "conversationID", conversationID);
                setPrivateParam(barrageMessage, "conversationSeq", conversationSeq);
                setPrivateParam(barrageMessage, "conversationType", ZIMConversationType.getZIMConversationType(conversationType));
                setPrivateParam(barrageMessage, "orderKey", orderKey);
                setPrivateParam(barrageMessage, "direction", ZIMMessageDirection.getZIMMessageDirection(direction));
                setPrivateParam(barrageMessage, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(sentStatus));
                return barrageMessage;
            case UNKNOWN: {
                // Built with the UNKNOWN type directly. setCurrentPrivateParam targets fields
                // declared on ZIMMessage itself, because the object's class is ZIMMessage and not
                // a subclass.
                ZIMMessage defaultMessage = new ZIMMessage(ZIMMessageType.UNKNOWN);
                setCurrentPrivateParam(defaultMessage, "messageID", messageID);
                setCurrentPrivateParam(defaultMessage, "type", type);
                setCurrentPrivateParam(defaultMessage, "senderUserID", senderUserID);
                setCurrentPrivateParam(defaultMessage, "timestamp", timestamp);
                setCurrentPrivateParam(defaultMessage, "localMessageID", localMessageID);
                setCurrentPrivateParam(defaultMessage, "conversationID", conversationID);
                setCurrentPrivateParam(defaultMessage, "conversationSeq", conversationSeq);
                setCurrentPrivateParam(defaultMessage, "conversationType", ZIMConversationType.getZIMConversationType(conversationType));
                setCurrentPrivateParam(defaultMessage, "orderKey", orderKey);
                setCurrentPrivateParam(defaultMessage, "direction", ZIMMessageDirection.getZIMMessageDirection(direction));
                setCurrentPrivateParam(defaultMessage, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(sentStatus));
                return defaultMessage;
            }
            default:
                // Any type not handled above, such as image, video, audio and file, is rebuilt
                // from the same JSON by the media parser, which reads the common fields again.
                return getZIMMediaMessageFromJson(messageJson);
        }
    }

    /**
     * Rebuilds a media message. The common fields are read as in getZIMMessageFromJson, but the
     * file fields use non-throwing getters: a missing fileSize becomes 0, and missing paths or
     * URLs become null.
     */
    private static ZIMMediaMessage getZIMMediaMessageFromJson(JSONObject messageJson) throws JSONException {
        int typeInt = messageJson.getInt("type");
        long messageID = messageJson.getLong("messageID");
        long timestamp = messageJson.getLong("timestamp");
        String senderUserID = getJsonString(messageJson, "senderUserID");
        long orderKey = messageJson.getLong("orderKey");
        long conversationSeq = messageJson.getLong("conversationSeq");
        int direction = messageJson.getInt("direction");
        long localMessageID = messageJson.getLong("localMessageID");
        int conversationType = messageJson.getInt("conversationType");
        int sentStatus = messageJson.getInt("sentStatus");
        String conversationID = getJsonString(messageJson, "conversationID");

        // media
        String fileLocalPath = getJsonString(messageJson, "fileLocalPath");
        String fileUID = getJsonString(messageJson, "fileUid");
        String fileDownloadUrl = getJsonString(messageJson, "fileUrl");
        String fileName = getJsonString(messageJson, "fileName");
        // fileSize is read as an int through getJsonInt, so it goes to the int overloads of the
        // reflection setters.
        int fileSize = getJsonInt(messageJson, "fileSize");

        if (typeInt == -1) return null;
        ZIMMessageType type = ZIMMessageType.getZIMMessageType(typeInt);
        switch (type) {
            // For the four concrete media types, the file fields fileUID, fileName and fileSize
            // sit one class up, and the base message fields sit two classes up. The download URL
            // uses its public setter instead.
            case IMAGE: {
                ZIMImageMessage imageMessage = new ZIMImageMessage(fileLocalPath);
                setPrivateParam(imageMessage, "fileUID", fileUID);
                imageMessage.setFileDownloadUrl(fileDownloadUrl);
                setPrivateParam(imageMessage, "fileName", fileName);
                setPrivateParam(imageMessage, "fileSize", fileSize);
                imageMessage.setThumbnailDownloadUrl(getJsonString(messageJson, "thumbnailImageUrl"));
                // The thumbnail and large image local paths are written two levels up, while their
                // download URLs go through public setters.
                setSuperClassPrivateParam(imageMessage, "thumbnailLocalPath", getJsonString(messageJson, "thumbnailImageLocalPath"));
                imageMessage.setLargeImageDownloadUrl(getJsonString(messageJson, "largeImageUrl"));
                setSuperClassPrivateParam(imageMessage, "largeImageLocalPath", getJsonString(messageJson, "largeImageLocalPath"));
                setSuperClassPrivateParam(imageMessage, "messageID", messageID);
                setSuperClassPrivateParam(imageMessage, "type", type);
                setSuperClassPrivateParam(imageMessage, "senderUserID", senderUserID);
                setSuperClassPrivateParam(imageMessage, "timestamp", timestamp);
                setSuperClassPrivateParam(imageMessage, "localMessageID", localMessageID);
                setSuperClassPrivateParam(imageMessage, "conversationID", conversationID);
                setSuperClassPrivateParam(imageMessage, "conversationSeq", conversationSeq);
                setSuperClassPrivateParam(imageMessage, "conversationType", ZIMConversationType.getZIMConversationType(conversationType));
                setSuperClassPrivateParam(imageMessage, "orderKey", orderKey);
                setSuperClassPrivateParam(imageMessage, "direction", ZIMMessageDirection.getZIMMessageDirection(direction));
                setSuperClassPrivateParam(imageMessage, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(sentStatus));
                return imageMessage;
            }
            case VIDEO: {
                // The duration is read with getJsonInt and widened to long, so a missing
                // mediaDuration gives 0.
                long videoDuration = getJsonInt(messageJson, "mediaDuration");
                ZIMVideoMessage videoMessage = new ZIMVideoMessage(fileLocalPath, videoDuration);
                setPrivateParam(videoMessage, "fileUID", fileUID);
                videoMessage.setFileDownloadUrl(fileDownloadUrl);
                setPrivateParam(videoMessage, "fileName", fileName);
                setPrivateParam(videoMessage, "fileSize", fileSize);
                String videoFirstFrameLocalPath = getJsonString(messageJson, "videoFirstFrameLocalPath");
                String videoFirstFrameDownloadUrl = getJsonString(messageJson, "videoFirstFrameDownloadUrl");
                // The first frame path and URL are fields of the concrete video class itself, so
                // setCurrentPrivateParam is used for them.
                setCurrentPrivateParam(videoMessage, "videoFirstFrameLocalPath", videoFirstFrameLocalPath);
                setCurrentPrivateParam(videoMessage, "videoFirstFrameDownloadUrl", videoFirstFrameDownloadUrl);
                setSuperClassPrivateParam(videoMessage, "messageID", messageID);
                setSuperClassPrivateParam(videoMessage, "type", type);
                setSuperClassPrivateParam(videoMessage, "senderUserID", senderUserID);
                setSuperClassPrivateParam(videoMessage, "timestamp", timestamp);
                setSuperClassPrivateParam(videoMessage, "localMessageID", localMessageID);
                setSuperClassPrivateParam(videoMessage, "conversationID", conversationID);
                setSuperClassPrivateParam(videoMessage, "conversationSeq", conversationSeq);
                setSuperClassPrivateParam(videoMessage, "conversationType", ZIMConversationType.getZIMConversationType(conversationType));
                setSuperClassPrivateParam(videoMessage, "orderKey", orderKey);
                setSuperClassPrivateParam(videoMessage, "direction", ZIMMessageDirection.getZIMMessageDirection(direction));
                setSuperClassPrivateParam(videoMessage, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(sentStatus));
                return videoMessage;
            }
            case AUDIO: {
                // Audio reads its duration the same way video does.
                long audioDuration = getJsonInt(messageJson, "mediaDuration");
                ZIMAudioMessage audioMessage = new ZIMAudioMessage(fileLocalPath, audioDuration);
                setPrivateParam(audioMessage, "fileUID", fileUID);
                audioMessage.setFileDownloadUrl(fileDownloadUrl);
                setPrivateParam(audioMessage, "fileName", fileName);
                setPrivateParam(audioMessage, "fileSize", fileSize);
                setSuperClassPrivateParam(audioMessage, "messageID", messageID);
                setSuperClassPrivateParam(audioMessage, "type", type);
                setSuperClassPrivateParam(audioMessage, "senderUserID", senderUserID);
                setSuperClassPrivateParam(audioMessage, "timestamp", timestamp);
                setSuperClassPrivateParam(audioMessage, "localMessageID", localMessageID);
                setSuperClassPrivateParam(audioMessage, "conversationID", conversationID);
                setSuperClassPrivateParam(audioMessage, "conversationSeq", conversationSeq);
                setSuperClassPrivateParam(audioMessage, "conversationType", ZIMConversationType.getZIMConversationType(conversationType));
                setSuperClassPrivateParam(audioMessage, "orderKey", orderKey);
                setSuperClassPrivateParam(audioMessage, "direction", ZIMMessageDirection.getZIMMessageDirection(direction));
                setSuperClassPrivateParam(audioMessage, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(sentStatus));
                return audioMessage;
            }
            case FILE: {
                // File messages carry only the common media fields, with no extra paths or
                // durations.
                ZIMFileMessage fileMessage = new ZIMFileMessage(fileLocalPath);
                setPrivateParam(fileMessage, "fileUID", fileUID);
                fileMessage.setFileDownloadUrl(fileDownloadUrl);
                setPrivateParam(fileMessage, "fileName", fileName);
                setPrivateParam(fileMessage, "fileSize", fileSize);
                setSuperClassPrivateParam(fileMessage, "messageID", messageID);
                setSuperClassPrivateParam(fileMessage, "type", type);
                setSuperClassPrivateParam(fileMessage, "senderUserID", senderUserID);
                setSuperClassPrivateParam(fileMessage, "timestamp", timestamp);
                setSuperClassPrivateParam(fileMessage, "localMessageID", localMessageID);
                setSuperClassPrivateParam(fileMessage, "conversationID", conversationID);
                setSuperClassPrivateParam(fileMessage, "conversationSeq", conversationSeq);
                setSuperClassPrivateParam(fileMessage, "conversationType", ZIMConversationType.getZIMConversationType(conversationType));
                setSuperClassPrivateParam(fileMessage, "orderKey", orderKey);
                setSuperClassPrivateParam(fileMessage, "direction", ZIMMessageDirection.getZIMMessageDirection(direction));
                setSuperClassPrivateParam(fileMessage, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(sentStatus));
                return fileMessage;
            }
            case UNKNOWN: {
                // The UNKNOWN media case builds a bare ZIMMediaMessage. Its file fields are
                // therefore on the object's own class and its base fields one level up, each one
                // level shallower than in the concrete cases.
                ZIMMediaMessage defaultMessage = new ZIMMediaMessage(ZIMMessageType.UNKNOWN, fileLocalPath);
                setCurrentPrivateParam(defaultMessage, "fileUID", fileUID);
                defaultMessage.setFileDownloadUrl(fileDownloadUrl);
                setCurrentPrivateParam(defaultMessage, "fileName", fileName);
                setCurrentPrivateParam(defaultMessage, "fileSize", fileSize);
                setPrivateParam(defaultMessage, "messageID", messageID);
                setPrivateParam(defaultMessage, "type", type);
                setPrivateParam(defaultMessage, "senderUserID", senderUserID);
                setPrivateParam(defaultMessage, "timestamp", timestamp);
                setPrivateParam(defaultMessage, "localMessageID", localMessageID);
                setPrivateParam(defaultMessage, "conversationID", conversationID);
                setPrivateParam(defaultMessage, "conversationSeq", conversationSeq);
                setPrivateParam(defaultMessage, "conversationType", ZIMConversationType.getZIMConversationType(conversationType));
                setPrivateParam(defaultMessage, "orderKey", orderKey);
                setPrivateParam(defaultMessage, "direction", ZIMMessageDirection.getZIMMessageDirection(direction));
                setPrivateParam(defaultMessage, "sentStatus", ZIMMessageSentStatus.getZIMMessageSentStatus(sentStatus));
                return defaultMessage;
            }
        }

        // Reached when the type has no media case, for example a text payload handed straight to
        // this parser by a media callback.
        return null;
    }

    /**
     * userID, userName and nickname are optional, but role is read with getInt and must be
     * present. The JSON key is nickname while the field is memberNickname.
     */
    private static ZIMGroupMemberInfo getZIMGroupMemberInfoFromJson(JSONObject groupMemberInfoJson) throws JSONException {
        ZIMGroupMemberInfo groupMemberInfo = new ZIMGroupMemberInfo();
        groupMemberInfo.userID = getJsonString(groupMemberInfoJson, "userID");
        groupMemberInfo.userName = getJsonString(groupMemberInfoJson, "userName");
        groupMemberInfo.memberNickname = getJsonString(groupMemberInfoJson, "nickname");
        groupMemberInfo.memberRole = groupMemberInfoJson.getInt("role");
        return groupMemberInfo;
    }
    private static ArrayList<ZIMGroupMemberInfo> getZIMGroupMemberInfoListFromJson(JSONArray groupMemberListJson) throws JSONException {
        ArrayList<ZIMGroupMemberInfo> zimGroupMemberInfos = new ArrayList<>();
        for (int i = 0; i < groupMemberListJson.length(); i++) {
            ZIMGroupMemberInfo groupMemberInfo = getZIMGroupMemberInfoFromJson(groupMemberListJson.getJSONObject(i));
            zimGroupMemberInfos.add(groupMemberInfo);
        }

        return zimGroupMemberInfos;
    }

    /**
     * userID is optional, but reason is required, and a missing one throws.
     */
    private static ZIMErrorUserInfo getZIMErrorUserInfoFromJson(JSONObject errorUserInfoJson) throws JSONException {
        ZIMErrorUserInfo errorUserInfo = new ZIMErrorUserInfo();
        errorUserInfo.userID = getJsonString(errorUserInfoJson,"userID");
        errorUserInfo.reason =  errorUserInfoJson.getInt("reason");

        return errorUserInfo;
    }
    private static ArrayList<ZIMErrorUserInfo> getZIMErrorUserInfoListFromJson(JSONArray userList) throws JSONException {
        ArrayList<ZIMErrorUserInfo> zimErrorUserInfos = new ArrayList<>();
        for (int i = 0; i < userList.length(); i++) {
            ZIMErrorUserInfo userInfo = getZIMErrorUserInfoFromJson(userList.getJSONObject(i));
            zimErrorUserInfos.add(userInfo);
        }

        return zimErrorUserInfos;
    }

    /**
     * Creates the ZIMGroupInfo before filling it. status is required, while groupAttributes is
     * read as a string that itself holds a JSON array.
     */
    private static ZIMGroupFullInfo getZIMGroupFullInfoFromJson(JSONObject groupMemberInfoJson) throws JSONException {
        ZIMGroupFullInfo groupInfo = new ZIMGroupFullInfo();
        groupInfo.baseInfo = new ZIMGroupInfo();
        groupInfo.baseInfo.groupID = getJsonString(groupMemberInfoJson, "groupID");
        groupInfo.baseInfo.groupName = getJsonString(groupMemberInfoJson, "groupName");
        groupInfo.groupNotice = getJsonString(groupMemberInfoJson, "groupNotice");
        groupInfo.notificationStatus = ZIMGroupMessageNotificationStatus.getZIMGroupMessageNotificationStatus(groupMemberInfoJson.getInt("status"));
        // Text that fails to parse gives an empty attribute map. The loop applies the same
        // key/value rules as getZIMAttributesFromJson, so a repeated key keeps its last value.
        JSONArray groupAttributesJOSN = getJsonArray(getJsonString(groupMemberInfoJson, "groupAttributes"));

        HashMap<String,String> groupAttributes = new HashMap<>();
        for (int i = 0; i< groupAttributesJOSN.length(); i++) {
            JSONObject item = groupAttributesJOSN.getJSONObject(i);
            groupAttributes.put(item.getString("key"), item.getString("value"));
        }
        groupInfo.groupAttributes = groupAttributes;

        return groupInfo;
    }

    /**
     * Requires an operatedUserInfo object. The member parsed from it, including its required role,
     * becomes the operated user.
     */
    private static ZIMGroupOperatedInfo getZIMGroupOperatedInfoFromJson(JSONObject groupOperatedInfoJson) throws JSONException {
        ZIMGroupOperatedInfo operatedInfo = new ZIMGroupOperatedInfo();
        operatedInfo.operatedUserInfo = new ZIMGroupMemberInfo();
        operatedInfo.operatedUserInfo = getZIMGroupMemberInfoFromJson(groupOperatedInfoJson.getJSONObject("operatedUserInfo"));

        return operatedInfo;
    }

    public static native int createGroup(long handle, String groupName, String groupID, String groupNotice, List<String> userIDs, HashMap<String, String> groupAttributes, int callbackId);
    /**
     * Parses three payloads: the group, its members and the members that could not be added. Any
     * parse or callback failure is logged and rethrown, and finally clears the slot.
     */
    public static void onGroupCreated(long callbackId, String groupInfoJson, String groupMemberArrJson,String errorMembersJson, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupCreatedCallback callback = zimImpl.groupCreatedCallbacks.get(callbackIdx);
            if (callback == null) return;

            JSONObject groupInfo = getJsonObject(groupInfoJson);
            JSONArray groupMemberArr = getJsonArray(groupMemberArrJson);
            JSONArray errorMembers = getJsonArray(errorMembersJson);
            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                // groupInfo must contain an int status; the other fields follow
                // getZIMGroupFullInfoFromJson.
                ZIMGroupFullInfo groupFullInfo = getZIMGroupFullInfoFromJson(groupInfo);
                ArrayList<ZIMGroupMemberInfo> groupMemberInfos = getZIMGroupMemberInfoListFromJson(groupMemberArr);
                // A string that does not parse as an array gives an empty failure list; each
                // element that is present needs a numeric reason.
                ArrayList<ZIMErrorUserInfo> errorMemberList = ZIMBridge.getZIMErrorUserInfoListFromJson(errorMembers);
                callback.onGroupCreated(groupFullInfo, groupMemberInfos, errorMemberList, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onGroupCreated] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onGroupCreated] error");
            } finally {
                zimImpl.groupCreatedCallbacks.remove(callbackIdx);
            }
        });

    }

    public static native int dismissGroup(long handle, String groupID);
    /**
     * A scalar result. The slot is removed after the callback returns.
     */
    public static void onGroupDismissed(long callbackId, String groupID, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupDismissedCallback callback = zimImpl.groupDismissedCallbacks.get(callbackIdx);
            if (callback == null) return;

            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onGroupDismissed(groupID, errorInfo);
            zimImpl.groupDismissedCallbacks.remove(callbackIdx);
        });

    }

    public static native int joinGroup(long handle, String groupID);
    public static void onGroupJoined(long callbackId, String groupInfoJson, int errorCode, String errorMessage, int callbackIdx) {
        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupJoinedCallback callback = zimImpl.groupJoinedCallbacks.get(callbackIdx);
            if (callback == null) return;

            // groupInfoJson that fails to parse becomes an empty object, which then fails on the
            // required status and ends in the rethrown RuntimeException.
            JSONObject groupInfo = getJsonObject(groupInfoJson);
            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                ZIMGroupFullInfo groupFullInfo = getZIMGroupFullInfoFromJson(groupInfo);
                callback.onGroupJoined(groupFullInfo, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onGroupJoined] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onGroupJoined] error");
            } finally {
                zimImpl.groupJoinedCallbacks.remove(callbackIdx);
            }
        });
    }
    public static native int leaveGroup(long handle, String groupID);
    /**
     * A scalar result echoing the groupID.
     */
    public static void onGroupLeft(long callbackId, String groupID, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupLeftCallback callback = zimImpl.groupLeftCallbacks.get(callbackIdx);
            if (callback == null) return;

            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onGroupLeft(groupID, errorInfo);
            zimImpl.groupLeftCallbacks.remove(callbackIdx);

        });

    }
    public static native int inviteUsersIntoGroup(long handle, List<String> userIDs, String groupID);
    /**
     * Parses the added members and the failed invitees from two JSON arrays. An array that does
     * not parse simply gives an empty list.
     */
    public static void onGroupUsersInvited(long callbackId, String groupID,String groupMemberArrJson, String errorMembersJson, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupUsersInvitedCallback callback = zimImpl.groupUsersInvitedCallbacks.get(callbackIdx);
            if (callback == null) return;

            JSONArray groupMemberArr = getJsonArray(groupMemberArrJson);
            JSONArray errorMembers = getJsonArray(errorMembersJson);
            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                ArrayList<ZIMGroupMemberInfo> groupMemberInfos = getZIMGroupMemberInfoListFromJson(groupMemberArr);
                ArrayList<ZIMErrorUserInfo> errorMemberList = ZIMBridge.getZIMErrorUserInfoListFromJson(errorMembers);
                callback.onGroupUsersInvited(groupID, groupMemberInfos, errorMemberList, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onGroupUsersInvited] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onGroupUsersInvited] error");
            }  finally {
                zimImpl.groupUsersInvitedCallbacks.remove(callbackIdx);
            }

        });

    }
    public static native int kickoutGroupMember(long handle, List<String> userIDs, String groupID);
    /**
     * The kicked members arrive as an ArrayList of IDs and pass through as they are; only the
     * failed members are parsed from JSON. The map is groupMemberKickedoutCallbacks, while the
     * callback method is onGroupMemberKicked.
     */
    public static void onGroupMemberKickedout(long callbackId, String groupID,ArrayList<String> memberArrJson, String errorMembersJson, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupMemberKickedCallback callback = zimImpl.groupMemberKickedoutCallbacks.get(callbackIdx);
            if (callback == null) return;

            JSONArray errorMembers = getJsonArray(errorMembersJson);
            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                ArrayList<ZIMErrorUserInfo> errorMemberList = ZIMBridge.getZIMErrorUserInfoListFromJson(errorMembers);
                callback.onGroupMemberKicked(groupID, memberArrJson, errorMemberList, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onGroupMemberKickedout] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onGroupMemberKickedout] error");
            }  finally {
                zimImpl.groupMemberKickedoutCallbacks.remove(callbackIdx);
            }

        });

    }
    public static native int transferGroupOwner(long handle, String toUserID, String groupID);
    /**
     * Echoes the groupID and the new owner's userID with the mapped error.
     */
    public static void onGroupOwnerTransferred(long callbackId, String groupID,String userID, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupOwnerTransferredCallback callback = zimImpl.groupOwnerTransferredCallbacks.get(callbackIdx);
            if (callback == null) return;

            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onGroupOwnerTransferred(groupID, userID, errorInfo);
            zimImpl.groupOwnerTransferredCallbacks.remove(callbackIdx);

        });

    }
    public static native int setGroupMemberNickname(long handle, String nickname, String groupID, String userID);
    /**
     * Echoes the group, user and nickname with the mapped error.
     */
    public static void onGroupMemberNicknameUpdated(long callbackId, String groupID, String userID, String nickname, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupMemberNicknameUpdatedCallback callback = zimImpl.groupMemberNicknameUpdatedCallbacks.get(callbackIdx);
            if (callback == null) return;

            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onGroupMemberNicknameUpdated(groupID,userID, nickname, errorInfo);
            zimImpl.groupMemberNicknameUpdatedCallbacks.remove(callbackIdx);
        });
    }
    public static native int setGroupMemberRole(long handle, int role, String groupID, String userID);
    /**
     * role is forwarded as the raw int, not mapped to an enum.
     */
    public static void onGroupMemberRoleUpdated(long callbackId, String groupID, String userID, int role, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupMemberRoleUpdatedCallback callback = zimImpl.groupMemberRoleUpdatedCallbacks.get(callbackIdx);
            if (callback == null) return;

            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onGroupMemberRoleUpdated(groupID,userID, role, errorInfo);
            zimImpl.groupMemberRoleUpdatedCallbacks.remove(callbackIdx);
        });

    }
    public static native int updateGroupName(long handle, String groupName, String groupID);
    /**
     * Echoes the groupID and the new name with the mapped error.
     */
    public static void onGroupNameUpdated(long callbackId, String groupID, String groupName, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupNameUpdatedCallback callback = zimImpl.groupNameUpdatedCallbacks.get(callbackIdx);
            if (callback == null) return;

            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onGroupNameUpdated(groupID, groupName, errorInfo);
            zimImpl.groupNameUpdatedCallbacks.remove(callbackIdx);
        });

    }
    public static native int updateGroupNotice(long handle, String groupNotice, String groupID);
    /**
     * Echoes the groupID and the new notice with the mapped error.
     */
    public static void onGroupNoticeUpdated(long callbackId, String groupID, String groupNotice, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupNoticeUpdatedCallback callback = zimImpl.groupNoticeUpdatedCallbacks.get(callbackIdx);
            if (callback == null) return;

            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onGroupNoticeUpdated(groupID, groupNotice, errorInfo);
            zimImpl.groupNoticeUpdatedCallbacks.remove(callbackIdx);

        });
    }
    public static native int queryGroupInfo(long handle, String groupID);
    /**
     * Most group fields arrive here as separate arguments. Only groupAttributes is JSON, parsed as
     * an array of key/value objects, and status is mapped through the notification status enum.
     */
    public static void onGroupInfoQueried(long callbackId, String groupID, String groupName, String groupNotice, String groupAttributes, int status, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupInfoQueriedCallback callback = zimImpl.groupInfoQueriedCallbacks.get(callbackIdx);
            if (callback == null) return;

            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                ZIMGroupFullInfo groupFullInfo = new ZIMGroupFullInfo();
                groupFullInfo.baseInfo = new ZIMGroupInfo();
                groupFullInfo.baseInfo.groupID = groupID;
                groupFullInfo.baseInfo.groupName = groupName;
                groupFullInfo.groupNotice = groupNotice;
                groupFullInfo.notificationStatus = ZIMGroupMessageNotificationStatus.getZIMGroupMessageNotificationStatus(status);
                // Unparseable attribute text becomes an empty array and so an empty map; an
                // element without key or value throws.
                JSONArray groupAttributesJson = getJsonArray(groupAttributes);
                groupFullInfo.groupAttributes = ZIMBridge.getZIMAttributesFromJson(groupAttributesJson);
                callback.onGroupInfoQueried(groupFullInfo, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onGroupInfoQueried] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onGroupInfoQueried] error");
            }  finally {
                zimImpl.groupInfoQueriedCallbacks.remove(callbackIdx);
            }

        });

    }
    public static native int setGroupAttributes(long handle, HashMap<String, String> attributes, int callbackId, String groupID);
    /**
     * errorKeys arrives as an ArrayList, as in the room variant.
     */
    public static void onGroupAttributesOperated(long callbackId, String groupID, ArrayList<String> errorKeys, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupAttributesOperatedCallback callback = zimImpl.groupAttributesOperatedCallbacks.get(callbackIdx);
            if (callback == null) return;

            ZIMError errorInfo = new ZIMError();
            errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
            errorInfo.setMessage(errorMessage);
            callback.onGroupAttributesOperated(groupID, errorKeys, errorInfo);
            zimImpl.groupAttributesOperatedCallbacks.remove(callbackIdx);
        });

    }
    public static native int queryGroupAttributes(long handle, List<String> keys, String groupID);
    /**
     * Same key/value parsing as the room attribute query, where duplicate keys keep the last
     * value.
     */
    public static void onGroupAttributesQueried(long callbackId, String groupID, String groupAttributes, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupAttributesQueriedCallback callback = zimImpl.groupAttributesQueriedCallbacks.get(callbackIdx);
            if (callback == null) return;
            JSONArray groupAttributesJson = getJsonArray(groupAttributes);
            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                HashMap<String,String> attributes = getZIMAttributesFromJson(groupAttributesJson);
                callback.onGroupAttributesQueried(groupID, attributes, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onGroupAttributesQueried] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onGroupAttributesQueried] error");
            }  finally {
                zimImpl.groupAttributesQueriedCallbacks.remove(callbackIdx);
            }

        });

    }
    public static native int deleteGroupAttributes(long handle, List<String> keys, String groupID);
    public static native int queryGroupMemberList(long handle, String groupID, int count, int nextFlag);
    /**
     * nextFlag is an int here, while the room member query uses a String flag.
     */
    public static void onGroupMemberListQueried(long callbackId, String groupID, String groupMemberInfos, int nextFlag, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupMemberListQueriedCallback callback = zimImpl.groupMemberListQueriedCallbacks.get(callbackIdx);
            if (callback == null) return;
            JSONArray groupMemberInfoJson = getJsonArray(groupMemberInfos);
            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                ArrayList<ZIMGroupMemberInfo> groupMembersInfoArr = ZIMBridge.getZIMGroupMemberInfoListFromJson(groupMemberInfoJson);
                callback.onGroupMemberListQueried(groupID, groupMembersInfoArr, nextFlag, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onGroupMemberListQueried] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onGroupMemberListQueried] error");
            }  finally {
                zimImpl.groupMemberListQueriedCallbacks.remove(callbackIdx);
            }

        });
    }
    public static native int queryGroupMemberInfo(long handle, String userID, String groupID);
    /**
     * Parses a single member object, whose role is required.
     */
    public static void onGroupMemberInfoQueried(long callbackId, String groupMemberInfo, String groupID, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupMemberInfoQueriedCallback callback = zimImpl.groupMemberInfoQueriedCallbacks.get(callbackIdx);
            if (callback == null) return;
            JSONObject groupMemberInfoJson = getJsonObject(groupMemberInfo);
            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                ZIMGroupMemberInfo groupMemberInfoArr = ZIMBridge.getZIMGroupMemberInfoFromJson(groupMemberInfoJson);
                callback.onGroupMemberInfoQueried(groupID, groupMemberInfoArr, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onGroupMemberInfoQueried] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onGroupMemberInfoQueried] error");
            }  finally {
                zimImpl.groupMemberInfoQueriedCallbacks.remove(callbackIdx);
            }

        });
    }
    public static native int queryGroupList(long handle);
    /**
     * Each group entry reads statusInfo with a default of 0, so that field does not cause a
     * failure; an entry that is not a JSON object does.
     */
    public static void onGroupListQueried(long callbackId, String groupInfos, int errorCode, String errorMessage, int callbackIdx) {

        ZIMImpl.uiHandler.post(() -> {
            ZIMImpl zimImpl = ZIMImpl.getInstance(callbackId);
            if (zimImpl == null) return;
            ZIMGroupListQueriedCallback callback = zimImpl.groupListQueriedCallbacks.get(callbackIdx);
            if (callback == null) return;
            JSONArray groupInfoJson = getJsonArray(groupInfos);
            try {
                ZIMError errorInfo = new ZIMError();
                errorInfo.setCode(ZIMErrorCode.getZIMErrorCode(errorCode));
                errorInfo.setMessage(errorMessage);
                ArrayList<ZIMGroup> groupInfoArr = ZIMBridge.getZIMGroupInfoListFromJson(groupInfoJson);
                callback.onGroupListQueried(groupInfoArr, errorInfo);
            } catch (Exception e) {
                Log.e("ZIM", "[onGroupListQueried] Can not parse the info!");
                throw new RuntimeException("[ZIM] [onGroupListQueried] error");
            }  finally {
                zimImpl.groupListQueriedCallbacks.remove(callbackIdx);
            }

        });
    }

    public static native int queryGroupAllAttributes(long handle, String groupID);

    /**
     * Writes a field by name on the object's direct superclass through reflection, after
     * setAccessible lifts the access checks. getDeclaredField searches only that one class, so a
     * field declared elsewhere in the hierarchy is not found; the exception is logged and the
     * value is dropped.
     */
    private static void setPrivateParam(Object object, String param, Object value) {
        try {
            Class superclass = object.getClass().getSuperclass();
            if (superclass != null) {
                Field declaredField = superclass.getDeclaredField(param);
                declaredField.setAccessible(true);
                // Field.set unboxes wrapper values for primitive fields, so a boxed value reaches
                // a primitive field intact.
                declaredField.set(object, value);
            }
        } catch (Exception e) {
            Log.e("ZIM", "[setPrivateParam] " + e.getMessage());
        }
    }

    /**
     * Same as setPrivateParam, but on the object's own class. It is used when the concrete type
     * declares the field, as in the UNKNOWN cases and for the video first frame fields.
     */
    private static void setCurrentPrivateParam(Object object, String param, Object value) {
        try {
            Class currentClass = object.getClass();
            if (currentClass != null) {
                Field declaredField = currentClass.getDeclaredField(param);
                declaredField.setAccessible(true);
                declaredField.set(object, value);
            }
        } catch (Exception e) {
            Log.e("ZIM", "[setCurrentPrivateParam] " + e.getMessage());
        }
    }

    // sets a field declared two levels up the class hierarchy
    private static void setSuperClassPrivateParam(Object object, String param, Object value) {
        // There is no int or long overload, so primitives passed here are boxed. For example, a
        // long messageID becomes a Long, which Field.set unboxes into the long field.
        try {
            Class superclass = object.getClass().getSuperclass().getSuperclass();
            if (superclass != null) {
                Field declaredField = superclass.getDeclaredField(param);
                declaredField.setAccessible(true);
                declaredField.set(object, value);
            }
        } catch (Exception e) {
            Log.e("ZIM", "[setSuperClassPrivateParam] " + e.getMessage());
        }
    }

    /**
     * The int overload, chosen for fileSize in the UNKNOWN media case. Field.setInt also accepts
     * long, float and double fields through widening, but fails on a field declared as Integer.
     */
    private static void setCurrentPrivateParam(Object object, String param, int value) {
        try {
            Class currentClass = object.getClass();
            if (currentClass != null) {
                Field declaredField = currentClass.getDeclaredField(param);
                declaredField.setAccessible(true);
                declaredField.setInt(object, value);
            }
        } catch (Exception e) {
            Log.e("ZIM", "[setCurrentPrivateParam] " + e.getMessage());
        }
    }

    /**
     * The int overload of setPrivateParam, chosen for fileSize on the concrete media types, with
     * the same one-level-up lookup.
     */
    private static void setPrivateParam(Object object, String param, int value) {
        try {
            Class superclass = object.getClass().getSuperclass();
            if (superclass != null) {
                Field declaredField = superclass.getDeclaredField(param);
                declaredField.setAccessible(true);
                declaredField.setInt(object, value);
            }
        } catch (Exception e) {
            Log.e("ZIM", "[setPrivateParam] " + e.getMessage());
        }
    }

    /**
     * The long overload, chosen for messageID, timestamp, localMessageID, conversationSeq and
     * orderKey in the text, command, barrage and UNKNOWN media cases. setLong accepts long, float
     * and double fields.
     */
    private static void setPrivateParam(Object object, String param, long value) {
        try {
            Class superclass = object.getClass().getSuperclass();
            if (superclass != null) {
                Field declaredField = superclass.getDeclaredField(param);
                declaredField.setAccessible(true);
                declaredField.setLong(object, value);
            }
        } catch (Exception e) {
            Log.e("ZIM", "[setPrivateParam] " + e.getMessage());
        }
    }

}

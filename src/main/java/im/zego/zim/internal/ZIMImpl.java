/*
 * Implements the ZIM client API on top of a native instance reached through ZIMBridge. Each public
 * method defaults or flattens its entity arguments into primitives and strings, then passes them
 * to a bridge call together with the instance's native handle. Most bridge calls return an int
 * request id, and the caller's callback is filed under that id in a map kept for that operation.
 * Calls without a result callback, such as logout, destroy and beginRoomAttributesBatchOperation,
 * store nothing. A static concurrent map links each live native handle to its Java instance; the
 * constructor fills it and destroy empties it.
 */
package im.zego.zim.internal;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import im.zego.zim.ZIM;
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
import im.zego.zim.entity.ZIMBarrageMessage;
import im.zego.zim.entity.ZIMCacheConfig;
import im.zego.zim.entity.ZIMCallAcceptConfig;
import im.zego.zim.entity.ZIMCallCancelConfig;
import im.zego.zim.entity.ZIMCallInviteConfig;
import im.zego.zim.entity.ZIMCallRejectConfig;
import im.zego.zim.entity.ZIMCommandMessage;
import im.zego.zim.entity.ZIMConversationDeleteConfig;
import im.zego.zim.entity.ZIMConversationQueryConfig;
import im.zego.zim.entity.ZIMGroupAdvancedConfig;
import im.zego.zim.entity.ZIMGroupInfo;
import im.zego.zim.entity.ZIMGroupMemberQueryConfig;
import im.zego.zim.entity.ZIMLogConfig;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMMessageDeleteConfig;
import im.zego.zim.entity.ZIMMessageQueryConfig;
import im.zego.zim.entity.ZIMMessageSendConfig;
import im.zego.zim.entity.ZIMRoomAdvancedConfig;
import im.zego.zim.entity.ZIMRoomAttributesBatchOperationConfig;
import im.zego.zim.entity.ZIMRoomAttributesDeleteConfig;
import im.zego.zim.entity.ZIMRoomAttributesSetConfig;
import im.zego.zim.entity.ZIMRoomInfo;
import im.zego.zim.entity.ZIMRoomMemberQueryConfig;
import im.zego.zim.entity.ZIMTextMessage;
import im.zego.zim.entity.ZIMUserInfo;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMediaFileType;
import im.zego.zim.internal.util.ZIMLogUtil;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The constructor is private, so instances come only from createZIM, and only after the native
 * create call has returned a non-zero handle; each instance corresponds to exactly one native
 * handle.
 */
public final class ZIMImpl extends ZIM {
    /**
     * Shared by all instances and keyed by native handle: the constructor adds, getInstance reads
     * and destroy removes. As a ConcurrentHashMap, its put, get and remove calls can run from
     * different threads without external locking.
     */
    private static final ConcurrentHashMap<Long, ZIMImpl> zimHandleMap = new ConcurrentHashMap<>();
    /**
     * Bound to the main looper, so any Runnable posted through it runs on the Android main thread;
     * being static, it is shared by all instances.
     */
    public static final Handler uiHandler = new Handler(Looper.getMainLooper());
    /**
     * The context given to createZIM, which is never null here because createZIM rejects null
     * before construction.
     */
    public final Context context;
    /**
     * Native instance id from ZIMBridge.create, non-zero for every constructed instance and passed
     * as the first argument of every instance-level bridge call.
     */
    private final long handle;
    /**
     * Each map below pairs a request id returned by a bridge call with the callback supplied for
     * that request. They are plain HashMaps, so a put with an id already present replaces the
     * earlier callback, and a null callback is stored as a null value.
     */
    public final HashMap<Integer, ZIMLogUploadedCallback> logUploadedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMLoggedInCallback> loggedInCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMTokenRenewedCallback> tokenRenewedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMUsersInfoQueriedCallback> usersInfoQueriedCallbacks = new HashMap<>();
    /**
     * Filled by queryHistoryMessage.
     */
    public final HashMap<Integer, ZIMMessageQueriedCallback> messageQueriedCallbacks = new HashMap<>();
    /**
     * Shared by sendPeerMessage, sendRoomMessage and sendGroupMessage, so ids from all three kinds
     * of send land in this one map.
     */
    public final HashMap<Integer, ZIMMessageSentCallback> messageSentCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMMediaMessageSentCallback> mediaMessageSentCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMMediaDownloadedCallback> mediaDownloadedCallbacks = new HashMap<>();
    /**
     * Both createRoom overloads register here.
     */
    public final HashMap<Integer, ZIMRoomCreatedCallback> roomCreatedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMRoomJoinedCallback> roomJoinedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMRoomEnteredCallback> roomEnteredCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMRoomLeftCallback> roomLeftCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMRoomOnlineMemberCountQueriedCallback> onlineCountQueriedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMRoomMemberQueriedCallback> roomMemberQueriedCallbacks = new HashMap<>();
    /**
     * Used by both deleteMessages and deleteAllMessage.
     */
    public final HashMap<Integer, ZIMMessageDeletedCallback> messageDeletedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMConversationListQueriedCallback> conversationListQueriedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMConversationDeletedCallback> conversationDeletedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMConversationUnreadMessageCountClearedCallback> conversationUnreadMessageCountClearedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMConversationNotificationStatusSetCallback> conversationNotificationStatusSetCallbacks = new HashMap<>();
    /**
     * Shared by setRoomAttributes and deleteRoomAttributes.
     */
    public final HashMap<Integer, ZIMRoomAttributesOperatedCallback> roomAttributesOperatedCallbacks = new HashMap<>();
    /**
     * Filled only by endRoomAttributesBatchOperation; beginRoomAttributesBatchOperation registers
     * nothing.
     */
    public final HashMap<Integer, ZIMRoomAttributesBatchOperatedCallback> roomAttributesBatchOperatedCallbacks = new HashMap<>();
    /**
     * Filled by queryRoomAllAttributes.
     */
    public final HashMap<Integer, ZIMRoomAttributesQueriedCallback> roomAllAttributesQueriedCallbacks = new HashMap<>();
    /**
     * Both createGroup overloads register here.
     */
    public final HashMap<Integer, ZIMGroupCreatedCallback> groupCreatedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupDismissedCallback> groupDismissedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupJoinedCallback> groupJoinedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupLeftCallback> groupLeftCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupUsersInvitedCallback> groupUsersInvitedCallbacks = new HashMap<>();
    /**
     * Filled by kickGroupMembers, which calls the bridge's kickoutGroupMember; the three names
     * refer to the same operation.
     */
    public final HashMap<Integer, ZIMGroupMemberKickedCallback> groupMemberKickedoutCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupOwnerTransferredCallback> groupOwnerTransferredCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupNameUpdatedCallback> groupNameUpdatedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupNoticeUpdatedCallback> groupNoticeUpdatedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupInfoQueriedCallback> groupInfoQueriedCallbacks = new HashMap<>();
    /**
     * Shared by setGroupAttributes and deleteGroupAttributes.
     */
    public final HashMap<Integer, ZIMGroupAttributesOperatedCallback> groupAttributesOperatedCallbacks = new HashMap<>();
    /**
     * Shared by queryGroupAttributes and queryGroupAllAttributes.
     */
    public final HashMap<Integer, ZIMGroupAttributesQueriedCallback> groupAttributesQueriedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupMemberRoleUpdatedCallback> groupMemberRoleUpdatedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupMemberNicknameUpdatedCallback> groupMemberNicknameUpdatedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupMemberInfoQueriedCallback> groupMemberInfoQueriedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupListQueriedCallback> groupListQueriedCallbacks = new HashMap<>();
    public final HashMap<Integer, ZIMGroupMemberListQueriedCallback> groupMemberListQueriedCallbacks = new HashMap<>();
    /**
     * Each of the four call maps is filled by its matching method: callInvite, callCancel,
     * callAccept or callReject.
     */
    public final HashMap<Integer, ZIMCallInvitationSentCallback> callInvitationSentCallback = new HashMap<>();
    public final HashMap<Integer, ZIMCallCancelSentCallback> callCancelSentCallback = new HashMap<>();
    public final HashMap<Integer, ZIMCallAcceptanceSentCallback> callAcceptanceSentCallback = new HashMap<>();
    public final HashMap<Integer, ZIMCallRejectionSentCallback> callRejectionSentCallback = new HashMap<>();

    /**
     * Public, and set by setEventHandler; it holds whatever handler was set last, or null if none
     * was set or null was passed.
     */
    public ZIMEventHandler eventHandler;


    static {
        // Loads the native library when the class is initialized, which happens before any static
        // or instance method of this class can run.
        try {
            System.loadLibrary("ZIM");
        } catch (UnsatisfiedLinkError e) {
            // A load failure is only logged under the ZEGO tag and is not rethrown, so class
            // initialization still completes.
            Log.e("ZEGO", "Load ZIM native library failed!", e);
        }
    }

    public static String getVersion() {
        // Static and needs no instance; it forwards the bridge's version string.
        return ZIMBridge.getVersion();
    }

    public static ZIM createZIM(long appID, Context context) {
        // A null context is rejected before anything else runs, so neither the log util nor the
        // native side ever receives it.
        if (context == null) {
            throw new RuntimeException("Input application parameter abnormal");
        }
        // The log util gets the context first, so it is already set while ZIMBridge.create runs.
        ZIMLogUtil.setContext(context);
        // A handle of 0 means no native instance was made. In that case null is returned and
        // nothing is added to zimHandleMap, so callers must null-check the result.
        long handle = ZIMBridge.create(appID, context);
        if (handle != 0) {
            return new ZIMImpl(handle, context);
        } else {
            return null;
        }
    }

    /**
     * Process-wide setting: it is static and passes no handle, so it does not target any single
     * instance.
     */
    public static void setPushID(String pushID) {
        ZIMBridge.setPushID(pushID);
    }

    /**
     * Also process-wide. logConfig is dereferenced without a check, so it must be non-null; only
     * its path and size are forwarded.
     */
    public static void setLogConfig(ZIMLogConfig logConfig) {
        ZIMBridge.setLogConfig(logConfig.logPath, logConfig.logSize);
    }

    /**
     * Process-wide like setLogConfig; only cachePath is forwarded, and cacheConfig must be
     * non-null.
     */
    public static void setCacheConfig(ZIMCacheConfig cacheConfig) {
        ZIMBridge.setCacheConfig(cacheConfig.cachePath);
    }

    private ZIMImpl(long handle, Context context) {
        this.handle = handle;
        this.context = context;
        // Registering in the constructor makes every instance findable through getInstance from
        // the moment it exists until destroy.
        zimHandleMap.put(handle, this);
    }

    /**
     * Returns null for a handle that was never registered or was already destroyed, including 0,
     * which createZIM never registers.
     */
    public static ZIMImpl getInstance(long handle) {
        return zimHandleMap.get(handle);
    }

    @Override
    public void destroy() {
        // The entry is removed before the native destroy call, so a lookup by this handle during
        // or after destruction yields null.
        zimHandleMap.remove(handle);
        ZIMBridge.destroy(handle);
    }

    @Override
    public void uploadLog(ZIMLogUploadedCallback callback) {
        // This is the pattern for the async methods below: the bridge call starts the work and
        // returns a request id, and the callback is then filed under that id in the operation's
        // map.
        int requestUUID = ZIMBridge.uploadLog(handle);
        logUploadedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void setEventHandler(ZIMEventHandler eventHandler) {
        // Plain assignment: a later call replaces the earlier handler, and passing null clears it.
        this.eventHandler = eventHandler;
    }

    @Override
    public void login(ZIMUserInfo zimUserInfo, String token, ZIMLoggedInCallback zimLoggedInCallback) {
        // A null user info is replaced by a default ZIMUserInfo so that userID and userName can
        // still be read; that default object's field values are what get sent.
        if (null == zimUserInfo) {
            zimUserInfo = new ZIMUserInfo();
        }
        int requestUUID = ZIMBridge.login(handle, zimUserInfo.userID, zimUserInfo.userName, token);
        // The id is known only once the bridge call returns, so the callback can be filed only
        // afterwards.
        loggedInCallbacks.put(requestUUID, zimLoggedInCallback);
    }

    @Override
    public void logout() {
        // No request id is kept and no callback is taken.
        ZIMBridge.logout(handle);
    }

    @Override
    public void renewToken(String token, ZIMTokenRenewedCallback callback) {
        int requestUUID = ZIMBridge.renewToken(handle, token);
        tokenRenewedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryUsersInfo(List<String> userIDs, ZIMUsersInfoQueriedCallback callback) {
        // userIDs is passed to the bridge as given, with no null or empty check here.
        int requestUUID = ZIMBridge.queryUsersInfo(handle, userIDs);
        usersInfoQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void sendPeerMessage(ZIMMessage message, String toConversationID, ZIMMessageSendConfig messageSendConfig, ZIMMessageSentCallback callback) {
        // These defaults mean the bridge always receives a non-null string and a non-null array: a
        // text or barrage message leaves command empty, and a command message leaves content
        // empty.
        String content = "";
        byte[] command = new byte[0];

        // Command messages carry a binary payload, the others carry text
        switch (message.getType()) {
            // Text and barrage both fill content. Their message field must be non-null, because
            // content.getBytes() is called below; likewise a command message needs a non-null
            // array for command.length.
            case TEXT:
                content = ((ZIMTextMessage) message).message;
                break;
            case COMMAND:
                command = ((ZIMCommandMessage) message).message;
                break;
            case BARRAGE:
                content = ((ZIMBarrageMessage) message).message;
                break;
            // Any other message type throws before the bridge is called, so no request is made and
            // no callback is stored.
            default:
                throw new IllegalStateException("Unexpected value: " + message.getType());
        }

        ZIMMessageSendConfig config;
        // A missing config becomes a fresh ZIMMessageSendConfig with pushConfig forced to null, so
        // the push arguments below fall back to false and empty strings; priority is still read
        // from that default object.
        if (messageSendConfig == null) {
            config = new ZIMMessageSendConfig();
            config.pushConfig = null;
        } else {
            config = messageSendConfig;
        }

        // Lengths are passed alongside the data. The content length is counted in bytes of the
        // default charset, not in chars, so with Android's UTF-8 default "héllo" gives 6, not 5.
        // The command length is the array length, which is 0 for non-command messages. Push fields
        // are sent in extendedData, content, title order, and the boolean before them says whether
        // a push config was supplied.
        int requestUUID = ZIMBridge.sendPeerMessage(handle, command, content, content.getBytes().length, command.length, toConversationID,
                config.priority.value(), config.pushConfig != null, config.pushConfig != null ? config.pushConfig.extendedData : "", config.pushConfig != null ? config.pushConfig.content : "", config.pushConfig != null ? config.pushConfig.title : "", message.getType().value());
        messageSentCallbacks.put(requestUUID, callback);
    }

    @Override
    public void sendRoomMessage(ZIMMessage message, String toConversationID, ZIMMessageSendConfig messageSendConfig, ZIMMessageSentCallback callback) {
        // Same flattening as sendPeerMessage; only the bridge entry point differs, and the id goes
        // into the shared messageSentCallbacks map.
        String content = "";
        byte[] command = new byte[0];

        switch (message.getType()) {
            case TEXT:
                content = ((ZIMTextMessage) message).message;
                break;
            case COMMAND:
                command = ((ZIMCommandMessage) message).message;
                break;
            case BARRAGE:
                content = ((ZIMBarrageMessage) message).message;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + message.getType());
        }

        ZIMMessageSendConfig config;
        if (messageSendConfig == null) {
            config = new ZIMMessageSendConfig();
            config.pushConfig = null;
        } else {
            config = messageSendConfig;
        }
        // Same argument layout as the peer send, including the byte length of content and the push
        // fields in extendedData, content, title order.
        int requestUUID = ZIMBridge.sendRoomMessage(handle, command, content, content.getBytes().length, command.length, toConversationID,
                config.priority.value(), config.pushConfig != null, config.pushConfig != null ? config.pushConfig.extendedData : "", config.pushConfig != null ? config.pushConfig.content : "", config.pushConfig != null ? config.pushConfig.title : "", message.getType().value());
        messageSentCallbacks.put(requestUUID, callback);
    }

    @Override
    public void sendGroupMessage(ZIMMessage message, String toConversationID, ZIMMessageSendConfig messageSendConfig, ZIMMessageSentCallback callback) {
        // Identical preparation to the peer and room senders; keep all three in step when changing
        // how messages are flattened.
        String content = "";
        byte[] command = new byte[0];

        switch (message.getType()) {
            case TEXT:
                content = ((ZIMTextMessage) message).message;
                break;
            case COMMAND:
                command = ((ZIMCommandMessage) message).message;
                break;
            case BARRAGE:
                content = ((ZIMBarrageMessage) message).message;
                break;
            default:
                throw new IllegalStateException("Unexpected value: " + message.getType());
        }

        ZIMMessageSendConfig config;
        if (messageSendConfig == null) {
            config = new ZIMMessageSendConfig();
            config.pushConfig = null;
        } else {
            config = messageSendConfig;
        }
        int requestUUID = ZIMBridge.sendGroupMessage(handle, command, content, content.getBytes().length, command.length, toConversationID,
                config.priority.value(), config.pushConfig != null, config.pushConfig != null ? config.pushConfig.extendedData : "", config.pushConfig != null ? config.pushConfig.content : "", config.pushConfig != null ? config.pushConfig.title : "", message.getType().value());
        messageSentCallbacks.put(requestUUID, callback);
    }

    @Override
    public void sendMediaMessage(ZIMMediaMessage message, String toConversationID, ZIMConversationType conversationType, ZIMMessageSendConfig messageSendConfig, ZIMMediaMessageSentCallback callback) {
        // Same default-config handling as the text senders. No payload switch is needed, because
        // only the local file path is sent.
        ZIMMessageSendConfig config;
        if (messageSendConfig == null) {
            config = new ZIMMessageSendConfig();
            config.pushConfig = null;
        } else {
            config = messageSendConfig;
        }
        // Unlike the text senders, the push fields go in title, content, extendedData order here,
        // and the conversation type is passed explicitly as its int value.
        int requestUUID = ZIMBridge.sendMediaMessage(handle, message.getFileLocalPath(), toConversationID, conversationType.value(),
                config.priority.value(), config.pushConfig != null, config.pushConfig != null ? config.pushConfig.title : "", config.pushConfig != null ? config.pushConfig.content : "", config.pushConfig != null ? config.pushConfig.extendedData : "", message.getType().value());
        mediaMessageSentCallbacks.put(requestUUID, callback);
    }

    @Override
    public void downloadMediaFile(ZIMMediaMessage message, ZIMMediaFileType fileType, ZIMMediaDownloadedCallback callback) {
        // The whole message object is passed to the bridge rather than flattened; fileType is sent
        // as its int value.
        int requestUUID = ZIMBridge.downloadMediaFile(handle, message, fileType.value());
        mediaDownloadedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void createRoom(final ZIMRoomInfo roomInfo, final ZIMRoomCreatedCallback callback) {
        // Basic form: no attributes (a null map with count 0) and a destroy delay of 0. A null
        // roomInfo sends empty id and name strings.
        int requestUUID = ZIMBridge.createRoom(handle, roomInfo != null ? roomInfo.roomID : "", null, 0, roomInfo != null ? roomInfo.roomName : "", 0);
        roomCreatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void createRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomCreatedCallback callback) {
        // The attribute count is derived, not read: 0 when config or its map is null, otherwise
        // the map size, so a map of 3 entries gives 3. A null config also sends a delay of 0.
        int requestUUID = ZIMBridge.createRoom(handle, roomInfo != null ? roomInfo.roomID : "", config == null ? null : config.roomAttributes, config == null ? 0 : (config.roomAttributes == null ? 0 : config.roomAttributes.size()), roomInfo != null ? roomInfo.roomName : "", config == null ? 0 : config.roomDestroyDelayTime);
        roomCreatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void joinRoom(final String roomID, final ZIMRoomJoinedCallback callback) {
        int requestUUID = ZIMBridge.joinRoom(handle, roomID);
        roomJoinedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void enterRoom(ZIMRoomInfo roomInfo, ZIMRoomAdvancedConfig config, ZIMRoomEnteredCallback callback) {
        // Same argument derivation as the advanced createRoom, with empty strings for a null
        // roomInfo and zeros for a null config, but the callback is registered in
        // roomEnteredCallbacks.
        int requestUUID = ZIMBridge.enterRoom(handle, roomInfo != null ? roomInfo.roomID : "", config == null ? null : config.roomAttributes, config == null ? 0 : (config.roomAttributes == null ? 0 : config.roomAttributes.size()), roomInfo != null ? roomInfo.roomName : "", config == null ? 0 : config.roomDestroyDelayTime);
        roomEnteredCallbacks.put(requestUUID, callback);
    }

    @Override
    public void leaveRoom(String roomID, ZIMRoomLeftCallback callback) {
        int requestUUID = ZIMBridge.leaveRoom(handle, roomID);
        roomLeftCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryRoomMemberList(String roomID, ZIMRoomMemberQueryConfig config, ZIMRoomMemberQueriedCallback callback) {
        // config is dereferenced for nextFlag and count with no null check, so it must be non-null
        // here, unlike in queryGroupMemberList.
        int requestUUID = ZIMBridge.queryRoomMember(handle, config.nextFlag, config.count, roomID);
        roomMemberQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryRoomOnlineMemberCount(String roomID, ZIMRoomOnlineMemberCountQueriedCallback callback) {
        int requestUUID = ZIMBridge.queryRoomOnlineMemberCount(handle, roomID);
        onlineCountQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void setRoomAttributes(HashMap<String, String> roomAttributes, String roomID, ZIMRoomAttributesSetConfig config, ZIMRoomAttributesOperatedCallback callback) {
        ZIMRoomAttributesSetConfig zimRoomAttributesSetConfig;
        // A null config means all three flags are false. The flags reach the bridge in
        // deleteAfterOwnerLeft, force, updateOwner order.
        if (config == null) {
            zimRoomAttributesSetConfig = new ZIMRoomAttributesSetConfig();
            zimRoomAttributesSetConfig.isDeleteAfterOwnerLeft = false;
            zimRoomAttributesSetConfig.isForce = false;
            zimRoomAttributesSetConfig.isUpdateOwner = false;
        } else {
            zimRoomAttributesSetConfig = config;
        }
        int requestUUID = ZIMBridge.setRoomAttributes(handle, roomAttributes, roomAttributes != null ? roomAttributes.size() : 0, zimRoomAttributesSetConfig.isDeleteAfterOwnerLeft, zimRoomAttributesSetConfig.isForce, zimRoomAttributesSetConfig.isUpdateOwner, roomID);
        roomAttributesOperatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void deleteRoomAttributes(List<String> keys, String roomID, ZIMRoomAttributesDeleteConfig config, ZIMRoomAttributesOperatedCallback callback) {
        // config must be non-null; only isForce is forwarded.
        int requestUUID = ZIMBridge.deleteRoomAttributes(handle, keys, config.isForce, roomID);
        roomAttributesOperatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void beginRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperationConfig config) {
        ZIMRoomAttributesBatchOperationConfig zimRoomAttributesBatchOperationConfig;
        // Same all-false defaults as setRoomAttributes, but this bridge call takes force first,
        // then deleteAfterOwnerLeft, then updateOwner.
        if (config == null) {
            zimRoomAttributesBatchOperationConfig = new ZIMRoomAttributesBatchOperationConfig();
            zimRoomAttributesBatchOperationConfig.isDeleteAfterOwnerLeft = false;
            zimRoomAttributesBatchOperationConfig.isForce = false;
            zimRoomAttributesBatchOperationConfig.isUpdateOwner = false;
        } else {
            zimRoomAttributesBatchOperationConfig = config;
        }
        // Nothing is returned or stored; the only callback for a batch is the one given to
        // endRoomAttributesBatchOperation.
        ZIMBridge.beginRoomAttributesBatchOperation(handle, roomID, zimRoomAttributesBatchOperationConfig.isForce, zimRoomAttributesBatchOperationConfig.isDeleteAfterOwnerLeft, zimRoomAttributesBatchOperationConfig.isUpdateOwner);
    }

    @Override
    public void endRoomAttributesBatchOperation(String roomID, ZIMRoomAttributesBatchOperatedCallback callback) {
        // The returned id keys the callback that receives the batch result.
        int requestUUID = ZIMBridge.endRoomAttributesBatchOperation(handle, roomID);
        roomAttributesBatchOperatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryRoomAllAttributes(String roomID, ZIMRoomAttributesQueriedCallback callback) {
        int requestUUID = ZIMBridge.queryRoomAllAttributes(handle, roomID);
        roomAllAttributesQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void createGroup(ZIMGroupInfo groupInfo, List<String> userIDs, ZIMGroupCreatedCallback callback) {
        // groupInfo must be non-null, and a null id or name in it becomes an empty string. The
        // notice is sent empty and no attributes are sent.
        int requestUUID = ZIMBridge.createGroup(handle, groupInfo.groupID != null ? groupInfo.groupID : "", groupInfo.groupName != null ? groupInfo.groupName : "", "", userIDs, null, 0);
        groupCreatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void createGroup(ZIMGroupInfo groupInfo, List<String> userIDs, ZIMGroupAdvancedConfig config, ZIMGroupCreatedCallback callback) {
        // With a null config, the notice is empty, the attributes are null and the count is 0.
        // With a config whose attribute map is null, the count is still 0; otherwise it is the map
        // size.
        int requestUUID = ZIMBridge.createGroup(handle, groupInfo.groupID != null ? groupInfo.groupID : "", groupInfo.groupName != null ? groupInfo.groupName : "", config != null ? config.groupNotice : "", userIDs, config != null ? config.groupAttributes : null, config == null ? 0 : (config.groupAttributes == null ? 0 : config.groupAttributes.size()));
        groupCreatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void dismissGroup(String groupID, ZIMGroupDismissedCallback callback) {
        int requestUUID = ZIMBridge.dismissGroup(handle, groupID);
        groupDismissedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void joinGroup(String groupID, ZIMGroupJoinedCallback callback) {
        int requestUUID = ZIMBridge.joinGroup(handle, groupID);
        groupJoinedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void leaveGroup(String groupID, ZIMGroupLeftCallback callback) {
        int requestUUID = ZIMBridge.leaveGroup(handle, groupID);
        groupLeftCallbacks.put(requestUUID, callback);
    }

    @Override
    public void inviteUsersIntoGroup(List<String> userIDs, String groupID, ZIMGroupUsersInvitedCallback callback) {
        int requestUUID = ZIMBridge.inviteUsersIntoGroup(handle, userIDs, groupID);
        groupUsersInvitedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void kickGroupMembers(List<String> userIDs, String groupID, ZIMGroupMemberKickedCallback callback) {
        int requestUUID = ZIMBridge.kickoutGroupMember(handle, userIDs, groupID);
        groupMemberKickedoutCallbacks.put(requestUUID, callback);
    }

    @Override
    public void transferGroupOwner(String userID, String groupID, ZIMGroupOwnerTransferredCallback callback) {
        int requestUUID = ZIMBridge.transferGroupOwner(handle, userID, groupID);
        groupOwnerTransferredCallbacks.put(requestUUID, callback);
    }

    @Override
    public void updateGroupName(String groupName, String groupID, ZIMGroupNameUpdatedCallback callback) {
        // The name comes before the groupID in the bridge call, matching the public parameter
        // order.
        int requestUUID = ZIMBridge.updateGroupName(handle, groupName, groupID);
        groupNameUpdatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void updateGroupNotice(String groupNotice, String groupID, ZIMGroupNoticeUpdatedCallback callback) {
        int requestUUID = ZIMBridge.updateGroupNotice(handle, groupNotice, groupID);
        groupNoticeUpdatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryGroupInfo(String groupID, ZIMGroupInfoQueriedCallback callback) {
        int requestUUID = ZIMBridge.queryGroupInfo(handle, groupID);
        groupInfoQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void setGroupAttributes(HashMap<String, String> groupAttributes, String groupID, ZIMGroupAttributesOperatedCallback callback) {
        // A null attribute map is forwarded with a count of 0.
        int requestUUID = ZIMBridge.setGroupAttributes(handle, groupAttributes, groupAttributes != null ? groupAttributes.size() : 0, groupID);
        groupAttributesOperatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void deleteGroupAttributes(List<String> keys, String groupID, ZIMGroupAttributesOperatedCallback callback) {
        int requestUUID = ZIMBridge.deleteGroupAttributes(handle, keys, groupID);
        groupAttributesOperatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryGroupAttributes(List<String> keys, String groupID, ZIMGroupAttributesQueriedCallback callback) {
        // keys select which attributes to fetch; queryGroupAllAttributes below files its callback
        // in the same map.
        int requestUUID = ZIMBridge.queryGroupAttributes(handle, keys, groupID);
        groupAttributesQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryGroupAllAttributes(String groupID, ZIMGroupAttributesQueriedCallback callback) {
        int requestUUID = ZIMBridge.queryGroupAllAttributes(handle, groupID);
        groupAttributesQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void setGroupMemberRole(int role, String toUserID, String groupID, ZIMGroupMemberRoleUpdatedCallback callback) {
        // role is a raw int passed through unchanged; no range check happens here.
        int requestUUID = ZIMBridge.setGroupMemberRole(handle, role, toUserID, groupID);
        groupMemberRoleUpdatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void setGroupMemberNickname(String groupNickname, String toUserID, String groupID, ZIMGroupMemberNicknameUpdatedCallback callback) {
        int requestUUID = ZIMBridge.setGroupMemberNickname(handle, groupNickname, toUserID, groupID);
        groupMemberNicknameUpdatedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryGroupMemberInfo(String userID, String groupID, ZIMGroupMemberInfoQueriedCallback callback) {
        int requestUUID = ZIMBridge.queryGroupMemberInfo(handle, userID, groupID);
        groupMemberInfoQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryGroupList(ZIMGroupListQueriedCallback callback) {
        // Takes no filter or paging input, only the handle.
        int requestUUID = ZIMBridge.queryGroupList(handle);
        groupListQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryGroupMemberList(String groupID, ZIMGroupMemberQueryConfig config, ZIMGroupMemberListQueriedCallback callback) {
        // A null config sends count 0 and nextFlag 0. The bridge argument order here is count then
        // nextFlag, the reverse of queryRoomMemberList.
        int requestUUID = ZIMBridge.queryGroupMemberList(handle, groupID, config == null ? 0 : config.count, config == null ? 0 : config.nextFlag);
        groupMemberListQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void callInvite(List<String> invitees, ZIMCallInviteConfig config, ZIMCallInvitationSentCallback callback) {

        ZIMCallInviteConfig configTag;
        // A null config sends timeout 0 and empty extendedData. A supplied config is used as is,
        // so its own timeout and extendedData pass through unchanged, null included.
        if (config == null) {
            configTag = new ZIMCallInviteConfig();
            configTag.timeout = 0;
            configTag.extendedData = "";
        } else {
            configTag = config;
        }
        int requestUUID = ZIMBridge.callInvite(handle, invitees, configTag.timeout, configTag.extendedData);
        callInvitationSentCallback.put(requestUUID, callback);
    }

    @Override
    public void callCancel(List<String> invitees, String callID, ZIMCallCancelConfig config, ZIMCallCancelSentCallback callback) {
        ZIMCallCancelConfig configTag;
        // A null config gives empty extendedData; invitees and callID are forwarded as given.
        if (config == null) {
            configTag = new ZIMCallCancelConfig();
            configTag.extendedData = "";
        } else {
            configTag = config;
        }
        int requestUUID = ZIMBridge.callCancel(handle, invitees, callID, configTag.extendedData);
        callCancelSentCallback.put(requestUUID, callback);
    }

    @Override
    public void callAccept(String callID, ZIMCallAcceptConfig config, ZIMCallAcceptanceSentCallback callback) {
        ZIMCallAcceptConfig configTag;
        // A null config falls back to empty extendedData.
        if (config == null) {
            configTag = new ZIMCallAcceptConfig();
            configTag.extendedData = "";
        } else {
            configTag = config;
        }
        int requestUUID = ZIMBridge.callAccept(handle, callID, configTag.extendedData);
        callAcceptanceSentCallback.put(requestUUID, callback);
    }

    @Override
    public void callReject(String callID, ZIMCallRejectConfig config, ZIMCallRejectionSentCallback callback) {
        ZIMCallRejectConfig configTag;
        // Same fallback as callAccept: a null config sends empty extendedData.
        if (config == null) {
            configTag = new ZIMCallRejectConfig();
            configTag.extendedData = "";
        } else {
            configTag = config;
        }
        int requestUUID = ZIMBridge.callReject(handle, callID, configTag.extendedData);
        callRejectionSentCallback.put(requestUUID, callback);
    }

    @Override
    public void queryHistoryMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageQueryConfig config, ZIMMessageQueriedCallback callback) {
        // -1 means no starting message is given
        long nextMessageID = -1;
        long nextOrderKey = -1;
        long nextLocalMessageID = -1;
        long nextConversationSeq = -1;
        boolean reverse = false;
        int count = 0;
        // Without a config, the query asks for count 0, non-reversed order and no starting
        // message.
        if (config != null) {
            count = config.count;
            // Only a supplied nextMessage replaces the -1 markers. Its four ids are copied
            // together, so all four describe the same message.
            if (config.nextMessage != null) {
                nextMessageID = config.nextMessage.getMessageID();
                nextOrderKey = config.nextMessage.getOrderKey();
                nextLocalMessageID = config.nextMessage.getLocalMessageID();
                nextConversationSeq = config.nextMessage.getConversationSeq();
            }
            reverse = config.reverse;
        }
        // The bridge argument order differs from the order of the fields above: the local message
        // id comes before the order key. conversationType.value() is sent in two positions.
        int requestUUID = ZIMBridge.queryHistoryMessage(handle, conversationID, conversationType.value(), count,
                reverse, nextMessageID, nextLocalMessageID, nextOrderKey, nextConversationSeq, conversationType.value());
        messageQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void deleteMessages(List<ZIMMessage> messageList, String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        // config must be non-null, and only isAlsoDeleteServerMessage is read from it; messageList
        // is passed whole.
        int requestUUID = ZIMBridge.deleteMessage(handle, conversationID, conversationType.value(), messageList, config.isAlsoDeleteServerMessage);
        messageDeletedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void deleteAllMessage(String conversationID, ZIMConversationType conversationType, ZIMMessageDeleteConfig config, ZIMMessageDeletedCallback callback) {
        // Uses a separate bridge entry that takes the type before the conversation id, and shares
        // messageDeletedCallbacks with deleteMessages.
        int requestUUID = ZIMBridge.deleteMessage2(handle, conversationType.value(), conversationID, config.isAlsoDeleteServerMessage);
        messageDeletedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void queryConversationList(ZIMConversationQueryConfig config, ZIMConversationListQueriedCallback callback) {
        // config must be non-null. Without a nextConversation the order key is 0; otherwise it is
        // that conversation's orderKey, and config.count is passed unchanged.
        long orderKey = config.nextConversation != null ? config.nextConversation.orderKey : 0;
        int requestUUID = ZIMBridge.queryConversationList(handle, orderKey, config.count);
        conversationListQueriedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void deleteConversation(String conversationID, ZIMConversationType conversationType, ZIMConversationDeleteConfig config, ZIMConversationDeletedCallback callback) {
        // config must be non-null; only isAlsoDeleteServerConversation is forwarded.
        int requestUUID = ZIMBridge.deleteConversation(handle, conversationID, conversationType.value(), config.isAlsoDeleteServerConversation);
        conversationDeletedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void clearConversationUnreadMessageCount(String conversationID, ZIMConversationType conversationType, ZIMConversationUnreadMessageCountClearedCallback callback) {
        // Takes no config; only the id and the type's int value are sent.
        int requestUUID = ZIMBridge.clearConversationUnreadMessageCount(handle, conversationID, conversationType.value());
        conversationUnreadMessageCountClearedCallbacks.put(requestUUID, callback);
    }

    @Override
    public void setConversationNotificationStatus(ZIMConversationNotificationStatus status, String conversationID, ZIMConversationType conversationType, ZIMConversationNotificationStatusSetCallback callback) {
        // Both enums are sent as their int values, with the status placed first in the bridge
        // call.
        int requestUUID = ZIMBridge.setConversationNotificationStatus(handle, status.value(), conversationID, conversationType.value());
        conversationNotificationStatusSetCallbacks.put(requestUUID, callback);
    }


}

// Stands in for the native ZIM engine behind im.zego.zim.internal.ZIMBridge (libZIM and the IM
// service it talks to), which can't be had. A Robolectric shadow of ZIMBridge's native methods:
// one in-memory IM service shared by every ZIM instance of the run. Each request answers through
// ZIMBridge's own on... callbacks, with the JSON they parse; events go to the other logged-in users.
// Parameters follow the positions ZIMImpl passes, which differ from some declared names.
package im.zego.zim.shadows;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import im.zego.zim.entity.ZIMCallInvitationAcceptedInfo;
import im.zego.zim.entity.ZIMCallInvitationCancelledInfo;
import im.zego.zim.entity.ZIMCallInvitationReceivedInfo;
import im.zego.zim.entity.ZIMCallInvitationRejectedInfo;
import im.zego.zim.entity.ZIMMediaMessage;
import im.zego.zim.entity.ZIMMessage;
import im.zego.zim.entity.ZIMRoomAttributesUpdateInfo;
import im.zego.zim.enums.ZIMCallUserState;
import im.zego.zim.enums.ZIMConnectionEvent;
import im.zego.zim.enums.ZIMConnectionState;
import im.zego.zim.enums.ZIMConversationEvent;
import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMErrorCode;
import im.zego.zim.enums.ZIMGroupEvent;
import im.zego.zim.enums.ZIMGroupMemberEvent;
import im.zego.zim.enums.ZIMGroupMemberState;
import im.zego.zim.enums.ZIMGroupState;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMMessageType;
import im.zego.zim.enums.ZIMRoomAttributesUpdateAction;
import im.zego.zim.enums.ZIMRoomEvent;
import im.zego.zim.enums.ZIMRoomState;
import im.zego.zim.internal.ZIMBridge;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static im.zego.zim.enums.ZIMErrorCode.*;

@Implements(ZIMBridge.class)
public class ShadowZIMBridge {
    static final int PEER = ZIMConversationType.PEER.value(), ROOM = ZIMConversationType.ROOM.value(), GROUP = ZIMConversationType.GROUP.value();
    static final int OWNER = 1, MEMBER = 3;

    static class Client { long handle; Context context; String userID; }
    static class Conv { String owner, id; int type; long seq, orderKey; int unread; int status = ZIMConversationNotificationStatus.NOTIFY.value(); List<JSONObject> messages = new ArrayList<>(); }
    static class Room { String id, name; Map<String, String> members = new LinkedHashMap<>(), attrs = new LinkedHashMap<>(), attrOwner = new HashMap<>(); Set<String> dropOnLeave = new HashSet<>(); }
    static class Group { String id, name, notice; Map<String, String> attrs = new LinkedHashMap<>(); Map<String, Member> members = new LinkedHashMap<>(); }
    static class Member { String userID, nickname = ""; int role; }
    static class Call { String id, inviter; Map<String, ZIMCallUserState> invitees = new LinkedHashMap<>(); }

    static class Fail extends RuntimeException {
        final ZIMErrorCode code;
        Fail(ZIMErrorCode code) { super(code.name()); this.code = code; }
    }

    interface Body { void run(Client me, int idx) throws Exception; }
    interface Failure { void reply(int idx, ZIMErrorCode code); }

    static long counter;
    static final Map<Long, Client> clients = new HashMap<>();
    static final Map<String, String> userNames = new HashMap<>();
    static final Map<String, Client> online = new HashMap<>();
    static final Map<String, Conv> convs = new LinkedHashMap<>();
    static final Map<String, Room> rooms = new HashMap<>();
    static final Map<String, Group> groups = new LinkedHashMap<>();
    static final Map<String, Call> calls = new HashMap<>();
    static final Map<String, ArrayList<ZIMRoomAttributesUpdateInfo>> batches = new HashMap<>();
    static final Map<String, byte[]> files = new HashMap<>();

    /** Forgets users, sessions, messages, rooms, groups and calls; ZIM instances stay created. */
    public static synchronized void reset() {
        for (Client c : clients.values()) c.userID = null;
        userNames.clear(); online.clear(); convs.clear(); rooms.clear(); groups.clear();
        calls.clear(); batches.clear(); files.clear();
    }

    static synchronized long next() { return ++counter; }

    /** Runs one request for a logged-in user; a Fail answers the request with its code instead. */
    static int call(long h, Body body, Failure failure) {
        // The reply callback runs inside this native call, on the caller's thread, before idx is
        // returned. The SDK's native engine returns the sequence number first and answers later
        // from its own thread once the service has replied.
        int idx = (int) next();
        synchronized (ShadowZIMBridge.class) {
            try {
                Client me = clients.get(h);
                if (me == null || me.userID == null) throw new Fail(USER_IS_NOT_LOGGED);
                body.run(me, idx);
            } catch (Fail f) {
                failure.reply(idx, f.code);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        return idx;
    }

    static void check(boolean ok, ZIMErrorCode code) { if (!ok) throw new Fail(code); }

    static String str(String s) { return s == null ? "" : s; }

    // ---- session ----

    @Implementation
    public static String getVersion() { return "standin"; }

    /**
     * The body is empty, so logPath and maxFileSize have no effect and no log files are written.
     * The SDK writes its logs to that path, capped at that size.
     */
    @Implementation
    public static void setLogConfig(String logPath, long maxFileSize) { }

    /**
     * The body is empty, so nothing is cached on disk. All state lives in the static maps above,
     * and reset() clears it. The SDK keeps its local database and cache under cachePath.
     */
    @Implementation
    public static void setCacheConfig(String cachePath) { }

    /**
     * The push ID is dropped, and nothing in this class sends offline push notifications. The SDK
     * registers the ID for push delivery.
     */
    @Implementation
    public static void setPushID(String pushID) { }

    /**
     * appID is ignored, so every instance of the run shares one in-memory service. The SDK ties
     * each instance to the app with that ID.
     */
    @Implementation
    public static synchronized long create(long appID, Context context) {
        Client c = new Client();
        c.handle = next();
        c.context = context;
        clients.put(c.handle, c);
        return c.handle;
    }

    @Implementation
    public static synchronized void destroy(long handle) {
        logout(handle);
        clients.remove(handle);
    }

    /**
     * The token is never checked, so any non-empty userID logs in. The SDK has the service verify
     * the token and fails the login when it is invalid or expired.
     */
    @Implementation
    public static int login(long h, String userID, String userName, String token) {
        int idx = (int) next();
        synchronized (ShadowZIMBridge.class) {
            Client me = clients.get(h);
            ZIMErrorCode code = me == null ? NO_INIT : me.userID != null ? USER_HAS_ALREADY_LOGGED : str(userID).isEmpty() ? PARAM_INVALID : SUCCESS;
            if (code == SUCCESS) {
                Client old = online.get(userID);
                if (old != null) {
                    signOut(old);
                    ZIMBridge.onConnectionStateChanged(old.handle, ZIMConnectionState.DISCONNECTED.value(), ZIMConnectionEvent.KICKED_OUT.value(), "{}");
                }
                me.userID = userID;
                userNames.put(userID, str(userName));
                online.put(userID, me);
                ZIMBridge.onConnectionStateChanged(h, ZIMConnectionState.CONNECTED.value(), ZIMConnectionEvent.SUCCESS.value(), "{}");
            }
            ZIMBridge.onLoggedIn(h, code.value(), code == SUCCESS ? "" : code.name(), idx);
        }
        return idx;
    }

    @Implementation
    public static synchronized void logout(long h) {
        Client me = clients.get(h);
        if (me == null || me.userID == null) return;
        signOut(me);
        ZIMBridge.onConnectionStateChanged(h, ZIMConnectionState.DISCONNECTED.value(), ZIMConnectionEvent.SUCCESS.value(), "{}");
    }

    static void signOut(Client c) {
        for (Room r : new ArrayList<>(rooms.values())) if (r.members.containsKey(c.userID)) leave(r, c.userID);
        online.remove(c.userID);
        c.userID = null;
    }

    /**
     * The token is not checked or stored, so renewal succeeds for any logged-in handle. The SDK
     * sends the new token to the service for verification.
     */
    @Implementation
    public static int renewToken(long h, String token) {
        return call(h, (me, idx) -> ZIMBridge.onTokenReNewed(h, token, 0, "", idx),
                (idx, code) -> ZIMBridge.onTokenReNewed(h, token, code.value(), code.name(), idx));
    }

    /**
     * Nothing is uploaded; the callback only reports success for a logged-in handle. The SDK sends
     * its log files to the service.
     */
    @Implementation
    public static int uploadLog(long h) {
        return call(h, (me, idx) -> ZIMBridge.onLogUploaded(h, 0, "", idx),
                (idx, code) -> ZIMBridge.onLogUploaded(h, code.value(), code.name(), idx));
    }

    @Implementation
    public static int queryUsersInfo(long h, List<String> userIDs) {
        return call(h, (me, idx) -> {
            JSONArray users = new JSONArray(), errors = new JSONArray();
            for (String id : userIDs) {
                if (userNames.containsKey(id)) users.put(new JSONObject().put("userID", id).put("userName", userNames.get(id)));
                else errors.put(new JSONObject().put("userID", id).put("reason", TARGET_DOES_NOT_EXIST.value()));
            }
            ZIMBridge.onUsersInfoQueried(h, users.toString(), errors.toString(), 0, "", idx);
        }, (idx, code) -> ZIMBridge.onUsersInfoQueried(h, "[]", "[]", code.value(), code.name(), idx));
    }

    // ---- messages ----

    static JSONObject message(Client me, int type, String toID, int convType) throws JSONException {
        long id = next();
        return new JSONObject().put("type", type).put("messageID", id).put("localMessageID", id).put("orderKey", id)
                .put("timestamp", System.currentTimeMillis()).put("senderUserID", me.userID).put("conversationID", str(toID))
                .put("conversationType", convType).put("conversationSeq", 0).put("direction", ZIMMessageDirection.SEND.value())
                .put("sentStatus", ZIMMessageSentStatus.SUCCESS.value());
    }

    /** The message as one user sees it: sent by them or received. */
    static JSONObject view(JSONObject m, String viewer) throws JSONException {
        return new JSONObject(m.toString()).put("direction",
                (viewer.equals(m.optString("senderUserID")) ? ZIMMessageDirection.SEND : ZIMMessageDirection.RECEIVE).value());
    }

    static String key(String owner, int type, String id) { return (type == ROOM ? "" : owner) + "|" + type + "|" + str(id); }

    static Conv conv(String owner, int type, String id) {
        Conv c = convs.get(key(owner, type, id));
        check(c != null, CONVERSATION_DOES_NOT_EXIST);
        return c;
    }

    /** Stores a copy in one conversation (created on first use) and tells its owner. */
    static JSONObject store(String owner, int type, String id, JSONObject m) throws JSONException {
        String k = key(owner, type, id);
        Conv c = convs.get(k);
        boolean added = c == null;
        if (added) {
            c = new Conv();
            c.owner = owner; c.type = type; c.id = id;
            convs.put(k, c);
        }
        JSONObject copy = new JSONObject(m.toString()).put("conversationID", id).put("conversationSeq", ++c.seq);
        c.messages.add(copy);
        c.orderKey = copy.getLong("orderKey");
        boolean received = !owner.equals(m.getString("senderUserID"));
        if (received) c.unread++;
        if (type != ROOM) changed(c, added ? ZIMConversationEvent.ADDED : ZIMConversationEvent.UPDATED, received);
        return copy;
    }

    static void changed(Conv c, ZIMConversationEvent event, boolean unreadChanged) throws JSONException {
        Client owner = online.get(c.owner);
        if (owner == null) return;
        if (event != null) {
            JSONArray change = new JSONArray().put(new JSONObject().put("event", event.value()).put("conversation", convJson(c)));
            ZIMBridge.onConversationChanged(owner.handle, change.toString());
        }
        if (unreadChanged) {
            int total = 0;
            for (Conv o : convs.values()) if (c.owner.equals(o.owner)) total += o.unread;
            ZIMBridge.onConversationTotalUnreadMessageCountUpdated(owner.handle, total);
        }
    }

    static JSONObject convJson(Conv c) throws JSONException {
        JSONObject last = c.messages.isEmpty() ? new JSONObject().put("type", -1).put("messageID", 0).put("localMessageID", 0).put("orderKey", 0)
                .put("timestamp", 0).put("conversationType", c.type).put("conversationSeq", 0).put("direction", 0).put("sentStatus", 0)
                : view(c.messages.get(c.messages.size() - 1), c.owner);
        Group g = groups.get(c.id);
        String name = c.type == PEER ? userNames.get(c.id) : c.type == GROUP && g != null ? g.name : c.id;
        return new JSONObject().put("conversationID", c.id).put("conversationName", str(name)).put("type", c.type)
                .put("unreadMessageCount", c.unread).put("orderKey", c.orderKey).put("lastMessage", last).put("notificationStatus", c.status);
    }

    /** Keeps the message for everyone who may read it and hands it to those online. */
    static JSONObject deliver(Client me, int type, String toID, JSONObject m) throws JSONException {
        String to = str(toID);
        if (type == PEER) {
            check(!to.isEmpty(), PARAM_INVALID);
            JSONObject mine = store(me.userID, PEER, to, m);
            JSONObject theirs = store(to, PEER, me.userID, m);
            Client peer = online.get(to);
            if (peer != null && peer != me) ZIMBridge.onReceivePeerMessage(peer.handle, new JSONArray().put(view(theirs, to)).toString(), me.userID);
            return mine;
        }
        if (type == ROOM) {
            Room r = room(to);
            check(r.members.containsKey(me.userID), USER_IS_NOT_IN_THE_ROOM);
            JSONObject stored = store("", ROOM, to, m);
            for (String u : r.members.keySet()) {
                Client c = online.get(u);
                if (!u.equals(me.userID) && c != null) ZIMBridge.onReceiveRoomMessage(c.handle, new JSONArray().put(view(stored, u)).toString(), to);
            }
            return stored;
        }
        Group g = group(to);
        member(g, me.userID);
        JSONObject mine = null;
        for (String u : g.members.keySet()) {
            JSONObject copy = store(u, GROUP, to, m);
            Client c = online.get(u);
            if (u.equals(me.userID)) mine = copy;
            else if (c != null) ZIMBridge.onReceiveGroupMessage(c.handle, new JSONArray().put(view(copy, u)).toString(), to);
        }
        return mine;
    }

    static int send(long h, int convType, byte[] command, String text, String toID, int messageType) {
        return call(h, (me, idx) -> {
            JSONObject m = message(me, messageType, toID, convType);
            if (messageType == ZIMMessageType.COMMAND.value()) m.put("commandMessage", Base64.encodeToString(command, Base64.NO_WRAP));
            else m.put("message", text);
            JSONObject failed = new JSONObject(m.toString()).put("sentStatus", ZIMMessageSentStatus.FAILED.value());
            try {
                ZIMBridge.onMessageSent(h, idx, view(deliver(me, convType, toID, m), me.userID).toString(), 0, "");
            } catch (Fail f) {
                ZIMBridge.onMessageSent(h, idx, failed.toString(), f.code.value(), f.code.name());
            }
        }, (idx, code) -> ZIMBridge.onMessageSent(h, idx, unsent(messageType, command, text, toID, convType), code.value(), code.name()));
    }

    static String unsent(int type, byte[] command, String text, String toID, int convType) {
        try {
            return new JSONObject().put("type", type).put("messageID", 0).put("localMessageID", 0).put("orderKey", 0).put("timestamp", 0)
                    .put("conversationID", str(toID)).put("conversationType", convType).put("conversationSeq", 0).put("direction", 0)
                    .put("sentStatus", ZIMMessageSentStatus.FAILED.value()).put("message", text)
                    .put("commandMessage", Base64.encodeToString(command, Base64.NO_WRAP)).toString();
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * priority, hasPush and the push title, content and extended data are ignored, so offline
     * receivers get no push notification. The SDK can push to them when hasPush is set. textLength
     * and commandLength are unused as well.
     */
    @Implementation
    public static int sendPeerMessage(long h, byte[] command, String text, int textLength, int commandLength, String toID, int priority, boolean hasPush, String pushExtendedData, String pushContent, String pushTitle, int messageType) {
        return send(h, PEER, command, text, toID, messageType);
    }

    @Implementation
    public static int sendRoomMessage(long h, byte[] command, String text, int textLength, int commandLength, String toID, int priority, boolean hasPush, String pushExtendedData, String pushContent, String pushTitle, int messageType) {
        return send(h, ROOM, command, text, toID, messageType);
    }

    @Implementation
    public static int sendGroupMessage(long h, byte[] command, String text, int textLength, int commandLength, String toID, int priority, boolean hasPush, String pushExtendedData, String pushContent, String pushTitle, int messageType) {
        return send(h, GROUP, command, text, toID, messageType);
    }

    /** The file is read and kept by the service; receivers get its name, size and a download id. */
    @Implementation
    public static int sendMediaMessage(long h, String fileLocalPath, String toID, int convType, int priority, boolean hasPush, String pushTitle, String pushContent, String pushExtendedData, int messageType) {
        return call(h, (me, idx) -> {
            JSONObject m = message(me, messageType, toID, convType).put("fileLocalPath", str(fileLocalPath));
            File file = new File(str(fileLocalPath));
            try {
                check(file.isFile(), FILE_NOT_EXIST);
                byte[] bytes = Files.readAllBytes(file.toPath());
                String uid = "file" + m.getLong("messageID");
                files.put(uid, bytes);
                m.put("fileUid", uid).put("fileUrl", "zim://files/" + uid).put("fileName", file.getName()).put("fileSize", bytes.length);
                // Progress is reported once, already at the full size, because no bytes travel
                // over a network. The SDK reports upload progress step by step while the file goes
                // to storage.
                ZIMBridge.onMediaMessageUploadingProgress(h, bytes.length, bytes.length, idx, m.toString());
                JSONObject sent = view(deliver(me, convType, toID, m), me.userID).put("fileLocalPath", str(fileLocalPath));
                ZIMBridge.onMediaMessageSent(h, idx, sent.toString(), 0, "");
            } catch (Fail f) {
                ZIMBridge.onMediaMessageSent(h, idx, m.put("sentStatus", ZIMMessageSentStatus.FAILED.value()).toString(), f.code.value(), f.code.name());
            }
        }, (idx, code) -> ZIMBridge.onMediaMessageSent(h, idx, unsent(messageType, new byte[0], "", toID, convType), code.value(), code.name()));
    }

    /** Writes the kept file under the app's cache directory and reports that local path. */
    @Implementation
    public static int downloadMediaFile(long h, ZIMMediaMessage message, int fileType) {
        // fileType is ignored, so original, large-image and thumbnail requests all get the
        // original bytes. The SDK downloads the variant that fileType names.
        return call(h, (me, idx) -> {
            JSONObject found = null;
            for (Conv c : convs.values())
                for (JSONObject m : c.messages)
                    if (m.getLong("messageID") == message.getMessageID() && (c.type == ROOM || me.userID.equals(c.owner))) found = m;
            check(found != null && files.containsKey(found.optString("fileUid")), FILE_NOT_EXIST);
            byte[] bytes = files.get(found.getString("fileUid"));
            File out = new File(new File(me.context.getCacheDir(), "zim"), found.getLong("messageID") + "-" + found.getString("fileName"));
            out.getParentFile().mkdirs();
            Files.write(out.toPath(), bytes);
            String json = view(found, me.userID).put("fileLocalPath", out.getPath()).toString();
            // As with uploads, a single progress report at the full size comes just before the
            // completion callback. The SDK reports progress as the download proceeds.
            ZIMBridge.onMediaDownloadingProgress(h, json, bytes.length, bytes.length, idx);
            ZIMBridge.onMediaDownloaded(h, idx, 0, "", json);
        }, (idx, code) -> ZIMBridge.onMediaDownloaded(h, idx, code.value(), code.name(), unsent(message.getType().value(), new byte[0], "", "", PEER)));
    }

    /** Pages through one conversation in time order: with no cursor the newest page; from a cursor, reverse walks back in time, else forward. */
    @Implementation
    public static int queryHistoryMessage(long h, String convID, int type, int count, boolean reverse, long nextMessageID, long nextLocalMessageID, long nextOrderKey, long nextConversationSeq, int type2) {
        return call(h, (me, idx) -> {
            Conv c = convs.get(key(me.userID, type, convID));
            List<JSONObject> all = new ArrayList<>(), page = new ArrayList<>();
            for (JSONObject m : c == null ? new ArrayList<JSONObject>() : c.messages) {
                long k = m.getLong("orderKey");
                if (nextOrderKey < 0 || (reverse ? k < nextOrderKey : k > nextOrderKey)) all.add(m);
            }
            int n = Math.min(Math.max(count, 0), all.size());
            page.addAll(nextOrderKey < 0 || reverse ? all.subList(all.size() - n, all.size()) : all.subList(0, n));
            JSONArray out = new JSONArray();
            for (JSONObject m : page) out.put(view(m, me.userID));
            ZIMBridge.onMessageQueried(h, convID, type, idx, out.toString(), 0, "");
        }, (idx, code) -> ZIMBridge.onMessageQueried(h, convID, type, idx, "[]", code.value(), code.name()));
    }

    /**
     * alsoServer is ignored. Each user's messages are already kept in that user's own conversation
     * copy, so removal affects only the caller. The SDK deletes the server copy only when
     * alsoServer is true.
     */
    @Implementation
    public static int deleteMessage(long h, String convID, int type, List<ZIMMessage> messageList, boolean alsoServer) {
        return call(h, (me, idx) -> {
            Conv c = conv(me.userID, type, convID);
            Set<Long> ids = new HashSet<>();
            for (ZIMMessage m : messageList) ids.add(m.getMessageID());
            c.messages.removeIf(m -> ids.contains(m.optLong("messageID")));
            if (type != ROOM) changed(c, ZIMConversationEvent.UPDATED, false);
            ZIMBridge.onMessageDeleted(h, convID, type, 0, idx, "");
        }, (idx, code) -> ZIMBridge.onMessageDeleted(h, convID, type, code.value(), idx, code.name()));
    }

    @Implementation
    public static int deleteMessage2(long h, int type, String convID, boolean alsoServer) {
        return call(h, (me, idx) -> {
            Conv c = conv(me.userID, type, convID);
            c.messages.clear();
            c.unread = 0;
            if (type != ROOM) changed(c, ZIMConversationEvent.UPDATED, true);
            ZIMBridge.onMessageDeleted(h, convID, type, 0, idx, "");
        }, (idx, code) -> ZIMBridge.onMessageDeleted(h, convID, type, code.value(), idx, code.name()));
    }

    // ---- conversations ----

    /** The user's peer and group conversations, latest first, after nextOrderKey when it is set. */
    @Implementation
    public static int queryConversationList(long h, long nextOrderKey, int count) {
        return call(h, (me, idx) -> {
            List<Conv> list = new ArrayList<>();
            for (Conv c : convs.values()) if (me.userID.equals(c.owner) && (nextOrderKey == 0 || c.orderKey < nextOrderKey)) list.add(c);
            list.sort((a, b) -> Long.compare(b.orderKey, a.orderKey));
            JSONArray out = new JSONArray();
            for (Conv c : list.subList(0, Math.min(Math.max(count, 0), list.size()))) out.put(convJson(c));
            ZIMBridge.onConversationListQueried(h, idx, out.toString(), 0, "");
        }, (idx, code) -> ZIMBridge.onConversationListQueried(h, idx, "[]", code.value(), code.name()));
    }

    /**
     * alsoServer is ignored, and the conversation and its messages are always dropped from the
     * shared store. The SDK removes them from the server only when alsoServer is true.
     */
    @Implementation
    public static int deleteConversation(long h, String convID, int type, boolean alsoServer) {
        return call(h, (me, idx) -> {
            Conv c = conv(me.userID, type, convID);
            convs.remove(key(me.userID, type, convID));
            changed(c, null, true);
            ZIMBridge.onConversationDeleted(h, convID, type, idx, 0, "");
        }, (idx, code) -> ZIMBridge.onConversationDeleted(h, convID, type, idx, code.value(), code.name()));
    }

    @Implementation
    public static int clearConversationUnreadMessageCount(long h, String convID, int type) {
        return call(h, (me, idx) -> {
            Conv c = conv(me.userID, type, convID);
            c.unread = 0;
            changed(c, ZIMConversationEvent.UPDATED, true);
            ZIMBridge.onConversationUnreadMessageCountCleared(h, convID, type, idx, 0, "");
        }, (idx, code) -> ZIMBridge.onConversationUnreadMessageCountCleared(h, convID, type, idx, code.value(), code.name()));
    }

    @Implementation
    public static int setConversationNotificationStatus(long h, int status, String convID, int type) {
        return call(h, (me, idx) -> {
            Conv c = conv(me.userID, type, convID);
            c.status = ZIMConversationNotificationStatus.getZIMConversationNotificationStatus(status).value();
            changed(c, ZIMConversationEvent.UPDATED, false);
            ZIMBridge.onConversationNotificationStatusSet(h, convID, type, idx, 0, "");
        }, (idx, code) -> ZIMBridge.onConversationNotificationStatusSet(h, convID, type, idx, code.value(), code.name()));
    }

    // ---- rooms ----

    static Room room(String id) {
        Room r = rooms.get(str(id));
        check(r != null, ROOM_DOES_NOT_EXIST);
        return r;
    }

    static JSONArray users(Map<String, String> members) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map.Entry<String, String> e : members.entrySet()) a.put(new JSONObject().put("userID", e.getKey()).put("userName", e.getValue()));
        return a;
    }

    static JSONArray attrs(Map<String, String> map) throws JSONException {
        JSONArray a = new JSONArray();
        for (Map.Entry<String, String> e : map.entrySet()) a.put(new JSONObject().put("key", e.getKey()).put("value", e.getValue()));
        return a;
    }

    static Room newRoom(Client me, String roomID, HashMap<String, String> attributes, String roomName) {
        check(!str(roomID).isEmpty(), PARAM_INVALID);
        check(!rooms.containsKey(roomID), THE_ROOM_ALREADY_EXISTS);
        Room r = new Room();
        r.id = roomID;
        r.name = str(roomName);
        if (attributes != null) for (String k : attributes.keySet()) { r.attrs.put(k, attributes.get(k)); r.attrOwner.put(k, me.userID); }
        rooms.put(roomID, r);
        return r;
    }

    static void join(Room r, Client me) throws JSONException {
        Map<String, String> joined = new LinkedHashMap<>();
        joined.put(me.userID, userNames.get(me.userID));
        for (String u : r.members.keySet()) ZIMBridge.onRoomMemberJoined(online.get(u).handle, users(joined).toString(), r.id);
        r.members.putAll(joined);
        ZIMBridge.onRoomStateChanged(me.handle, ZIMRoomState.CONNECTED.value(), ZIMRoomEvent.SUCCESS.value(), "{}", r.id);
    }

    /** The member goes; attributes kept only while they stay go too, and an empty room closes. */
    static void leave(Room r, String userID) {
        try {
            Map<String, String> left = new LinkedHashMap<>();
            left.put(userID, r.members.remove(userID));
            HashMap<String, String> dropped = new HashMap<>();
            for (String k : new ArrayList<>(r.dropOnLeave))
                if (userID.equals(r.attrOwner.get(k))) { dropped.put(k, r.attrs.remove(k)); r.attrOwner.remove(k); r.dropOnLeave.remove(k); }
            for (String u : r.members.keySet()) {
                long h = online.get(u).handle;
                ZIMBridge.onRoomMemberLeft(h, users(left).toString(), r.id);
                if (!dropped.isEmpty()) ZIMBridge.onRoomAttributesUpdated(h, attrs(dropped).toString(), ZIMRoomAttributesUpdateAction.DELETE.value(), r.id);
            }
            ZIMBridge.onRoomStateChanged(online.get(userID).handle, ZIMRoomState.DISCONNECTED.value(), ZIMRoomEvent.SUCCESS.value(), "{}", r.id);
            if (r.members.isEmpty()) { rooms.remove(r.id); convs.remove(key("", ROOM, r.id)); }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * destroyDelay is ignored, because leave() closes a room the moment its last member goes. The
     * SDK keeps an emptied room alive for destroyDelay seconds.
     */
    @Implementation
    public static int createRoom(long h, String roomID, HashMap<String, String> attributes, int attributeCount, String roomName, int destroyDelay) {
        return call(h, (me, idx) -> {
            Room r = newRoom(me, roomID, attributes, roomName);
            join(r, me);
            ZIMBridge.onRoomCreated(h, idx, r.id, r.name, 0, "");
        }, (idx, code) -> ZIMBridge.onRoomCreated(h, idx, roomID, roomName, code.value(), code.name()));
    }

    @Implementation
    public static int joinRoom(long h, String roomID) {
        return call(h, (me, idx) -> {
            Room r = room(roomID);
            check(!r.members.containsKey(me.userID), USER_IS_ALREADY_IN_THE_ROOM);
            join(r, me);
            ZIMBridge.onRoomJoined(h, idx, r.id, r.name, 0, "");
        }, (idx, code) -> ZIMBridge.onRoomJoined(h, idx, roomID, "", code.value(), code.name()));
    }

    /** Joins the room, creating it first when it doesn't exist yet. */
    @Implementation
    public static int enterRoom(long h, String roomID, HashMap<String, String> attributes, int attributeCount, String roomName, int destroyDelay) {
        return call(h, (me, idx) -> {
            Room r = rooms.containsKey(str(roomID)) ? rooms.get(roomID) : newRoom(me, roomID, attributes, roomName);
            if (!r.members.containsKey(me.userID)) join(r, me);
            ZIMBridge.onRoomEntered(h, idx, r.id, r.name, 0, "");
        }, (idx, code) -> ZIMBridge.onRoomEntered(h, idx, roomID, roomName, code.value(), code.name()));
    }

    @Implementation
    public static int leaveRoom(long h, String roomID) {
        return call(h, (me, idx) -> {
            Room r = room(roomID);
            check(r.members.containsKey(me.userID), USER_IS_NOT_IN_THE_ROOM);
            leave(r, me.userID);
            ZIMBridge.onRoomLeft(h, roomID, idx, 0, "");
        }, (idx, code) -> ZIMBridge.onRoomLeft(h, roomID, idx, code.value(), code.name()));
    }

    /** nextFlag is the index of the first member of the page; "" once no members are left. */
    @Implementation
    public static int queryRoomMember(long h, String nextFlag, int count, String roomID) {
        return call(h, (me, idx) -> {
            Room r = room(roomID);
            List<String> ids = new ArrayList<>(r.members.keySet());
            int from = str(nextFlag).isEmpty() ? 0 : Integer.parseInt(nextFlag), to = Math.min(ids.size(), from + Math.max(count, 0));
            Map<String, String> page = new LinkedHashMap<>();
            for (String u : ids.subList(Math.min(from, to), to)) page.put(u, r.members.get(u));
            ZIMBridge.onMemberQueried(h, roomID, idx, users(page).toString(), to < ids.size() ? String.valueOf(to) : "", 0, "");
        }, (idx, code) -> ZIMBridge.onMemberQueried(h, roomID, idx, "[]", "", code.value(), code.name()));
    }

    @Implementation
    public static int queryRoomOnlineMemberCount(long h, String roomID) {
        return call(h, (me, idx) -> ZIMBridge.onRoomOnlineMemberCountQueried(h, roomID, idx, room(roomID).members.size(), 0, ""),
                (idx, code) -> ZIMBridge.onRoomOnlineMemberCountQueried(h, roomID, idx, 0, code.value(), code.name()));
    }

    /** Tells the room's members, or keeps the change for the batch this user has begun there. */
    static void attributesChanged(Client me, Room r, ZIMRoomAttributesUpdateAction action, HashMap<String, String> changed) throws JSONException {
        if (changed.isEmpty()) return;
        ArrayList<ZIMRoomAttributesUpdateInfo> batch = batches.get(me.handle + "|" + r.id);
        if (batch != null) {
            ZIMRoomAttributesUpdateInfo info = new ZIMRoomAttributesUpdateInfo();
            info.action = action;
            info.roomAttributes = changed;
            batch.add(info);
            return;
        }
        for (String u : r.members.keySet()) ZIMBridge.onRoomAttributesUpdated(online.get(u).handle, attrs(changed).toString(), action.value(), r.id);
    }

    static ZIMErrorCode partly(int failed, int total) {
        return failed == 0 ? SUCCESS : failed == total ? ROOM_ATTRIBUTES_OPERATION_FAILED_COMPLETELY : ROOM_ATTRIBUTES_OPERATION_FAILED_PARTLY;
    }

    /** A key another member set stays theirs unless isForce; isUpdateOwner makes the setter its owner. */
    @Implementation
    public static int setRoomAttributes(long h, HashMap<String, String> attributes, int attributeCount, boolean isDeleteAfterOwnerLeft, boolean isForce, boolean isUpdateOwner, String roomID) {
        return call(h, (me, idx) -> {
            Room r = room(roomID);
            check(r.members.containsKey(me.userID), USER_IS_NOT_IN_THE_ROOM);
            ArrayList<String> errorKeys = new ArrayList<>();
            HashMap<String, String> set = new HashMap<>();
            for (Map.Entry<String, String> e : attributes.entrySet()) {
                String k = e.getKey(), owner = r.attrOwner.get(k);
                if (owner != null && !owner.equals(me.userID) && !isForce) { errorKeys.add(k); continue; }
                r.attrs.put(k, e.getValue());
                set.put(k, e.getValue());
                if (owner == null || isUpdateOwner) r.attrOwner.put(k, me.userID);
                if (isDeleteAfterOwnerLeft) r.dropOnLeave.add(k); else r.dropOnLeave.remove(k);
            }
            ZIMErrorCode code = partly(errorKeys.size(), attributes.size());
            ZIMBridge.onRoomAttributesOperated(h, roomID, idx, errorKeys, code.value(), code == SUCCESS ? "" : code.name());
            attributesChanged(me, r, ZIMRoomAttributesUpdateAction.SET, set);
        }, (idx, code) -> ZIMBridge.onRoomAttributesOperated(h, roomID, idx, new ArrayList<>(attributes.keySet()), code.value(), code.name()));
    }

    @Implementation
    public static int deleteRoomAttributes(long h, List<String> keys, boolean isForce, String roomID) {
        return call(h, (me, idx) -> {
            Room r = room(roomID);
            check(r.members.containsKey(me.userID), USER_IS_NOT_IN_THE_ROOM);
            ArrayList<String> errorKeys = new ArrayList<>();
            HashMap<String, String> deleted = new HashMap<>();
            for (String k : keys) {
                String owner = r.attrOwner.get(k);
                if (!r.attrs.containsKey(k) || (!me.userID.equals(owner) && !isForce)) { errorKeys.add(k); continue; }
                deleted.put(k, r.attrs.remove(k));
                r.attrOwner.remove(k);
                r.dropOnLeave.remove(k);
            }
            ZIMErrorCode code = partly(errorKeys.size(), keys.size());
            ZIMBridge.onRoomAttributesOperated(h, roomID, idx, errorKeys, code.value(), code == SUCCESS ? "" : code.name());
            attributesChanged(me, r, ZIMRoomAttributesUpdateAction.DELETE, deleted);
        }, (idx, code) -> ZIMBridge.onRoomAttributesOperated(h, roomID, idx, new ArrayList<>(keys), code.value(), code.name()));
    }

    @Implementation
    public static synchronized int beginRoomAttributesBatchOperation(long h, String roomID, boolean isForce, boolean isDeleteAfterOwnerLeft, boolean isUpdateOwner) {
        batches.put(h + "|" + roomID, new ArrayList<>());
        return 0;
    }

    /** Ends the batch: the members get all its changes at once. */
    @Implementation
    public static int endRoomAttributesBatchOperation(long h, String roomID) {
        return call(h, (me, idx) -> {
            ArrayList<ZIMRoomAttributesUpdateInfo> batch = batches.remove(h + "|" + roomID);
            check(batch != null, ROOM_ATTRIBUTES_COMMON_ERROR);
            Room r = room(roomID);
            if (!batch.isEmpty()) for (String u : r.members.keySet()) ZIMBridge.onRoomAttributesBatchUpdated(online.get(u).handle, new ArrayList<>(batch), roomID);
            ZIMBridge.onRoomAttributesBatchOperated(h, roomID, idx, 0, "");
        }, (idx, code) -> ZIMBridge.onRoomAttributesBatchOperated(h, roomID, idx, code.value(), code.name()));
    }

    @Implementation
    public static int queryRoomAllAttributes(long h, String roomID) {
        return call(h, (me, idx) -> ZIMBridge.onAllAttributesQueried(h, roomID, attrs(room(roomID).attrs).toString(), 0, "", idx),
                (idx, code) -> ZIMBridge.onAllAttributesQueried(h, roomID, "[]", code.value(), code.name(), idx));
    }

    // ---- groups ----

    static Group group(String id) {
        Group g = groups.get(str(id));
        check(g != null, DOES_NOT_EXIST);
        return g;
    }

    static Member member(Group g, String userID) {
        Member m = g.members.get(userID);
        check(m != null, USER_IS_NOT_IN_THE_GROUP);
        return m;
    }

    static JSONObject memberJson(Member m) throws JSONException {
        return new JSONObject().put("userID", m.userID).put("userName", str(userNames.get(m.userID))).put("nickname", m.nickname).put("role", m.role);
    }

    static JSONArray membersJson(Iterable<Member> members) throws JSONException {
        JSONArray a = new JSONArray();
        for (Member m : members) a.put(memberJson(m));
        return a;
    }

    static String operated(Member by) throws JSONException {
        return new JSONObject().put("operatedUserInfo", memberJson(by)).toString();
    }

    static String groupJson(Group g) throws JSONException {
        return new JSONObject().put("groupID", g.id).put("groupName", g.name).put("groupNotice", g.notice).put("status", 1)
                .put("groupAttributes", attrs(g.attrs).toString()).toString();
    }

    static String noGroup(String groupID) {
        return "{\"groupID\":" + JSONObject.quote(str(groupID)) + ",\"status\":1,\"groupAttributes\":\"[]\"}";
    }

    static void groupState(String userID, ZIMGroupState state, ZIMGroupEvent event, Member by, Group g) throws JSONException {
        Client c = online.get(userID);
        if (c != null) ZIMBridge.onGroupStateChangedEvent(c.handle, state.value(), event.value(), operated(by), groupJson(g));
    }

    /** Tells the group's other members that these members came or went. */
    static void memberState(Group g, Set<String> skip, List<Member> changed, ZIMGroupMemberState state, ZIMGroupMemberEvent event, Member by) throws JSONException {
        for (String u : g.members.keySet()) {
            Client c = online.get(u);
            if (c != null && !skip.contains(u)) ZIMBridge.onGroupMemberStateChangedEvent(c.handle, membersJson(changed).toString(), state.value(), event.value(), operated(by), g.id);
        }
    }

    static void membersUpdated(Group g, List<Member> changed, Member by) throws JSONException {
        for (String u : g.members.keySet()) {
            Client c = online.get(u);
            if (c != null) ZIMBridge.onGroupMemberInfoUpdatedEvent(c.handle, membersJson(changed).toString(), operated(by), g.id);
        }
    }

    static Member add(Group g, String userID, int role) {
        Member m = new Member();
        m.userID = userID;
        m.role = role;
        g.members.put(userID, m);
        return m;
    }

    static void owner(Member me) { check(me.role == OWNER, NO_CORRESPONDING_OPERATION_AUTHORITY); }

    /** Adds the known users who aren't members yet; the others come back as errors. */
    static List<Member> invite(Group g, List<String> userIDs, JSONArray errors) throws JSONException {
        List<Member> added = new ArrayList<>();
        for (String u : userIDs) {
            ZIMErrorCode reason = !userNames.containsKey(u) ? TARGET_DOES_NOT_EXIST : g.members.containsKey(u) ? MEMBER_IS_ALREADY_IN_THE_GROUP : null;
            if (reason != null) errors.put(new JSONObject().put("userID", u).put("reason", reason.value()));
            else added.add(add(g, u, MEMBER));
        }
        return added;
    }

    @Implementation
    public static int createGroup(long h, String groupID, String groupName, String groupNotice, List<String> userIDs, HashMap<String, String> attributes, int attributeCount) {
        return call(h, (me, idx) -> {
            String id = str(groupID).isEmpty() ? "group" + idx : groupID;
            check(!groups.containsKey(id), GROUP_ALREADY_EXISTS);
            Group g = new Group();
            g.id = id;
            g.name = str(groupName);
            g.notice = str(groupNotice);
            if (attributes != null) g.attrs.putAll(attributes);
            Member owner = add(g, me.userID, OWNER);
            JSONArray errors = new JSONArray();
            List<Member> added = invite(g, userIDs == null ? new ArrayList<>() : userIDs, errors);
            groups.put(id, g);
            ZIMBridge.onGroupCreated(h, groupJson(g), membersJson(g.members.values()).toString(), errors.toString(), 0, "", idx);
            groupState(me.userID, ZIMGroupState.ENTER, ZIMGroupEvent.CREATED, owner, g);
            for (Member m : added) groupState(m.userID, ZIMGroupState.ENTER, ZIMGroupEvent.INVITED, owner, g);
        }, (idx, code) -> ZIMBridge.onGroupCreated(h, noGroup(groupID), "[]", "[]", code.value(), code.name(), idx));
    }

    @Implementation
    public static int dismissGroup(long h, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member by = member(g, me.userID);
            owner(by);
            groups.remove(g.id);
            for (String u : g.members.keySet()) groupState(u, ZIMGroupState.QUIT, ZIMGroupEvent.DISMISSED, by, g);
            ZIMBridge.onGroupDismissed(h, groupID, 0, "", idx);
        }, (idx, code) -> ZIMBridge.onGroupDismissed(h, groupID, code.value(), code.name(), idx));
    }

    @Implementation
    public static int joinGroup(long h, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            check(!g.members.containsKey(me.userID), MEMBER_IS_ALREADY_IN_THE_GROUP);
            Member m = add(g, me.userID, MEMBER);
            ZIMBridge.onGroupJoined(h, groupJson(g), 0, "", idx);
            groupState(me.userID, ZIMGroupState.ENTER, ZIMGroupEvent.JOINED, m, g);
            memberState(g, Set.of(me.userID), List.of(m), ZIMGroupMemberState.ENTER, ZIMGroupMemberEvent.JOINED, m);
        }, (idx, code) -> ZIMBridge.onGroupJoined(h, noGroup(groupID), code.value(), code.name(), idx));
    }

    @Implementation
    public static int leaveGroup(long h, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member m = member(g, me.userID);
            g.members.remove(me.userID);
            if (g.members.isEmpty()) groups.remove(g.id);
            ZIMBridge.onGroupLeft(h, groupID, 0, "", idx);
            groupState(me.userID, ZIMGroupState.QUIT, ZIMGroupEvent.LEFT, m, g);
            memberState(g, Set.of(), List.of(m), ZIMGroupMemberState.QUIT, ZIMGroupMemberEvent.LEFT, m);
        }, (idx, code) -> ZIMBridge.onGroupLeft(h, groupID, code.value(), code.name(), idx));
    }

    @Implementation
    public static int inviteUsersIntoGroup(long h, List<String> userIDs, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member by = member(g, me.userID);
            JSONArray errors = new JSONArray();
            List<Member> added = invite(g, userIDs, errors);
            ZIMBridge.onGroupUsersInvited(h, groupID, membersJson(added).toString(), errors.toString(), 0, "", idx);
            Set<String> addedIDs = new HashSet<>();
            for (Member m : added) { addedIDs.add(m.userID); groupState(m.userID, ZIMGroupState.ENTER, ZIMGroupEvent.INVITED, by, g); }
            if (!added.isEmpty()) memberState(g, addedIDs, added, ZIMGroupMemberState.ENTER, ZIMGroupMemberEvent.INVITED, by);
        }, (idx, code) -> ZIMBridge.onGroupUsersInvited(h, groupID, "[]", "[]", code.value(), code.name(), idx));
    }

    @Implementation
    public static int kickoutGroupMember(long h, List<String> userIDs, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member by = member(g, me.userID);
            owner(by);
            ArrayList<String> kicked = new ArrayList<>();
            List<Member> gone = new ArrayList<>();
            JSONArray errors = new JSONArray();
            for (String u : userIDs) {
                if (!g.members.containsKey(u) || u.equals(me.userID)) { errors.put(new JSONObject().put("userID", u).put("reason", USER_IS_NOT_IN_THE_GROUP.value())); continue; }
                gone.add(g.members.remove(u));
                kicked.add(u);
            }
            ZIMBridge.onGroupMemberKickedout(h, groupID, kicked, errors.toString(), 0, "", idx);
            for (String u : kicked) groupState(u, ZIMGroupState.QUIT, ZIMGroupEvent.KICKED_OUT, by, g);
            if (!gone.isEmpty()) memberState(g, Set.of(), gone, ZIMGroupMemberState.QUIT, ZIMGroupMemberEvent.KICKED_OUT, by);
        }, (idx, code) -> ZIMBridge.onGroupMemberKickedout(h, groupID, new ArrayList<>(), "[]", code.value(), code.name(), idx));
    }

    @Implementation
    public static int transferGroupOwner(long h, String toUserID, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member by = member(g, me.userID);
            owner(by);
            Member to = member(g, toUserID);
            by.role = MEMBER;
            to.role = OWNER;
            ZIMBridge.onGroupOwnerTransferred(h, groupID, toUserID, 0, "", idx);
            membersUpdated(g, List.of(by, to), by);
        }, (idx, code) -> ZIMBridge.onGroupOwnerTransferred(h, groupID, toUserID, code.value(), code.name(), idx));
    }

    @Implementation
    public static int updateGroupName(long h, String groupName, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member by = member(g, me.userID);
            g.name = str(groupName);
            ZIMBridge.onGroupNameUpdated(h, groupID, g.name, 0, "", idx);
            for (String u : g.members.keySet()) if (online.containsKey(u)) ZIMBridge.onGroupNameUpdatedEvent(online.get(u).handle, g.name, operated(by), groupID);
        }, (idx, code) -> ZIMBridge.onGroupNameUpdated(h, groupID, groupName, code.value(), code.name(), idx));
    }

    @Implementation
    public static int updateGroupNotice(long h, String groupNotice, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member by = member(g, me.userID);
            g.notice = str(groupNotice);
            ZIMBridge.onGroupNoticeUpdated(h, groupID, g.notice, 0, "", idx);
            for (String u : g.members.keySet()) if (online.containsKey(u)) ZIMBridge.onGroupNoticeUpdatedEvent(online.get(u).handle, g.notice, operated(by), groupID);
        }, (idx, code) -> ZIMBridge.onGroupNoticeUpdated(h, groupID, groupNotice, code.value(), code.name(), idx));
    }

    @Implementation
    public static int queryGroupInfo(long h, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            member(g, me.userID);
            ZIMBridge.onGroupInfoQueried(h, g.id, g.name, g.notice, attrs(g.attrs).toString(), 1, 0, "", idx);
        }, (idx, code) -> ZIMBridge.onGroupInfoQueried(h, groupID, "", "", "[]", 1, code.value(), code.name(), idx));
    }

    static void groupAttributesChanged(Group g, Member by, Map<String, String> set, Map<String, String> deleted) throws JSONException {
        if (set.isEmpty() && deleted.isEmpty()) return;
        for (String u : g.members.keySet())
            if (online.containsKey(u)) ZIMBridge.onGroupAttributesUpdatedEvent(online.get(u).handle, attrs(set).toString(), attrs(deleted).toString(), operated(by), g.id);
    }

    @Implementation
    public static int setGroupAttributes(long h, HashMap<String, String> attributes, int attributeCount, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member by = member(g, me.userID);
            g.attrs.putAll(attributes);
            ZIMBridge.onGroupAttributesOperated(h, groupID, new ArrayList<>(), 0, "", idx);
            groupAttributesChanged(g, by, attributes, Map.of());
        }, (idx, code) -> ZIMBridge.onGroupAttributesOperated(h, groupID, new ArrayList<>(attributes.keySet()), code.value(), code.name(), idx));
    }

    @Implementation
    public static int deleteGroupAttributes(long h, List<String> keys, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member by = member(g, me.userID);
            ArrayList<String> errorKeys = new ArrayList<>();
            Map<String, String> deleted = new HashMap<>();
            for (String k : keys) if (g.attrs.containsKey(k)) deleted.put(k, g.attrs.remove(k)); else errorKeys.add(k);
            ZIMErrorCode code = errorKeys.isEmpty() ? SUCCESS : GROUP_ATTRIBUTE_DOES_NOT_EXIST;
            ZIMBridge.onGroupAttributesOperated(h, groupID, errorKeys, code.value(), code == SUCCESS ? "" : code.name(), idx);
            groupAttributesChanged(g, by, Map.of(), deleted);
        }, (idx, code) -> ZIMBridge.onGroupAttributesOperated(h, groupID, new ArrayList<>(keys), code.value(), code.name(), idx));
    }

    static int groupAttributes(long h, List<String> keys, String groupID, boolean all) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            member(g, me.userID);
            Map<String, String> found = new LinkedHashMap<>();
            for (String k : all ? g.attrs.keySet() : keys) if (g.attrs.containsKey(k)) found.put(k, g.attrs.get(k));
            ZIMBridge.onGroupAttributesQueried(h, groupID, attrs(found).toString(), 0, "", idx);
        }, (idx, code) -> ZIMBridge.onGroupAttributesQueried(h, groupID, "[]", code.value(), code.name(), idx));
    }

    @Implementation
    public static int queryGroupAttributes(long h, List<String> keys, String groupID) {
        return groupAttributes(h, keys, groupID, false);
    }

    @Implementation
    public static int queryGroupAllAttributes(long h, String groupID) {
        return groupAttributes(h, null, groupID, true);
    }

    @Implementation
    public static int setGroupMemberRole(long h, int role, String toUserID, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member by = member(g, me.userID);
            owner(by);
            Member to = member(g, toUserID);
            to.role = role;
            ZIMBridge.onGroupMemberRoleUpdated(h, groupID, toUserID, role, 0, "", idx);
            membersUpdated(g, List.of(to), by);
        }, (idx, code) -> ZIMBridge.onGroupMemberRoleUpdated(h, groupID, toUserID, role, code.value(), code.name(), idx));
    }

    /** Members name themselves; the owner may name anyone. */
    @Implementation
    public static int setGroupMemberNickname(long h, String nickname, String toUserID, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            Member by = member(g, me.userID);
            if (!me.userID.equals(toUserID)) owner(by);
            Member to = member(g, toUserID);
            to.nickname = str(nickname);
            ZIMBridge.onGroupMemberNicknameUpdated(h, groupID, toUserID, to.nickname, 0, "", idx);
            membersUpdated(g, List.of(to), by);
        }, (idx, code) -> ZIMBridge.onGroupMemberNicknameUpdated(h, groupID, toUserID, nickname, code.value(), code.name(), idx));
    }

    @Implementation
    public static int queryGroupMemberInfo(long h, String userID, String groupID) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            member(g, me.userID);
            ZIMBridge.onGroupMemberInfoQueried(h, memberJson(member(g, userID)).toString(), groupID, 0, "", idx);
        }, (idx, code) -> ZIMBridge.onGroupMemberInfoQueried(h, "{\"role\":0}", groupID, code.value(), code.name(), idx));
    }

    @Implementation
    public static int queryGroupList(long h) {
        return call(h, (me, idx) -> {
            JSONArray out = new JSONArray();
            for (Group g : groups.values())
                if (g.members.containsKey(me.userID)) out.put(new JSONObject().put("groupID", g.id).put("groupName", g.name).put("statusInfo", 1));
            ZIMBridge.onGroupListQueried(h, out.toString(), 0, "", idx);
        }, (idx, code) -> ZIMBridge.onGroupListQueried(h, "[]", code.value(), code.name(), idx));
    }

    /** nextFlag is the index of the first member of the page; 0 once no members are left. */
    @Implementation
    public static int queryGroupMemberList(long h, String groupID, int count, int nextFlag) {
        return call(h, (me, idx) -> {
            Group g = group(groupID);
            member(g, me.userID);
            List<Member> all = new ArrayList<>(g.members.values());
            int to = count <= 0 ? all.size() : Math.min(all.size(), nextFlag + count);
            ZIMBridge.onGroupMemberListQueried(h, groupID, membersJson(all.subList(Math.min(nextFlag, to), to)).toString(), to < all.size() ? to : 0, 0, "", idx);
        }, (idx, code) -> ZIMBridge.onGroupMemberListQueried(h, groupID, "[]", 0, code.value(), code.name(), idx));
    }

    // ---- call invitations ----

    static Call findCall(String callID) {
        Call c = calls.get(str(callID));
        check(c != null, CALL_DOES_NOT_EXIST);
        return c;
    }

    /** Online invitees get the invitation; the others come back as offline. Unanswered ones time out. */
    @Implementation
    public static int callInvite(long h, List<String> invitees, int timeout, String extendedData) {
        return call(h, (me, idx) -> {
            check(invitees != null && !invitees.isEmpty(), PARAM_INVALID);
            Call c = new Call();
            c.id = "call" + idx;
            c.inviter = me.userID;
            calls.put(c.id, c);
            JSONArray offline = new JSONArray();
            for (String u : invitees) {
                Client to = online.get(u);
                c.invitees.put(u, to == null || to == me ? ZIMCallUserState.OFFLINE : ZIMCallUserState.INVITING);
                if (c.invitees.get(u) == ZIMCallUserState.OFFLINE) offline.put(new JSONObject().put("userID", u).put("state", ZIMCallUserState.OFFLINE.value()));
            }
            ZIMBridge.onCallInvitationSent(h, c.id, timeout, offline.toString(), 0, "", idx);
            for (String u : c.invitees.keySet()) {
                if (c.invitees.get(u) != ZIMCallUserState.INVITING) continue;
                ZIMCallInvitationReceivedInfo info = new ZIMCallInvitationReceivedInfo();
                info.inviter = me.userID;
                info.timeout = timeout;
                info.extendedData = extendedData;
                ZIMBridge.onCallInvitationReceived(online.get(u).handle, c.id, info);
            }
            if (timeout > 0) new Handler(Looper.getMainLooper()).postDelayed(() -> timedOut(c), timeout * 1000L);
        }, (idx, code) -> ZIMBridge.onCallInvitationSent(h, "", timeout, "[]", code.value(), code.name(), idx));
    }

    static synchronized void timedOut(Call c) {
        ArrayList<String> late = new ArrayList<>();
        for (Map.Entry<String, ZIMCallUserState> e : c.invitees.entrySet()) {
            if (e.getValue() != ZIMCallUserState.INVITING) continue;
            e.setValue(ZIMCallUserState.TIMEOUT);
            late.add(e.getKey());
            Client to = online.get(e.getKey());
            if (to != null) ZIMBridge.onCallInvitationTimeout(to.handle, c.id);
        }
        Client inviter = online.get(c.inviter);
        if (!late.isEmpty() && inviter != null) ZIMBridge.onCallInviteesAnsweredTimeout(inviter.handle, c.id, late);
    }

    /** Only the inviter cancels; invitees who haven't answered yet are told. */
    @Implementation
    public static int callCancel(long h, List<String> invitees, String callID, String extendedData) {
        return call(h, (me, idx) -> {
            Call c = findCall(callID);
            check(me.userID.equals(c.inviter), NOT_INVITOR);
            ArrayList<String> cancelled = new ArrayList<>();
            for (String u : invitees) {
                if (c.invitees.get(u) != ZIMCallUserState.INVITING) continue;
                c.invitees.put(u, ZIMCallUserState.CANCELLED);
                cancelled.add(u);
                ZIMCallInvitationCancelledInfo info = new ZIMCallInvitationCancelledInfo();
                info.inviter = me.userID;
                info.extendedData = extendedData;
                if (online.containsKey(u)) ZIMBridge.onCallInvitationCancelled(online.get(u).handle, c.id, info);
            }
            ZIMBridge.onCallCancelSent(h, callID, cancelled, 0, "", idx);
        }, (idx, code) -> ZIMBridge.onCallCancelSent(h, callID, new ArrayList<>(), code.value(), code.name(), idx));
    }

    static Call answer(Client me, String callID, ZIMCallUserState state) {
        Call c = findCall(callID);
        check(c.invitees.get(me.userID) == ZIMCallUserState.INVITING, NOT_INVITEE);
        c.invitees.put(me.userID, state);
        return c;
    }

    @Implementation
    public static int callAccept(long h, String callID, String extendedData) {
        return call(h, (me, idx) -> {
            Call c = answer(me, callID, ZIMCallUserState.ACCEPTED);
            ZIMBridge.onCallAcceptanceSent(h, callID, 0, "", idx);
            ZIMCallInvitationAcceptedInfo info = new ZIMCallInvitationAcceptedInfo();
            info.invitee = me.userID;
            info.extendedData = extendedData;
            if (online.containsKey(c.inviter)) ZIMBridge.onCallInvitationAccepted(online.get(c.inviter).handle, callID, info);
        }, (idx, code) -> ZIMBridge.onCallAcceptanceSent(h, callID, code.value(), code.name(), idx));
    }

    @Implementation
    public static int callReject(long h, String callID, String extendedData) {
        return call(h, (me, idx) -> {
            Call c = answer(me, callID, ZIMCallUserState.REJECTED);
            ZIMBridge.onCallRejectionSent(h, callID, 0, "", idx);
            ZIMCallInvitationRejectedInfo info = new ZIMCallInvitationRejectedInfo();
            info.invitee = me.userID;
            info.extendedData = extendedData;
            if (online.containsKey(c.inviter)) ZIMBridge.onCallInvitationRejected(online.get(c.inviter).handle, callID, info);
        }, (idx, code) -> ZIMBridge.onCallRejectionSent(h, callID, code.value(), code.name(), idx));
    }
}

/*
 * Drives the SDK's chat, contact, status, connection, call and notification managers end to end,
 * one freshly signed-up SDK user per test. signIn creates that user over REST, opens its session
 * through createSessionViaCredentials and waits for its socket, while each Peer is a second user
 * that works only through REST calls and its own socket.io socket. Each SDK listener is a dynamic
 * proxy made by on, which writes the callback's name and last argument into the static map got.
 * next polls that map, removes the entry it waited for and fails early on any other Failed or
 * Error callback. Tests set a listener before the action whose callback they wait for, and close
 * shuts every peer socket after each test.
 */
package com.telretia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telretia.sdk.api.TelretiaChatManager;
import com.telretia.sdk.enums.MessageDeleteType;
import com.telretia.sdk.enums.Status;
import com.telretia.sdk.listener.*;
import com.telretia.sdk.model.CallParams;
import com.telretia.sdk.model.ContactData;
import com.telretia.sdk.model.chat_fetch_list.ChatList;
import com.telretia.sdk.session.AppSession;
import com.telretia.sdk.session.SocketImpl;
import com.telretia.sdk.utils.Utils;
import com.valtefen.mibhagyaUser.StandInServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.reflect.Proxy;
import java.security.KeyFactory;
import java.security.spec.PKCS8EncodedKeySpec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

import javax.crypto.Cipher;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's chat, contact, status, connection and push managers against the stand-in servers; others are plain sockets. */
@RunWith(RobolectricTestRunner.class)
public class SdkManagersTest {
    /** Each listener callback heard: its name and its last argument. */
    private static final Map<String, Object> got = new ConcurrentHashMap<>();
    /**
     * Filled by each Peer constructor, so close can shut every peer socket that a test opened.
     */
    private final List<Peer> peers = new ArrayList<>();
    private Telretia sdk;
    private TelretiaChatManager chat;
    /**
     * me is the SDK user's id, read from the session after sign-in, and myEmail is the address it
     * signed up with; peers reach the SDK user by one or the other.
     */
    private String me, myEmail;

    /** Another user: signed in over REST (the server makes its keys), with its own socket. */
    private final class Peer {
        /**
         * The nanoTime suffix gives each sign-up a new email, so users made in earlier tests of
         * the same server run do not collide. token, id and privateKey are filled from the login
         * reply.
         */
        final String email = "p" + System.nanoTime() + "@mail.example", token, id, privateKey;
        /**
         * Each recorded event is stored as {name, first argument or null}. The socket's threads
         * add to it and next drains it.
         */
        final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
        final Socket socket;

        /**
         * Signs the peer up, logs it in, then opens its socket with the access token in the query,
         * where any spaces in the token are escaped as %20.
         */
        Peer() throws Exception {
            StandInServersTest.call("user/signup", null, "name", "Peer", "email", email, "password", "secret1");
            JSONObject login = StandInServersTest.call("oauth2/token", null, "grant_type", "password", "username", email, "password", "secret1");
            token = login.getString("access_token");
            id = login.getJSONObject("result").getJSONObject("user").getString("_id");
            privateKey = login.getJSONObject("result").getJSONObject("user").getString("privateKey");
            IO.Options options = new IO.Options();
            // forceNew gives this peer its own connection instead of one shared with other sockets
            // to the same host, and only the websocket transport is used.
            options.forceNew = true;
            options.transports = new String[] {"websocket"};
            socket = IO.socket("https://chat-test.vendor.example/?Authorization=" + token.replace(" ", "%20"), options);
            // Only these event names are queued; any other event the server sends this peer is
            // ignored.
            for (String name : new String[] {"connect", "messageDelivered", "incomingMessage", "chat receive_typing",
                    "chat delete_msg_for_all", "get_user_status", "scheduler welcome_notification"}) {
                socket.on(name, args -> events.add(new Object[] {name, args.length > 0 ? args[0] : null}));
            }
            // The peer joins the list before connecting, so if the connect wait below throws,
            // close still shuts the socket.
            peers.add(this);
            socket.connect();
            // Returns only once the socket has connected, so later checks can rely on the peer
            // being online, such as the SDK's last-seen lookup reporting isOnline.
            next("connect");
        }

        /** The next event of this name (others before it are dropped), running the main looper meanwhile. */
        JSONObject next(String name) throws Exception {
            // A one-element array lets the lambda hand out the entry it polled. Every poll removes
            // an entry, so events of other names that come first are lost for good. For example,
            // with [connect, incomingMessage] queued, next("incomingMessage") discards connect.
            Object[][] e = new Object[1][];
            SdkSessionTest.await(() -> (e[0] = events.poll()) != null && e[0][0].equals(name));
            // The cast expects the event's first argument to be a JSONObject, and it is null for
            // events sent without arguments.
            return (JSONObject) e[0][1];
        }

        JSONObject rest(String path, Object... fields) throws Exception {
            // A REST call authorised as this peer. fields are name/value pairs, passed on as
            // StandInServersTest.call takes them.
            return StandInServersTest.call(path, token, fields);
        }

        /** The room's AES key, unwrapped with this user's private key. */
        String key(String roomId) throws Exception {
            // Uses RSA with PKCS#1 v1.5 padding. The private key from the login reply is base64
            // PKCS#8.
            Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey))));
            // getKeyForRoom returns the room key, encrypted for this user, as base64 in result.
            // The decrypted bytes become the key text that Utils.encrypt and Utils.decodeMessage
            // take.
            return new String(rsa.doFinal(Base64.getDecoder().decode(rest("chat/getKeyForRoom?roomId=" + roomId).getString("result"))));
        }

        /** Sends a text to the room, encrypted with its key; returns the message as the server stored it. */
        JSONObject send(String roomId, String text, Object... more) throws Exception {
            // more holds extra name/value pairs, such as quotedMessageId, turned into JSON first.
            // roomId, messageType, message and isEncrypted are put afterwards and replace any
            // extra of the same name. The payload is emitted as a JSON string.
            socket.emit("send_message", StandInServersTest.json(more).put("roomId", roomId).put("messageType", "text")
                    .put("message", Utils.encrypt(key(roomId), text)).put("isEncrypted", true).toString());
            // Waits for this peer's messageDelivered event for the message. Any other queued
            // events before it are dropped.
            return next("messageDelivered");
        }
    }

    /** A listener that records each callback in got. */
    @SuppressWarnings("unchecked")
    static <T> T on(Class<T> type) {
        // The proxy implements only the listener interface given, and every listener method goes
        // through this one handler.
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, a) -> {
            // Object's methods are answered here: equals by identity, a constant hashCode and the
            // type name for toString. An SDK that stores or logs listeners therefore never writes
            // these calls into got.
            if (m.getDeclaringClass() == Object.class) return m.getName().equals("equals") ? proxy == a[0] : m.getName().equals("hashCode") ? 0 : type.getSimpleName();
            // The last argument is stored, or "" when there are no arguments or the last one is
            // null, because ConcurrentHashMap rejects null values. A second callback of the same
            // name overwrites one that has not been taken yet.
            got.put(m.getName(), a == null || a[a.length - 1] == null ? "" : a[a.length - 1]);
            // Returns null, which fits void listener methods; a method with a primitive return
            // type would throw on unboxing.
            return null;
        });
    }

    /** Waits for this callback (failing at once on another's failure) and takes its argument. */
    @SuppressWarnings("unchecked")
    static <T> T next(String callback) throws Exception {
        // Each poll first scans for any other callback whose whole name ends in Failed or Error,
        // such as onContactAddFailed, and throws with its argument. A failure then shows at once
        // rather than as a timeout. The awaited name is exempt, so a test can wait for an error on
        // purpose.
        SdkSessionTest.await(() -> {
            for (String k : got.keySet()) {
                if (!k.equals(callback) && k.matches(".*(Failed|Error)")) throw new AssertionError(k + ": " + got.remove(k));
            }
            return got.containsKey(callback);
        });
        // Removing the entry lets a test wait for the same callback again later, as fetchChatList
        // is waited for twice.
        return (T) got.remove(callback);
    }

    /**
     * Returns a new, resizable ArrayList holding the items.
     */
    static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @BeforeClass
    public static void servers() {
        // Starts the servers once for the class, before any test.
        StandInServer.up();
    }

    /** A new user signs in through the SDK and its socket connects. */
    @Before
    public void signIn() throws Exception {
        // got is static and shared by all tests. Clearing it stops callbacks left over from a
        // previous test from satisfying or failing this one's waits.
        got.clear();
        sdk = Telretia.getInstance();
        sdk.init(RuntimeEnvironment.getApplication(), "app", "secret", "client");
        // init produces the RSA key pair asynchronously, so sign-in starts only after AppSession
        // holds a public key.
        SdkSessionTest.await(() -> AppSession.getInstance().getRsaKey().getPublicKey() != null);
        myEmail = "me" + System.nanoTime() + "@mail.example";
        // The user is signed up over REST first, then signed in through the SDK with the same
        // email and password.
        StandInServersTest.call("user/signup", null, "name", "Me Sdk", "email", myEmail, "password", "secret1");
        sdk.getUserManager().createSessionViaCredentials(myEmail, "secret1", "0", on(OnCreateSessionListener.class));
        next("onSessionCreateSuccess");
        // Later steps use the SDK's socket (typing, status, delivery), so the test waits until the
        // connection manager reports it connected.
        SdkSessionTest.await(() -> sdk.getConnectionManager().isConnected());
        // The user id is known only after the session exists, so it is read here and not earlier.
        me = AppSession.getInstance().getData().userId;
        chat = sdk.getChatManager();
    }

    @After
    public void close() {
        // Only peer sockets are closed here; the SDK's own connection is left as it is.
        for (Peer p : peers) p.socket.close();
    }

    private String room(JSONObject fetched) throws Exception {
        // fetchChatRoom replies, from the SDK or REST, hold the room id at result.room._id.
        return fetched.getJSONObject("result").getJSONObject("room").getString("_id");
    }

    @Test
    public void oneToOneChatSendsEncryptedReceivesMarksTypesDeletesForwardsAndClears() throws Exception {
        Peer peer = new Peer();
        chat.fetchChatRoomByEmails(list(peer.email), true, false, "", on(OnFetchChatRoomListener.class));
        String roomId = room(next("onFetchChatRoomSuccess"));
        chat.setMessageDeliveryListener(on(OnMessageDeliveryListener.class));
        chat.setOnNewMessageReceivedListener(on(OnNewMessageReceivedListener.class));
        chat.setOnTypingEventListener(on(OnTypingEventListener.class));
        chat.setOnMessageDeletedListener(on(OnMessageDeletedListener.class));

        // The SDK's delivery callback carries the plaintext. The peer's copy arrives encrypted and
        // only decodes with the room key that the peer unwraps.
        chat.sendMessage("namaste", roomId, "m1", null);
        JSONObject delivered = next("onMessageDeliverySuccess");
        assertEquals("namaste", delivered.getString("message"));
        JSONObject arrived = peer.next("incomingMessage");
        assertEquals("namaste", Utils.decodeMessage(peer.key(roomId), arrived.getString("message")));
        String mine = delivered.getString("_id");

        // The peer quotes the SDK user's message by its server id. The SDK hands the reply over
        // decrypted, with the quoted text in quotedMessage.content.
        JSONObject reply = peer.send(roomId, "how are you", "quotedMessageId", mine);
        JSONObject received = next("onNewMessageReceived");
        assertEquals("how are you", received.getString("message"));
        assertEquals("namaste", received.getJSONObject("quotedMessage").getString("content"));
        chat.fetchChatList(on(OnFetchChatListListener.class));
        // The user is new, so the first chat-list entry is this room. Its unread count of 1 is the
        // peer's reply; the SDK user's own message is not counted.
        ChatList listed = this.<ArrayList<ChatList>>next("onFetchChatListSuccess").get(0);
        assertEquals("how are you", listed.lastMessage.message);
        assertEquals(1, listed.unreadMessageCount);
        chat.markSingleMessageAsReadInRoom(roomId, reply.getString("_id"));
        // Polls the peer's view of the room until message 1 (the reply; 0 is namaste) lists me in
        // readBy. The wait is needed because marking as read returns no callback.
        SdkSessionTest.await(() -> peer.rest("chat/get-messages/" + roomId + "?skip=0").getJSONObject("result").getJSONObject("result")
                .getJSONArray("messages").getJSONObject(1).getJSONArray("readBy").toString().contains(me));
        chat.fetchChatMessages(roomId, "0", on(OnFetchChatMessageListener.class));
        JSONArray page = this.<JSONObject>next("onFetchChatMessageSuccess").getJSONObject("result").getJSONObject("result").getJSONArray("messages");
        // The page lists oldest first, so the SDK's first message is at index 0.
        assertEquals("namaste", page.getJSONObject(0).getString("message"));

        chat.sendTypingStatus(roomId);
        assertEquals(me, peer.next("chat receive_typing").getString("userId"));
        // The peer emits the bare room id, and the SDK reports the typing user's id to the
        // listener.
        peer.socket.emit("chat send_typing", roomId);
        assertEquals(peer.id, this.<JSONObject>next("onUserTypingInRoom").getString("userId"));

        chat.getMessageByRange(roomId, mine, reply.getString("_id"), on(OnGetMessageByRangeListener.class));
        // The range runs from the first message to the reply, both included, so index 1 is the
        // reply.
        JSONArray range = this.<JSONObject>next("onGetMessageByRangeSuccess").getJSONObject("result").getJSONObject("result").getJSONArray("messages");
        assertEquals("how are you", range.getJSONObject(1).getString("message"));

        chat.getUserLastSeen(peer.id, on(OnGetContactLastSeenListener.class));
        // The peer's socket is still connected, so its last seen reports it online.
        assertTrue(this.<JSONObject>next("onGetContactLastSeenSuccess").getJSONObject("result").getBoolean("isOnline"));

        chat.forwardMessage("namaste", roomId, "f1");
        // A forwarded message reaches the peer's socket as a new incoming message with isForwarded
        // set.
        assertTrue(peer.next("incomingMessage").getBoolean("isForwarded"));
        chat.deleteMessageInRoom(roomId, mine, MessageDeleteType.DELETE_FOR_ALL, on(OnDeleteMessageInRoomListener.class));
        next("onDeleteMessageInRoomSuccess");
        assertEquals(mine, peer.next("chat delete_msg_for_all").getString("messageId"));
        // The peer deletes its own reply for everyone over REST, and the SDK user's
        // OnMessageDeletedListener hears the reply's id.
        peer.rest("chat/delete-message/" + reply.getString("_id"), "deleteType", "deleteForAll", "roomId", roomId);
        assertEquals(reply.getString("_id"), this.<JSONObject>next("onMessageDeleted").getString("messageId"));

        chat.clearChatRoom(roomId, on(OnClearChatRoomListener.class));
        next("onClearChatRoomSuccess");
        // After clearing, the same range yields onGetMessageByRangeError. It is awaited by name,
        // so next's scan for other errors does not trip on it.
        chat.getMessageByRange(roomId, mine, reply.getString("_id"), on(OnGetMessageByRangeListener.class));
        assertEquals("Message not found.", next("onGetMessageByRangeError"));
        chat.deleteChatRoom(roomId, on(OnDeleteChatRoomListener.class));
        next("onDeleteChatRoomSuccess");
        chat.fetchChatList(on(OnFetchChatListListener.class));
        // Deleting the room, the user's only one, leaves the chat list empty.
        assertTrue(this.<ArrayList<ChatList>>next("onFetchChatListSuccess").isEmpty());
    }

    @Test
    public void groupRoomMembersDetailsAndBroadcast() throws Exception {
        Peer a = new Peer(), b = new Peer(), c = new Peer();
        // The fourth argument becomes the group's name, which the room details report below.
        chat.fetchChatRoomByUserIds(list(a.id, b.id), false, false, "Team", on(OnFetchChatRoomListener.class));
        String group = room(next("onFetchChatRoomSuccess"));
        chat.addMembersInGroupByEmail(group, list(c.email), on(OnAddMembersInGroupByEmailListener.class));
        // Members are the SDK user, a, b and c, so the count is 4.
        assertEquals(4, this.<JSONObject>next("onAddMemberInGroupSuccess").getJSONObject("result").getJSONArray("membersInfo").length());
        // After c and a are removed, a is re-added and b is removed, only the SDK user and a
        // remain, which is the count of 2 checked in the details.
        chat.removeMembersFromGroupByUserId(group, list(c.id, a.id), on(OnRemoveMembersFromGroupByUserIdListener.class));
        next("onRemoveMemberFromGroupSuccess");
        chat.addMembersInGroupByUserId(group, list(a.id), on(OnAddMembersInGroupByUserIdListener.class));
        next("onAddMemberInGroupSuccess");
        chat.removeMembersFromGroupByEmail(group, list(b.email), on(OnRemoveMembersFromGroupByEmailListener.class));
        next("onRemoveMemberFromGroupSuccess");
        chat.getRoomDetails(group, on(OnGetRoomDetailsListener.class));
        JSONObject details = this.<JSONObject>next("onGetRoomDetailsSuccess").getJSONObject("result").getJSONObject("roomDetails");
        assertEquals("Team", details.getJSONObject("groupInfo").getString("name"));
        assertEquals(2, details.getJSONArray("membersInfo").length());

        // With the third flag set, this fetch makes the room that broadcastMessage accepts; the
        // group above is refused.
        chat.fetchChatRoomByEmails(list(a.email, b.email), false, true, "", on(OnFetchChatRoomListener.class));
        String broadcast = room(next("onFetchChatRoomSuccess"));
        chat.broadcastMessage(broadcast, "hello all", "b1", on(OnBroadcastMessageListener.class));
        // The success callback's last argument is the id passed in, "b1".
        assertEquals("b1", next("onBroadcastMessageSuccess"));
        for (Peer p : new Peer[] {a, b}) {
            JSONObject m = p.next("incomingMessage");
            assertTrue(m.getBoolean("isBroadcast"));
            // Each member's message is decoded with the key of the room named in that message.
            assertEquals("hello all", Utils.decodeMessage(p.key(m.getString("roomId")), m.getString("message")));
        }
        chat.broadcastMessage(group, "x", "b2", on(OnBroadcastMessageListener.class));
        // The two failures and the error below are each awaited by their own name, so next does
        // not treat them as unexpected errors.
        assertEquals("The roomId is not for broadcast message.", next("onBroadcastMessageFailed"));
        chat.getRoomDetails("nope", on(OnGetRoomDetailsListener.class));
        assertEquals("Room not found.", next("onGetRoomDetailsError"));
        chat.addMembersInGroupByEmail(group, list("nobody@mail.example"), on(OnAddMembersInGroupByEmailListener.class));
        assertEquals("User not found.", next("onAddMemberInGroupError"));
    }

    @Test
    public void messagesOfARoomWhoseKeyIsRefusedReportFailure() throws Exception {
        chat.fetchChatMessages("nope", "0", on(OnFetchChatMessageListener.class));
        // No room "nope" exists. The SDK reports its generic load failure through
        // onFetchChatMessageFailed.
        assertEquals("Unable to load message. Try again.", next("onFetchChatMessageFailed"));
    }

    @Test
    public void contactsAddListDetailsDelete() throws Exception {
        Peer peer = new Peer();
        ContactData data = new ContactData();
        data.name = "Peer Contact";
        data.email = peer.email;
        sdk.getContactManager().addContact(data, on(OnAddContactListener.class));
        String id = this.<JSONObject>next("onContactAddSuccess").getJSONObject("result").getString("_id");
        sdk.getContactManager().addContact(data, on(OnAddContactListener.class));
        // Adding the same contact data a second time is refused.
        assertEquals("Contact already exists.", next("onContactAddFailed"));
        sdk.getContactManager().fetchContactList(on(OnFetchContactListListener.class));
        // The user is new, so the contact just added is the list's first entry.
        assertEquals(id, this.<JSONObject>next("onFetchContactListSuccess").getJSONArray("result").getJSONObject(0).getString("_id"));
        sdk.getContactManager().fetchContactDetails(id, on(OnFetchContactListener.class));
        // The contact made from the peer's email resolves to the peer's user id.
        assertEquals(peer.id, this.<JSONObject>next("onFetchContactSuccess").getJSONObject("result").getString("userId"));
        sdk.getContactManager().deleteContact(id, on(OnDeleteContactListener.class));
        next("onContactDeleteSuccess");
        sdk.getContactManager().fetchContactDetails(id, on(OnFetchContactListener.class));
        // Once deleted, the contact's details are not found.
        assertEquals("Contact not found.", next("onFetchContactFailed"));
    }

    @Test
    public void statusSetChangedAndFetchedByEmailIdAndContact() throws Exception {
        Peer peer = new Peer();
        ContactData data = new ContactData();
        data.name = "Peer";
        data.email = peer.email;
        sdk.getContactManager().addContact(data, on(OnAddContactListener.class));
        String contactId = this.<JSONObject>next("onContactAddSuccess").getJSONObject("result").getString("_id");
        // The peer also adds the SDK user as a contact, so each side has the other in its book
        // before statuses are exchanged.
        peer.rest("contact_book/add", "name", "Me", "email", myEmail);

        sdk.getStatusManager().setContactStatusChangeListener(on(OnContactStatusChangeListener.class));
        sdk.getStatusManager().setStatus(Status.BUSY);
        JSONObject seen;
        // All the work is in the condition: each pass takes the peer's next get_user_status event.
        // It stops at one that reports BUSY for me, skipping events about other users or earlier
        // statuses.
        while (!"BUSY".equals((seen = peer.next("get_user_status")).getString("status")) || !me.equals(seen.getString("userId"))) { }
        // The peer sends its new status as a bare string, and the SDK user hears it through the
        // contact status listener.
        peer.socket.emit("update_my_status", "AWAY");
        assertEquals("AWAY", this.<JSONObject>next("onContactStatusChange").getString("status"));
        sdk.getStatusManager().fetchAllContactsStatus(on(OnFetchAllContactsStatusListener.class));
        // The SDK user has one contact, so index 0 is the peer, now AWAY.
        assertEquals("AWAY", this.<JSONObject>next("onFetchAllContactsStatusSuccess").getJSONArray("result").getJSONObject(0).getString("status"));
        sdk.getStatusManager().getParticularUserStatusByEmail(peer.email, on(OnFetchUserStatusListener.class));
        // The lookups by email, user id and contact id all resolve to the same peer.
        assertEquals(peer.id, this.<JSONObject>next("onUserStatusFetchSuccess").getJSONObject("result").getString("userId"));
        sdk.getStatusManager().getParticularUserStatusByUserId(peer.id, on(OnFetchUserStatusListener.class));
        assertEquals("AWAY", this.<JSONObject>next("onUserStatusFetchSuccess").getJSONObject("result").getString("status"));
        sdk.getStatusManager().getParticularUserStatusByContactId(contactId, on(OnFetchUserStatusListener.class));
        assertEquals(peer.email, this.<JSONObject>next("onUserStatusFetchSuccess").getJSONObject("result").getString("email"));
        sdk.getStatusManager().getParticularUserStatusByEmail("nobody@mail.example", on(OnFetchUserStatusListener.class));
        assertEquals("User not found.", next("onUserStatusFetchFailed"));
    }

    /** Without a connection a call's invitation is never delivered: the set-up times out; forceConnect comes back. */
    @Test
    public void connectionListenerCallDeliveryTimeoutAndForceConnect() throws Exception {
        Peer peer = new Peer();
        sdk.getConnectionManager().setConnectionListener(on(OnTelreTiaConnectionListener.class));
        // Cuts the SDK's socket through the SocketImpl singleton rather than the connection
        // manager; the listener still reports onDisconnected.
        SocketImpl.getInstance().disconnect();
        next("onDisconnected");
        assertFalse(sdk.getConnectionManager().isConnected());
        CallParams params = new CallParams();
        params.inviteeEmail = peer.email;
        params.inviteeName = "Peer";
        params.invitationMessage = "hi";
        sdk.getCallManager().setUpCall(params, on(OnSetUpCallListener.class));
        // Each poll advances the main looper by one second of virtual time, so the SDK's delayed
        // timeout there can fire. got is read directly because the wait must also move the clock.
        SdkSessionTest.await(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            return got.containsKey("onError");
        });
        assertEquals("Unable to init call. Please check if Telretia connected to server or not.", got.remove("onError"));
        // forceConnect reconnects the socket, which the listener reports as onConnected.
        sdk.getConnectionManager().forceConnect();
        next("onConnected");
        assertTrue(sdk.getConnectionManager().isConnected());
    }

    @Test
    public void pushDataIsRoutedToScheduleCallAndText() throws Exception {
        Peer peer = new Peer();
        // The peer creates the one-to-one room with the SDK user over REST, addressing it by
        // email.
        String roomId = room(peer.rest("chat/fetchChatRoom", StandInServersTest.json("emails", new JSONArray().put(myEmail), "allowReuseOfRoom", true)));
        OnTelreTiaNotificationListener listener = on(OnTelreTiaNotificationListener.class);

        JSONObject text = peer.send(roomId, "see you at six");
        // process takes the push payload as a map, with the server's message JSON as a string
        // under "message".
        sdk.getNotificationManager().process(Map.of("message", text.toString()), listener);
        assertEquals("see you at six", this.<JSONObject>next("onChatMessageReceivedFromPush").getString("message"));

        JSONObject invitation = peer.rest("invitation/one-to-one-call", "name", "Me", "email", myEmail, "message", "hi", "callType", "AUDIO")
                .getJSONObject("result");
        peer.socket.emit("send_message", StandInServersTest.json("roomId", roomId, "messageType", "call", "callId", invitation.getString("callId"),
                "conferenceId", invitation.getString("conferenceId"), "message", invitation.toString()).toString());
        JSONObject call = peer.next("messageDelivered");
        // A copy of the call message back-dated by 60 000 ms is processed before the current one.
        sdk.getNotificationManager().process(Map.of("message", new JSONObject(call.toString()).put("dateOfCreation",
                call.getLong("dateOfCreation") - 60_000).toString()), listener);
        sdk.getNotificationManager().process(Map.of("message", call.toString()), listener);
        // The current call push yields onReceiveCallFromPush with the invitation's callId, and
        // next removes it.
        assertEquals(invitation.getString("callId"), this.<JSONObject>next("onReceiveCallFromPush").getString("callId"));
        // One more second of looper time lets any late dispatch happen; none may appear, which is
        // how the back-dated copy is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse("a call push older than 30 s is dropped", got.containsKey("onReceiveCallFromPush"));

        // The meeting starts an hour ahead (3 600 000 ms, sent as a string) with duration "30".
        JSONObject schedule = peer.rest("scheduler/create_meeting", StandInServersTest.json("schedulerName", "Review", "members",
                new JSONArray().put(myEmail), "dateOfStart", String.valueOf(System.currentTimeMillis() + 3_600_000), "duration", "30"))
                .getJSONObject("result");
        // The same schedule payload is processed once per purpose value, and each purpose must
        // reach its own listener callback carrying the schedulerId.
        for (String[] route : new String[][] {{"schedule", "onNewScheduleMeetingFromPush"}, {"scheduleJoin", "onScheduleMeetingJoinFromPush"}}) {
            sdk.getNotificationManager().process(Map.of("message", new JSONObject(schedule.toString()).put("purpose", route[0]).toString()), listener);
            assertEquals(schedule.getString("schedulerId"), this.<JSONObject>next(route[1]).getString("schedulerId"));
        }
    }
}

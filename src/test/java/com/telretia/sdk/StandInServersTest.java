package com.telretia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.valtefen.mibhagyaUser.StandInServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/** The calling SDK's stand-in servers (REST, socket.io chat, conference) at the protocol level, by host name. */
public class StandInServersTest {
    /**
     * One client is shared by all REST calls in every test.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Holds every socket opened by a User in the current test, so close can shut all of them.
     */
    private final List<Socket> sockets = new ArrayList<>();

    /** A new signed-in user with its own key pair and the socket events it received. */
    private final class User {
        /**
         * nanoTime keeps each email unique; token, id and privateKey are each assigned once, in
         * the constructor.
         */
        final String email = "u" + System.nanoTime() + "@mail.example", token, id, privateKey;
        /**
         * Filled on socket.io's event thread and drained by next on the test thread. It is
         * unbounded, so adding an event never blocks the emitter.
         */
        final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
        Socket socket;

        User() throws Exception {
            // The signup response is not checked; a failed signup shows up at the login below,
            // when "access_token" is missing.
            call("user/signup", null, "name", "User", "email", email, "password", "secret1");
            KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
            rsa.initialize(1024);
            KeyPair pair = rsa.generateKeyPair();
            // Java encodes the private key as PKCS#8 and the public key as X.509. Both are sent at
            // login in Base64, and unwrap later rebuilds the private key from this string.
            privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
            JSONObject login = call("oauth2/token", null, "grant_type", "password", "username", email, "password", "secret1",
                    "publicKey", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()), "privateKey", privateKey);
            token = login.getString("access_token");
            id = login.getJSONObject("result").getJSONObject("user").getString("_id");
        }

        /** Connects to the chat server with this user's token, or to a conference server. */
        void connect(String url) throws Exception {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.transports = new String[] {"websocket"};
            // A null url connects to the chat server with the token in the query string. Any other
            // url is a conference server taken from a call token.
            socket = IO.socket(url == null ? "https://chat-test.vendor.example/?Authorization=" + token.replace(" ", "%20") : url, options);
            for (String name : new String[] {"connect", "messageDelivered", "incomingMessage", "call receive_audio_video_call_status",
                    "call ended", "error_info", "stream", "participant"}) {
                // Each event is stored as {name, first argument or null}. Only the names in this
                // list are recorded; anything else the server sends is ignored.
                socket.on(name, args -> events.add(new Object[] {name, args.length > 0 ? args[0] : null}));
            }
            // The socket is registered before connecting, so close still shuts it if the connect
            // wait below fails.
            sockets.add(socket);
            socket.connect();
            // Blocks until the connect event arrives, so later emits are not sent before the
            // socket is up.
            next("connect");
        }

        /** The next event of this name (others before it are dropped). */
        JSONObject next(String name) throws InterruptedException {
            // The 10-second limit applies to each poll, not to the whole search. Events with other
            // names are consumed and lost, so a test must ask for events in the order they arrive.
            // For example, if "stream" is queued before "participant", next("participant") drops
            // it.
            for (Object[] e; (e = events.poll(10, TimeUnit.SECONDS)) != null; ) {
                if (e[0].equals(name)) return (JSONObject) e[1];
            }
            throw new AssertionError("no " + name);
        }

        void emit(String event, Object... kv) throws JSONException {
            // Sends the body as a JSON string, whereas request sends the JSONObject itself and
            // waits for an ack.
            socket.emit(event, json(kv).toString());
        }

        /** Emits with an ack: its status ("ok" or "error") and its data. */
        Object[] request(String event, Object... kv) throws Exception {
            BlockingQueue<Object[]> ack = new LinkedBlockingQueue<>();
            // The ack's arguments array is what goes into the queue, so element 0 is the status
            // and element 1 the data.
            socket.emit(event, new Object[] {json(kv)}, ack::add);
            // Returns null if no ack comes within 10 seconds, so a caller that indexes the result
            // then fails with a NullPointerException.
            return ack.poll(10, TimeUnit.SECONDS);
        }
    }

    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }

    @After
    public void close() {
        for (Socket s : sockets) s.close();
    }

    static JSONObject json(Object... kv) throws JSONException {
        JSONObject o = new JSONObject();
        // Arguments are read as key, value pairs, and keys must be Strings. An odd count throws
        // ArrayIndexOutOfBoundsException on the last key.
        for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]);
        return o;
    }

    /** A REST call: GET without fields, a form of name/value pairs, or one JSONObject body. */
    static JSONObject call(String path, String token, Object... fields) throws Exception {
        Request.Builder request = new Request.Builder().url("https://app-test.vendor.example/api_v2/" + path);
        // The token is sent as the whole Authorization value, with no prefix added.
        if (token != null) request.header("Authorization", token);
        // Exactly one field means a JSON body made from its toString, and two or more are form
        // pairs. With none the request stays a GET: call("chat/roomList", t) is a GET, while
        // call(path, t, json(...)) posts JSON.
        if (fields.length == 1) request.post(RequestBody.create(MediaType.get("application/json"), fields[0].toString()));
        FormBody.Builder form = new FormBody.Builder();
        // Form names and values must be Strings, so a non-String argument fails with a
        // ClassCastException.
        for (int i = 0; fields.length > 1 && i < fields.length; i += 2) form.add((String) fields[i], (String) fields[i + 1]);
        if (fields.length > 1) request.post(form.build());
        try (Response response = HTTP.newCall(request.build()).execute()) {
            // Every response body is parsed as JSON, error responses included, so tests read its
            // "status" to check failures.
            return new JSONObject(response.body().string());
        }
    }

    static String room(User a, User b) throws Exception {
        // Only the other member's email is sent; the caller's own membership comes from its token.
        // allowReuseOfRoom lets a second call for the same pair return an existing room.
        return call("chat/fetchChatRoom", a.token, json("emails", new JSONArray().put(b.email), "allowReuseOfRoom", true))
                .getJSONObject("result").getJSONObject("room").getString("_id");
    }

    static String unwrap(User u, String wrapped) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        // Rebuilds the private key from the user's PKCS#8 Base64 and decrypts the wrapped room
        // key. The plaintext is the Base64 AES key string that aes expects.
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(u.privateKey))));
        return new String(rsa.doFinal(Base64.getDecoder().decode(wrapped)), StandardCharsets.UTF_8);
    }

    static byte[] aes(int mode, String key, byte[] data, int offset) throws Exception {
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The key is Base64-decoded and the IV is fixed at 16 zero bytes. offset skips a prefix of
        // data: received messages carry 16 leading bytes before the ciphertext, so decryption
        // passes 16.
        aes.init(mode, new SecretKeySpec(Base64.getDecoder().decode(key), "AES"), new IvParameterSpec(new byte[16]));
        return aes.doFinal(data, offset, data.length - offset);
    }

    @Test
    public void chatMessageInANewRoomIsEncryptedWithTheRoomKeyEachMemberGetsWrapped() throws Exception {
        User a = new User(), b = new User();
        a.connect(null);
        b.connect(null);
        String roomId = room(a, b);
        // a fetches its wrapped key directly, while b finds its own in roomList's keys map under
        // the room id. Both unwrap to the same key, which shows each member received the room key
        // wrapped for it.
        String keyA = unwrap(a, call("chat/getKeyForRoom?roomId=" + roomId, a.token).getString("result"));
        String keyB = unwrap(b, call("chat/roomList", b.token).getJSONObject("result").getJSONObject("keys").getString(roomId));
        assertEquals(keyA, keyB);
        // The body is 16 zero bytes followed by the AES ciphertext. The 7 bytes of "namaste" pad
        // to one 16-byte block, so sent is 32 bytes before Base64.
        byte[] sealed = aes(Cipher.ENCRYPT_MODE, keyA, "namaste".getBytes(StandardCharsets.UTF_8), 0), sent = new byte[16 + sealed.length];
        System.arraycopy(sealed, 0, sent, 16, sealed.length);
        a.emit("send_message", "roomId", roomId, "browserMessageId", "m1", "messageType", "text",
                "message", Base64.getEncoder().encodeToString(sent), "isEncrypted", true);
        // The sender gets messageDelivered echoing its browserMessageId. b gets incomingMessage
        // with the same body, which decrypts once the 16-byte prefix is skipped.
        assertEquals("m1", a.next("messageDelivered").getString("browserMessageId"));
        JSONObject got = b.next("incomingMessage");
        assertEquals("namaste", new String(aes(Cipher.DECRYPT_MODE, keyB, Base64.getDecoder().decode(got.getString("message")), 16), StandardCharsets.UTF_8));
        assertEquals(a.id, got.getJSONObject("senderInfo").getString("_id"));
        JSONObject listed = call("chat/roomList", b.token).getJSONObject("result").getJSONArray("results").getJSONObject(0);
        // b has not read the message, so the room's unread count for b is 1.
        assertEquals(1, listed.getJSONArray("unreadCount").getJSONObject(0).getJSONObject("messageCountId").getInt("unreadCount"));

        // An unknown room id is rejected on the socket with error_info and on REST with status
        // "error".
        a.emit("send_message", "roomId", "nope", "messageType", "text", "message", "x");
        assertEquals("Room not found.", a.next("error_info").getString("message"));
        assertEquals("error", call("chat/getKeyForRoom?roomId=nope", a.token).getString("status"));
    }

    @Test
    public void oneToOneCallIsSignalledBetweenTheTwoUsers() throws Exception {
        User caller = new User(), callee = new User();
        caller.connect(null);
        callee.connect(null);
        // The REST invitation supplies callId and conferenceId, and the whole invitation goes as
        // the text of a "call" message in the pair's room.
        JSONObject invitation = call("invitation/one-to-one-call", caller.token, "name", "Callee", "email", callee.email,
                "message", "hi", "callType", "AUDIO").getJSONObject("result");
        String callId = invitation.getString("callId"), roomId = room(caller, callee);
        caller.emit("send_message", "roomId", roomId, "messageType", "call", "callId", callId,
                "conferenceId", invitation.getString("conferenceId"), "message", invitation.toString());
        JSONObject delivered = caller.next("messageDelivered");
        // No receiver is reported busy, and the second receiver entry is online because the
        // callee's socket is connected.
        assertEquals(0, delivered.getJSONArray("busyUserList").length());
        assertTrue(delivered.getJSONArray("receivers").getJSONObject(1).getBoolean("isOnline"));
        JSONObject incoming = callee.next("incomingMessage");
        assertEquals(callee.id, incoming.getString("destinationId"));
        assertEquals(caller.id, incoming.getJSONObject("sender").getString("senderId"));
        // The message is the invitation as a string, and its mediaType follows the requested
        // callType.
        assertEquals("AUDIO", new JSONObject(incoming.getString("message")).getString("mediaType"));

        // Clients emit on the send event, and the server relays to the other member on the receive
        // event; here the callee sends and the caller hears.
        String status = "call send_audio_video_call_status", relayed = "call receive_audio_video_call_status";
        callee.emit(status, "callId", callId, "requestType", "callAccepted", "room", roomId);
        assertEquals(callee.id, caller.next(relayed).getString("userId"));
        JSONObject[] registered = new JSONObject[2];
        User[] both = {caller, callee};
        // ranks lists registered users in join order, so registering the caller first gives
        // [caller] and then [caller, callee].
        for (int i = 0; i < 2; i++) {
            registered[i] = call("call/register_in_direct_call", both[i].token, "callId", callId, "userId", both[i].id, "joinType", "direct")
                    .getJSONObject("result");
        }
        assertEquals(new JSONArray().put(caller.id).toString(), registered[0].getJSONArray("ranks").toString());
        assertEquals(new JSONArray().put(caller.id).put(callee.id).toString(), registered[1].getJSONArray("ranks").toString());
        // An offer is relayed with its data object, whose type the caller sees unchanged.
        callee.emit(status, "callId", callId, "requestType", "offer", "room", roomId,
                "data", json("type", "offer", "sdp", "v=0", "senderUserId", callee.id, "destinationId", caller.id));
        assertEquals("offer", caller.next(relayed).getJSONObject("data").getString("type"));
        callee.emit(status, "callId", callId, "requestType", "callEnded", "room", roomId, "data", json("confParticipantsCount", 1));
        assertEquals("callEnded", caller.next(relayed).getString("requestType"));
        // Each user deregisters with its own callResourceId. After both have deregistered, the
        // callee receives "call ended", and registering again fails.
        for (int i = 0; i < 2; i++) {
            assertEquals("success", call("call/deregister_in_direct_call", both[i].token, "callId", callId, "roomId", roomId,
                    "callResourceId", registered[i].getString("callResourceId")).getString("status"));
        }
        assertEquals(callId, callee.next("call ended").getString("callId"));
        assertEquals("error", call("call/register_in_direct_call", callee.token, "callId", callId, "userId", callee.id, "joinType", "direct")
                .getString("status"));
    }

    @Test
    public void conferenceJoinPublishMixSubscribeAndLeave() throws Exception {
        User host = new User(), guest = new User();
        // The group invitation has one field, a JSONObject, so call posts it as JSON.
        String callId = call("group/call-invitation", host.token, json("members", new JSONArray().put(guest.email), "callType", "VIDEO",
                "groupName", "Team")).getJSONObject("result").getString("callId");
        String[] tokens = new String[2];
        for (int i = 0; i < 2; i++) {
            // Each member registers a call resource with string form fields and gets back its own
            // conference token.
            tokens[i] = call("ics/register_ics_call_resource", (i == 0 ? host : guest).token, "callId", callId, "isScheduledCall", "false",
                    "joinType", "direct", "P2PCallResourceId", "", "isMakeNewSession", "true").getString("token");
        }
        // The token is Base64 JSON whose host field names the conference server. Both users
        // connect to the host named in the first token.
        String url = "https://" + new JSONObject(new String(Base64.getDecoder().decode(tokens[0]), StandardCharsets.UTF_8)).getString("host") + "/";
        host.connect(url);
        // The login ack's data lists the room's streams; the first one is the mixed stream that
        // the guest later subscribes to.
        JSONObject joined = (JSONObject) host.request("login", "token", tokens[0])[1];
        String mixedId = joined.getJSONArray("streams").getJSONObject(0).getString("id");
        // A second login with the same token on the same socket is refused.
        assertEquals("error", host.request("login", "token", tokens[0])[0]);
        // A minimal SDP offer with one sendonly audio (opus) section and one sendonly video (VP8)
        // section. The publish answer must mark the media recvonly.
        String offer = "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:audio\r\na=sendonly\r\na=rtpmap:111 opus/48000/2\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:video\r\na=sendonly\r\na=rtpmap:96 VP8/90000\r\n";
        JSONObject published = (JSONObject) host.request("publish", "sdp", offer, "attributes", json("userId", host.id),
                "media", json("audio", json("source", "mic"), "video", json("source", "camera")))[1];
        assertTrue(published.getString("sdp").contains("a=recvonly"));

        guest.connect(url);
        // A token that is not a registered conference token is refused.
        assertEquals("error", guest.request("login", "token", "bm90IGEgdG9rZW4=")[0]);
        JSONObject info = (JSONObject) guest.request("login", "token", tokens[1])[1];
        // The room now has two participants, and streams[1] is the host's published stream, next
        // to the mixed stream at index 0.
        assertEquals(2, info.getJSONArray("participants").length());
        assertEquals(published.getString("id"), info.getJSONArray("streams").getJSONObject(1).getString("id"));
        JSONObject mix = json("streamId", published.getString("id"), "callId", callId);
        assertEquals("success", call("ics/mix_stream", host.token, mix).getString("status"));
        // Mixing the published stream pushes a "stream" event to the guest whose value.mixed names
        // that stream.
        assertEquals(published.getString("id"), guest.next("stream").getJSONObject("data").getJSONObject("value").getString("mixed"));
        // The guest subscribes to the mixed stream with the offer's directions flipped. The answer
        // carries an msid for the mixed id followed by a space.
        String answer = ((JSONObject) guest.request("subscribe", "streamId", mixedId, "sdp", offer.replace("sendonly", "recvonly"))[1]).getString("sdp");
        assertTrue(answer.contains("a=msid:" + mixedId + " "));

        // After the host logs out, the guest sees the stream removed and then the participant
        // leave, in that order since next drops anything before its match. The host can no longer
        // publish, and mixing its stream now fails.
        host.socket.emit("logout", new JSONObject());
        assertEquals("remove", guest.next("stream").getString("status"));
        assertEquals("leave", guest.next("participant").getString("action"));
        assertEquals("error", host.request("publish", "sdp", offer)[0]);
        assertEquals("error", call("ics/mix_stream", host.token, mix).getString("status"));
    }
}

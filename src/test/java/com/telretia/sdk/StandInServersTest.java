package com.telretia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.valtefen.mibhagyaUser.StandInServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.spec.PKCS8EncodedKeySpec;
import java.util.Base64;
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

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The calling SDK's stand-in servers at the protocol level (REST, socket.io chat, conference), by
 * their host names, as two or three SDK users would speak to them.
 */
public class StandInServersTest {
    private static final OkHttpClient HTTP = new OkHttpClient();
    private static final String API = "https://app-test.vendor.example/api_v2/";
    private final java.util.List<Socket> sockets = new java.util.ArrayList<>();

    /** A signed-in user: token, id, private key and the socket events it received. */
    private final class User {
        final String token, id, privateKey;
        final BlockingQueue<Object[]> events = new LinkedBlockingQueue<>();
        Socket socket;

        User() throws Exception {
            String email = "u" + System.nanoTime() + "@mail.example";
            post("user/signup", null, "name", "User " + email, "email", email, "password", "secret1");
            KeyPairGenerator rsa = KeyPairGenerator.getInstance("RSA");
            rsa.initialize(1024);
            KeyPair pair = rsa.generateKeyPair();
            privateKey = Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded());
            JSONObject login = post("oauth2/token", null, "grant_type", "password", "username", email, "password", "secret1",
                    "publicKey", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()), "privateKey", privateKey);
            token = login.getString("access_token");
            id = login.getJSONObject("result").getJSONObject("user").getString("_id");
        }

        String email() throws Exception {
            return post("user/get-particular-contact-status?userId=" + id, token).getJSONObject("result").getString("email");
        }

        /** Connects a socket to url (the chat server with this user's token, or the conference server). */
        Socket connect(String url, String... names) throws Exception {
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.transports = new String[] {"websocket"};
            socket = IO.socket(url, options);
            for (String name : names) socket.on(name, args -> events.add(new Object[] {name, args}));
            socket.on(Socket.EVENT_CONNECT, args -> events.add(new Object[] {"connect", args}));
            sockets.add(socket);
            socket.connect();
            next("connect");
            return socket;
        }

        Socket chat() throws Exception {
            return connect("https://chat-test.vendor.example/?Authorization=" + token.replace(" ", "%20"), "messageDelivered",
                    "incomingMessage", "call receive_audio_video_call_status", "call ended", "error_info");
        }

        /** The first argument of the next event of this name (others before it are dropped). */
        Object next(String name) throws InterruptedException {
            for (Object[] e; (e = events.poll(10, TimeUnit.SECONDS)) != null; ) {
                if (e[0].equals(name)) return ((Object[]) e[1]).length > 0 ? ((Object[]) e[1])[0] : null;
            }
            throw new AssertionError("no " + name);
        }

        JSONObject json(String name) throws InterruptedException {
            return (JSONObject) next(name);
        }

        /** Emits with an ack and returns its arguments. */
        Object[] request(String event, JSONObject data) throws InterruptedException {
            BlockingQueue<Object[]> ack = new LinkedBlockingQueue<>();
            socket.emit(event, new Object[] {data}, ack::add);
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

    static JSONObject post(String path, String token, Object... fields) throws Exception {
        Request.Builder request = new Request.Builder().url(API + path);
        if (token != null) request.header("Authorization", token);
        if (fields.length == 1) {
            request.post(RequestBody.create(MediaType.get("application/json"), fields[0].toString()));
        } else if (fields.length > 0) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < fields.length; i += 2) form.add((String) fields[i], (String) fields[i + 1]);
            request.post(form.build());
        }
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    @Test
    public void chatMessageGoesThroughANewRoomEncryptedWithTheKeyTheServerWrapsForEachMember() throws Exception {
        User a = new User(), b = new User();
        a.chat();
        b.chat();
        JSONObject room = post("chat/fetchChatRoom", a.token, new JSONObject().put("emails", new org.json.JSONArray().put(b.email()))
                .put("allowReuseOfRoom", true)).getJSONObject("result").getJSONObject("room");
        String roomId = room.getString("_id");
        String keyA = unwrap(a, post("chat/getKeyForRoom?roomId=" + roomId, a.token).getString("result"));
        String keyB = unwrap(b, post("chat/roomList", b.token).getJSONObject("result").getJSONObject("keys").getString(roomId));
        assertEquals(keyA, keyB);

        byte[] iv = new byte[16];
        Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(keyA), "AES"), new IvParameterSpec(iv));
        byte[] sealed = aes.doFinal("namaste".getBytes(StandardCharsets.UTF_8));
        byte[] all = new byte[16 + sealed.length];
        System.arraycopy(sealed, 0, all, 16, sealed.length);
        a.socket.emit("send_message", new JSONObject().put("roomId", roomId).put("browserMessageId", "m1").put("messageType", "text")
                .put("message", Base64.getEncoder().encodeToString(all)).put("isEncrypted", true).toString());
        assertEquals("m1", a.json("messageDelivered").getString("browserMessageId"));
        JSONObject got = b.json("incomingMessage");
        aes.init(Cipher.DECRYPT_MODE, new SecretKeySpec(Base64.getDecoder().decode(keyB), "AES"), new IvParameterSpec(iv));
        byte[] in = Base64.getDecoder().decode(got.getString("message"));
        assertEquals("namaste", new String(aes.doFinal(in, 16, in.length - 16), StandardCharsets.UTF_8));
        assertEquals(a.id, got.getJSONObject("senderInfo").getString("_id"));
        assertEquals(1, post("chat/get-messages/" + roomId + "?skip=0", b.token).getJSONObject("result").getJSONObject("result")
                .getJSONArray("messages").length());
        assertEquals(1, post("chat/roomList", b.token).getJSONObject("result").getJSONArray("results").getJSONObject(0)
                .getJSONArray("unreadCount").getJSONObject(0).getJSONObject("messageCountId").getInt("unreadCount"));

        a.socket.emit("send_message", new JSONObject().put("roomId", "nope").put("messageType", "text").put("message", "x").toString());
        assertEquals("Room not found.", a.json("error_info").getString("message"));
        assertEquals("error", post("chat/getKeyForRoom?roomId=nope", a.token).getString("status"));
    }

    private static String unwrap(User u, String wrapped) throws Exception {
        Cipher rsa = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        rsa.init(Cipher.DECRYPT_MODE, KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(u.privateKey))));
        return new String(rsa.doFinal(Base64.getDecoder().decode(wrapped)), StandardCharsets.UTF_8);
    }

    @Test
    public void oneToOneCallIsSignalledBetweenTheTwoUsers() throws Exception {
        User caller = new User(), callee = new User();
        caller.chat();
        callee.chat();
        JSONObject invitation = post("invitation/one-to-one-call", caller.token, "name", "Callee", "email", callee.email(),
                "message", "hi", "callType", "AUDIO").getJSONObject("result");
        String callId = invitation.getString("callId");
        String roomId = post("chat/fetchChatRoom", caller.token, new JSONObject().put("emails", new org.json.JSONArray().put(callee.email()))
                .put("allowReuseOfRoom", true)).getJSONObject("result").getJSONObject("room").getString("_id");
        caller.socket.emit("send_message", new JSONObject().put("roomId", roomId).put("messageType", "call").put("callId", callId)
                .put("conferenceId", invitation.getString("conferenceId")).put("message", invitation.toString()).toString());
        JSONObject delivered = caller.json("messageDelivered");
        assertEquals(0, delivered.getJSONArray("busyUserList").length());
        assertTrue(delivered.getJSONArray("receivers").getJSONObject(1).getBoolean("isOnline"));
        JSONObject incoming = callee.json("incomingMessage");
        assertEquals(callee.id, incoming.getString("destinationId"));
        assertEquals(caller.id, incoming.getJSONObject("sender").getString("senderId"));
        assertEquals("AUDIO", new JSONObject(incoming.getString("message")).getString("mediaType"));

        callee.socket.emit("call send_audio_video_call_status", new JSONObject().put("callId", callId).put("requestType", "callAccepted")
                .put("room", roomId).toString());
        JSONObject accepted = caller.json("call receive_audio_video_call_status");
        assertEquals("callAccepted", accepted.getString("requestType"));
        assertEquals(callee.id, accepted.getString("userId"));

        JSONObject first = post("call/register_in_direct_call", caller.token, "callId", callId, "userId", caller.id, "joinType", "direct");
        JSONObject second = post("call/register_in_direct_call", callee.token, "callId", callId, "userId", callee.id, "joinType", "direct");
        assertEquals(1, first.getJSONObject("result").getJSONArray("ranks").length());
        assertEquals(caller.id, second.getJSONObject("result").getJSONArray("ranks").getString(0));
        callee.socket.emit("call send_audio_video_call_status", new JSONObject().put("callId", callId).put("requestType", "offer").put("room", roomId)
                .put("data", new JSONObject().put("type", "offer").put("sdp", "v=0").put("senderUserId", callee.id).put("destinationId", caller.id)).toString());
        assertEquals(callee.id, caller.json("call receive_audio_video_call_status").getJSONObject("data").getString("senderUserId"));

        callee.socket.emit("call send_audio_video_call_status", new JSONObject().put("callId", callId).put("requestType", "callEnded").put("room", roomId)
                .put("data", new JSONObject().put("confParticipantsCount", 1)).toString());
        assertEquals("callEnded", caller.json("call receive_audio_video_call_status").getString("requestType"));
        assertEquals("success", post("call/deregister_in_direct_call", callee.token, "callId", callId, "roomId", roomId,
                "callResourceId", second.getJSONObject("result").getString("callResourceId")).getString("status"));
        post("call/deregister_in_direct_call", caller.token, "callId", callId, "roomId", roomId,
                "callResourceId", first.getJSONObject("result").getString("callResourceId"));
        assertEquals(callId, callee.json("call ended").getString("callId"));
        assertEquals("error", post("call/register_in_direct_call", callee.token, "callId", callId, "userId", callee.id, "joinType", "direct").getString("status"));
    }

    @Test
    public void conferenceJoinPublishMixAndSubscribe() throws Exception {
        User host = new User(), guest = new User();
        String callId = post("group/call-invitation", host.token, new JSONObject().put("members", new org.json.JSONArray().put(guest.email()))
                .put("callType", "VIDEO").put("groupName", "Team")).getJSONObject("result").getString("callId");
        String[] tokens = new String[2];
        User[] users = {host, guest};
        for (int i = 0; i < 2; i++) {
            tokens[i] = post("ics/register_ics_call_resource", users[i].token, "callId", callId, "isScheduledCall", "false",
                    "joinType", "direct", "P2PCallResourceId", "", "isMakeNewSession", "true").getString("token");
        }
        String url = "https://" + new JSONObject(new String(Base64.getDecoder().decode(tokens[0]), StandardCharsets.UTF_8)).getString("host") + "/";
        host.connect(url, "stream", "participant");
        JSONObject joined = (JSONObject) host.request("login", new JSONObject().put("token", tokens[0]))[1];
        assertEquals("mixed", joined.getJSONArray("streams").getJSONObject(0).getString("type"));
        assertEquals("error", host.request("login", new JSONObject().put("token", tokens[0]))[0]);

        String offer = "v=0\r\nm=audio 9 UDP/TLS/RTP/SAVPF 111\r\na=mid:audio\r\na=sendonly\r\na=rtpmap:111 opus/48000/2\r\n"
                + "m=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:video\r\na=sendonly\r\na=rtpmap:96 VP8/90000\r\n";
        JSONObject published = (JSONObject) host.request("publish", new JSONObject().put("sdp", offer).put("attributes", new JSONObject().put("userId", host.id))
                .put("media", new JSONObject().put("audio", new JSONObject().put("source", "mic")).put("video", new JSONObject().put("source", "camera"))))[1];
        assertTrue(published.getString("sdp").contains("a=recvonly"));

        guest.connect(url, "stream", "participant");
        assertEquals("error", guest.request("login", new JSONObject().put("token", "bm90IGEgdG9rZW4="))[0]);
        JSONObject info = (JSONObject) guest.request("login", new JSONObject().put("token", tokens[1]))[1];
        assertEquals(2, info.getJSONArray("participants").length());
        assertEquals(published.getString("id"), info.getJSONArray("streams").getJSONObject(1).getString("id"));
        assertEquals("success", post("ics/mix_stream", host.token, new JSONObject().put("streamId", published.getString("id")).put("callId", callId)).getString("status"));
        JSONObject update = guest.json("stream");
        assertEquals(published.getString("id"), update.getJSONObject("data").getJSONObject("value").getString("mixed"));
        String mixedId = joined.getJSONArray("streams").getJSONObject(0).getString("id");
        JSONObject subscribed = (JSONObject) guest.request("subscribe", new JSONObject().put("streamId", mixedId)
                .put("sdp", offer.replace("sendonly", "recvonly")))[1];
        assertTrue(subscribed.getString("sdp").contains("a=msid:" + mixedId + " "));

        host.socket.emit("logout", new JSONObject());
        assertEquals("remove", guest.json("stream").getString("status"));
        assertEquals("leave", guest.json("participant").getString("action"));
        Object[] refused = host.request("publish", new JSONObject().put("sdp", offer));
        assertEquals("error", refused[0]);
        assertFalse(post("ics/mix_stream", host.token, new JSONObject().put("streamId", published.getString("id")).put("callId", callId))
                .getString("status").equals("success"));
    }
}

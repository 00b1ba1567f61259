/*
 * Stand-in for the calling SDK's socket.io chat server (https://chat-test.vendor.example/ and
 * https://chat.vendor.example/, socket.io 2 / engine.io 3 through netty-socketio, TLS on 443) with
 * its two plain HTTP GETs there (get-current-time, last-seen), and its log socket server
 * (https://logs.example/, rtc_logs and rtc_stats kept as sent). A socket opens with the query
 * Authorization=<access token>; the events the SDK emits are kept in CallingApi's state and
 * relayed to the other users' sockets:
 *   send_message (text)          -> messageDelivered to the sender, incomingMessage to the room's members
 *   send_message (call)          -> the same, with receivers (isOnline), busyUserList, sender, destination/group
 *   call send_audio_video_call_status -> call receive_audio_video_call_status to the others in the call (plus
 *                                   userId; to data.destinationId alone when given), stopRing to the
 *                                   sender's other sockets on callAccepted/callRejected
 *   call relay_info, call active_speaker -> the same event to the room's other members
 *   chat send_typing             -> chat receive_typing; chat message_seen_receiver marks messages read
 *   update_my_status, connect, disconnect -> get_user_status to those who see the user
 *   upload_recordings_s3         -> marks the recording uploaded, tells the call's members
 */
package standin.server;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.HandshakeData;
import com.corundumstudio.socketio.SocketIOChannelInitializer;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.corundumstudio.socketio.listener.DataListener;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArraySet;

import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelFutureListener;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelInboundHandlerAdapter;
import io.netty.channel.ChannelPipeline;
import io.netty.handler.codec.http.DefaultFullHttpResponse;
import io.netty.handler.codec.http.FullHttpRequest;
import io.netty.handler.codec.http.HttpResponseStatus;
import io.netty.handler.codec.http.HttpVersion;
import io.netty.handler.codec.http.QueryStringDecoder;
import io.netty.util.ReferenceCountUtil;

import static standin.server.CallingApi.m;

/**
 * Runs TLS socket.io servers on port 443, one for each chat address plus one for logs, and relays
 * chat and call events between connected users, keeping its shared state in the CallingApi object.
 * A socket is accepted only when its Authorization query parameter maps to a user. Its sockets are
 * grouped by user id in the sockets map, and get_user_status is broadcast when a user's first
 * socket connects or their last one closes. Event handlers go through on, which turns the payload
 * into a map and runs the handler while holding the CallingApi lock; the connect and disconnect
 * listeners and the GET handler take the same lock. The Get handler sits in the netty pipeline
 * after the HTTP encoder, answering /get-current-time and /last-seen itself and passing socket.io
 * and non-HTTP traffic on. The log server only records rtc_logs and rtc_stats payloads in logs,
 * and stops adding once it holds 10,000 entries.
 */
final class ChatServer {

    static final ObjectMapper JSON = new ObjectMapper();
    private final CallingApi api;
    private final Map<String, Set<SocketIOClient>> sockets = new ConcurrentHashMap<>();
    final List<Object> logs = Collections.synchronizedList(new ArrayList<>());

    ChatServer(CallingApi api, File keyStore, InetAddress log, InetAddress... chat) throws IOException {
        this.api = api;
        for (InetAddress address : chat) main(address, keyStore);
        SocketIOServer logServer = new SocketIOServer(config(log, keyStore));
        for (String event : new String[]{"rtc_logs", "rtc_stats"}) {
            logServer.addEventListener(event, Object.class, (client, data, ack) -> {
                if (logs.size() < 10_000) logs.add(m("event", event, "data", data));
            });
        }
        logServer.start();
    }

    /** A TLS socket.io server on port 443 of this address with the stand-ins' certificate. */
    static Configuration config(InetAddress address, File keyStore) throws IOException {
        Configuration c = new Configuration();
        c.setHostname(address.getHostAddress());
        c.setPort(443);
        c.setKeyStore(new FileInputStream(keyStore));
        c.setKeyStorePassword("standin");
        c.setKeyStoreFormat("PKCS12");
        c.setSSLProtocol("TLS");
        c.getSocketConfig().setReuseAddress(true);
        return c;
    }

    private void main(InetAddress address, File keyStore) throws IOException {
        Configuration c = config(address, keyStore);
        c.setAllowCustomRequests(true);
        c.setAuthorizationListener(h -> {
            synchronized (api) {
                return api.userOf(token(h)) != null;
            }
        });
        SocketIOServer server = new SocketIOServer(c);
        server.setPipelineFactory(new SocketIOChannelInitializer() {
            @Override
            protected void addSocketioHandlers(ChannelPipeline pipeline) {
                super.addSocketioHandlers(pipeline);
                pipeline.addAfter(HTTP_ENCODER, "standin-get", new Get());
            }
        });
        server.addConnectListener(client -> {
            synchronized (api) {
                CallingApi.User u = api.userOf(token(client.getHandshakeData()));
                if (u == null) {
                    client.disconnect();
                    return;
                }
                client.set("userId", u.id);
                Set<SocketIOClient> mine = sockets.computeIfAbsent(u.id, k -> new CopyOnWriteArraySet<>());
                mine.add(client);
                client.sendEvent("login_ack", m("userId", u.id, "socketId", client.getSessionId().toString()));
                if (mine.size() == 1) presence(u);
            }
        });
        server.addDisconnectListener(client -> {
            synchronized (api) {
                CallingApi.User u = api.users.get(client.<String>get("userId"));
                Set<SocketIOClient> mine = u == null ? null : sockets.get(u.id);
                if (mine != null && mine.remove(client) && mine.isEmpty()) {
                    u.lastSeen = System.currentTimeMillis();
                    presence(u);
                }
            }
        });
        on(server, "send_message", (client, me, msg) -> {
            if ("call".equalsIgnoreCase(str(msg.get("messageType")))) {
                call(client, me, msg);
                return;
            }
            CallingApi.Room room = api.rooms.get(str(msg.get("roomId")));
            if (room == null || !room.members.contains(me.id)) {
                client.sendEvent("error_info", m("message", "Room not found.", "browserMessageId", msg.get("browserMessageId")));
                return;
            }
            Map<String, Object> stored = api.store(room, me, msg);
            for (String id : room.members) {
                if (online(id)) CallingApi.set(stored, "deliveredTo").add(id);
            }
            client.sendEvent("messageDelivered", stored);
            toOthers(room.members, me.id, "incomingMessage", stored);
        });
        on(server, "call send_audio_video_call_status", (client, me, msg) -> {
            CallingApi.Call call = api.calls.get(str(msg.get("callId")));
            String room = str(msg.get("room"));
            for (CallingApi.Call live : api.calls.values()) {
                if (call == null && !live.ended && live.roomId.equals(room) && live.invited.contains(me.id)) call = live; // userBusy names no callId
            }
            if (call == null) {
                client.sendEvent("error_info", m("message", "Call not found.", "callId", msg.get("callId")));
                return;
            }
            msg.put("callId", call.id);
            msg.put("userId", me.id);
            String type = str(msg.get("requestType"));
            if (type.equals("callAccepted")) call.joined.add(me.id);
            if (type.equals("callRejected") || type.equals("callTimeout") || type.equals("userBusy")) call.declined.add(me.id);
            if (type.equals("callAborted")) api.end(call);
            if (type.equals("callAccepted") || type.equals("callRejected")) {
                for (SocketIOClient other : sockets.getOrDefault(me.id, Set.of())) {
                    if (other != client) other.sendEvent("call receive_audio_video_call_status", m("callId", call.id, "requestType", "stopRing", "userId", me.id));
                }
            }
            Object data = msg.get("data");
            String to = data instanceof Map ? str(((Map<?, ?>) data).get("destinationId")) : "";
            Set<String> ids = new LinkedHashSet<>(call.invited);
            CallingApi.Room r = api.rooms.get(call.roomId);
            if (r != null) ids.addAll(r.members);
            toOthers(to.isEmpty() ? ids : Set.of(to), me.id, "call receive_audio_video_call_status", msg);
        });
        for (String event : new String[]{"call relay_info", "call active_speaker"}) {
            on(server, event, (client, me, msg) -> {
                CallingApi.Room room = api.rooms.get(str(msg.get("room")));
                if (room != null && room.members.contains(me.id)) {
                    msg.put("userId", me.id);
                    toOthers(room.members, me.id, event, msg);
                }
            });
        }
        on(server, "upload_recordings_s3", (client, me, msg) -> {
            Map<String, Object> rec = api.recordings.get(str(msg.get("mongoId")));
            if (rec == null) return;
            rec.put("uploaded", true);
            for (String id : api.calls.get(rec.get("callId")).invited) emit(id, "upload_recordings_s3", rec);
        });
        on(server, "chat message_seen_receiver", (client, me, msg) -> {
            CallingApi.Room room = api.rooms.get(str(msg.get("roomId")));
            if (room == null) return;
            for (Map<String, Object> message : room.messages) {
                if (msg.get("messageId") == null || msg.get("messageId").equals(message.get("_id"))) CallingApi.set(message, "readBy").add(me.id);
            }
        });
        on(server, "chat send_typing", (client, me, msg) -> {
            CallingApi.Room room = api.rooms.get(str(msg.get("value")));
            if (room != null && room.members.contains(me.id)) {
                toOthers(room.members, me.id, "chat receive_typing", m("roomId", room.id, "userId", me.id, "name", me.name, "email", me.email));
            }
        });
        on(server, "update_my_status", (client, me, msg) -> {
            String status = str(msg.get("value")).toUpperCase();
            if (status.matches("ONLINE|BUSY|AWAY|INVISIBLE")) {
                me.status = status;
                presence(me);
            }
        });
        server.start();
    }

    interface Event {
        void on(SocketIOClient client, CallingApi.User me, Map<String, Object> msg) throws IOException;
    }

    /** Listens for an event whose payload is an object or JSON text (a plain string arrives as {value}). */
    private void on(SocketIOServer server, String event, Event handler) {
        server.addEventListener(event, Object.class, (DataListener<Object>) (client, data, ack) -> {
            Map<String, Object> msg = new LinkedHashMap<>();
            if (data instanceof Map) {
                msg.putAll(cast(data));
            } else {
                String text = String.valueOf(data).trim();
                if (text.startsWith("{")) msg.putAll(cast(JSON.readValue(text, Map.class)));
                else msg.put("value", text);
            }
            synchronized (api) {
                CallingApi.User me = api.users.get(client.<String>get("userId"));
                if (me != null) handler.on(client, me, msg);
            }
        });
    }

    /** A call message: an invitation, a join of an ongoing or scheduled call, or members added on a call. */
    private void call(SocketIOClient client, CallingApi.User me, Map<String, Object> msg) throws IOException {
        CallingApi.Call call = api.calls.get(str(msg.get("callId")));
        CallingApi.Room room = api.rooms.get(str(msg.get("roomId")));
        if (room == null) room = api.group(str(msg.get("groupId")));
        if (room == null && call != null) room = api.rooms.get(call.roomId);
        if (call == null || call.ended || room == null || !(call.invited.contains(me.id) || room.members.contains(me.id))) {
            client.sendEvent("error_info", m("message", "Call not found.", "callId", msg.get("callId")));
            return;
        }
        call.roomId = room.id;
        call.invited.add(me.id);
        Set<String> ids = new LinkedHashSet<>(room.members);
        ids.addAll(call.invited);
        List<Object> receivers = new ArrayList<>(), busy = new ArrayList<>();
        for (String id : ids) {
            Map<String, Object> info = CallingApi.info(api.users.get(id));
            info.put("isOnline", online(id));
            receivers.add(info);
            if (!id.equals(me.id) && api.busyIn(id, call) != null) busy.add(id);
        }
        Map<String, Object> inner = new LinkedHashMap<>();
        String text = str(msg.get("message"));
        if (text.startsWith("{")) inner.putAll(cast(JSON.readValue(text, Map.class)));
        inner.putIfAbsent("mediaType", call.type);
        Map<String, Object> out = new LinkedHashMap<>(msg);
        out.putAll(m("messageType", "call", "callId", call.id, "conferenceId", call.conferenceId, "isGroup", call.group,
                "receivers", receivers, "busyUserList", busy, "message", JSON.writeValueAsString(inner),
                "sender", m("senderId", me.id, "email", me.email, "name", me.name, "image", "")));
        if (call.group) {
            out.put("group", m("groupId", room.groupId, "name", room.name));
        } else {
            CallingApi.User other = api.users.get(room.members.get(room.members.get(0).equals(me.id) ? 1 : 0));
            out.put("destinationId", other.id);
            out.put("destination", m("destinationId", other.id, "email", other.email, "name", other.name, "image", ""));
        }
        Map<String, Object> stored = api.store(room, me, out);
        client.sendEvent("messageDelivered", stored);
        toOthers(ids, me.id, "incomingMessage", stored);
    }

    private void presence(CallingApi.User u) {
        Map<String, Object> status = m("userId", u.id, "email", u.email, "name", u.name, "status", api.visibleStatus(u), "lastSeen", u.lastSeen);
        for (String id : api.watchers(u)) emit(id, "get_user_status", status);
    }

    private void toOthers(Iterable<String> ids, String me, String event, Object data) {
        for (String id : ids) {
            if (!id.equals(me)) emit(id, event, data);
        }
    }

    void emit(String userId, String event, Object data) {
        for (SocketIOClient client : sockets.getOrDefault(userId, Set.of())) client.sendEvent(event, data);
    }

    boolean online(String userId) {
        return !sockets.getOrDefault(userId, Set.of()).isEmpty();
    }

    /** Closes the sockets opened with this (signed out) token. */
    void logout(String token) {
        for (Set<SocketIOClient> mine : sockets.values()) {
            for (SocketIOClient client : mine) {
                if (token.equals(CallingApi.bare(token(client.getHandshakeData())))) client.disconnect();
            }
        }
    }

    private static String token(HandshakeData h) {
        String token = h.getSingleUrlParam("Authorization");
        return token == null ? "" : token;
    }

    static String str(Object o) {
        return o == null ? "" : String.valueOf(o);
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> cast(Object o) {
        return (Map<String, Object>) o;
    }

    /** GET /get-current-time and /last-seen?userId on the chat hosts; the rest goes on to socket.io. */
    private final class Get extends ChannelInboundHandlerAdapter {
        @Override
        public void channelRead(ChannelHandlerContext ctx, Object msg) {
            QueryStringDecoder q = msg instanceof FullHttpRequest ? new QueryStringDecoder(((FullHttpRequest) msg).uri()) : null;
            if (q == null || q.path().startsWith("/socket.io")) {
                ctx.fireChannelRead(msg);
                return;
            }
            ReferenceCountUtil.release(msg);
            Object[] reply;
            synchronized (api) {
                List<String> id = q.parameters().getOrDefault("userId", List.of(""));
                CallingApi.User u = api.users.get(id.get(0));
                if (q.path().equals("/get-current-time")) {
                    reply = CallingApi.ok("Server time.", "result", m("timestamp", System.currentTimeMillis()));
                } else if (!q.path().equals("/last-seen")) {
                    reply = CallingApi.err(404, "No such endpoint.");
                } else if (u == null) {
                    reply = CallingApi.err(200, "User not found."); // the SDK reads the body's status only
                } else {
                    reply = CallingApi.ok("Last seen.", "result", m("userId", u.id, "isOnline", online(u.id), "lastSeen", u.lastSeen));
                }
            }
            byte[] body = StandIns.GSON.toJson(reply[1]).getBytes(StandardCharsets.UTF_8);
            DefaultFullHttpResponse res = new DefaultFullHttpResponse(HttpVersion.HTTP_1_1,
                    HttpResponseStatus.valueOf((Integer) reply[0]), Unpooled.wrappedBuffer(body));
            res.headers().set("Content-Type", "application/json; charset=utf-8").setInt("Content-Length", body.length).set("Connection", "close");
            ctx.writeAndFlush(res).addListener(ChannelFutureListener.CLOSE);
        }
    }
}

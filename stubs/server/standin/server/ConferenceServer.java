/*
 * Stand-in for the conference server (MCU) the SDK's conference client (com.telretia.sdk.iconference
 * .ConferenceClient, whose comment gives the protocol) joins: socket.io 2 on
 * https://conference.vendor.example/ (TLS, 443). CallingApi hands out its tokens (Base64 of
 * {host, secure, tokenId}, one use each) for a call; a conference is a call's room of
 * participants, publications ("forward" streams), subscriptions and one mixed stream (view
 * "common") that mixes by listing, in its attributes' "mixed", the publications ics/mix_stream
 * named. No media flows: offers are answered with SDP naming the tracks (a=msid), ICE
 * credentials and one host candidate (answer(offer, streamId); a test playing the other side of a
 * direct call may answer the SDK's offer with it too).
 *   login {token} -> {id, participants, streams};  publish {media, attributes, sdp} -> {id, sdp};
 *   subscribe {streamId, media, sdp} -> {id, sdp};  stream-control / subscription-control {id, operation, track};
 *   unpublish, unsubscribe {id}; candidate; logout. Acks are ("ok", data) or ("error", message).
 *   Notifications: participant {action join|leave}, stream {status add|remove|update}, drop.
 */
package standin.server;

import com.corundumstudio.socketio.AckRequest;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import static standin.server.CallingApi.m;
import static standin.server.CallingApi.newId;
import static standin.server.ChatServer.cast;
import static standin.server.ChatServer.str;

public final class ConferenceServer {

    static final String HOST = "conference.vendor.example";

    private static final class Part {
        final String id = newId(), userId, role;
        final Conf conf;
        final SocketIOClient client;

        Part(String userId, String role, Conf conf, SocketIOClient client) {
            this.userId = userId;
            this.role = role;
            this.conf = conf;
            this.client = client;
        }

        Map<String, Object> json() {
            return m("id", id, "userId", userId, "role", role);
        }
    }

    private static final class Conf {
        final String mixedId;
        final Map<String, Part> parts = new LinkedHashMap<>();
        final Map<String, Map<String, Object>> streams = new LinkedHashMap<>();
        final Map<String, Part> owners = new HashMap<>(), subscribers = new HashMap<>();
        final Set<String> mixed = new LinkedHashSet<>();

        Conf(String callId) {
            mixedId = callId + "-common";
            Map<String, Object> mixedMedia = m("source", "mixed", "codecs", List.of("opus"));
            streams.put(mixedId, m("id", mixedId, "type", "mixed", "view", "common", "origin", "", "attributes", m("mixed", ""),
                    "media", m("audio", mixedMedia, "video", m("source", "mixed", "codecs", List.of("vp8", "vp9", "h264")))));
        }
    }

    private final Map<String, String[]> tokens = new HashMap<>(); // token id -> call id, user id, role
    private final Map<String, Conf> confs = new HashMap<>();
    private final Map<UUID, Part> parts = new HashMap<>();

    ConferenceServer(InetAddress address, File keyStore) throws IOException {
        SocketIOServer server = new SocketIOServer(ChatServer.config(address, keyStore));
        server.addEventListener("login", Map.class, (client, data, ack) -> {
            synchronized (this) {
                String[] t = null;
                try {
                    Map<?, ?> token = ChatServer.JSON.readValue(Base64.getMimeDecoder().decode(str(data.get("token"))), Map.class);
                    t = tokens.remove(str(token.get("tokenId")));
                } catch (IOException | IllegalArgumentException e) {
                    // not a token: refused below
                }
                if (t == null || parts.containsKey(client.getSessionId())) {
                    reply(ack, "error", t == null ? "Invalid token." : "Already joined.");
                    return;
                }
                Conf conf = confs.computeIfAbsent(t[0], Conf::new);
                Part me = new Part(t[1], t[2], conf, client);
                send(conf, null, "participant", m("action", "join", "data", me.json()));
                conf.parts.put(me.id, me);
                parts.put(client.getSessionId(), me);
                List<Object> people = new ArrayList<>();
                for (Part p : conf.parts.values()) people.add(p.json());
                reply(ack, "ok", m("id", me.id, "participants", people, "streams", new ArrayList<>(conf.streams.values())));
            }
        });
        request(server, "publish", (me, data, ack) -> {
            Map<String, Object> media = cast(data.getOrDefault("media", Map.of()));
            String sdp = answer(str(data.get("sdp")), null);
            if (sdp == null) {
                reply(ack, "error", "An offer is needed.");
                return;
            }
            String id = newId();
            Object audio = media.get("audio"), video = media.get("video");
            Map<String, Object> stream = m("id", id, "type", "forward", "origin", me.id, "attributes", data.getOrDefault("attributes", Map.of()),
                    "media", m("audio", audio instanceof Map ? audio : null, "video", video instanceof Map ? video : null));
            me.conf.streams.put(id, stream);
            me.conf.owners.put(id, me);
            reply(ack, "ok", m("id", id, "sdp", sdp));
            send(me.conf, me, "stream", m("status", "add", "data", stream));
        });
        request(server, "subscribe", (me, data, ack) -> {
            String streamId = str(data.get("streamId"));
            String sdp = answer(str(data.get("sdp")), streamId);
            if (!me.conf.streams.containsKey(streamId) || sdp == null) {
                reply(ack, "error", sdp == null ? "An offer is needed." : "Stream not found.");
                return;
            }
            String id = newId();
            me.conf.subscribers.put(id, me);
            reply(ack, "ok", m("id", id, "sdp", sdp));
        });
        for (String event : new String[]{"stream-control", "subscription-control", "unpublish", "unsubscribe", "candidate"}) {
            request(server, event, (me, data, ack) -> {
                String id = str(data.get("id"));
                if (event.equals("candidate")) return; // no ICE here: the answer's candidate stands
                boolean stream = event.startsWith("stream") || event.equals("unpublish");
                Map<String, Part> owners = stream ? me.conf.owners : me.conf.subscribers;
                if (owners.get(id) != me) {
                    reply(ack, "error", (stream ? "Publication" : "Subscription") + " not found.");
                } else if (event.equals("unpublish")) {
                    unpublish(me.conf, id);
                } else if (event.equals("unsubscribe")) {
                    owners.remove(id);
                } else {
                    reply(ack, "ok", m());
                }
            });
        }
        request(server, "logout", (me, data, ack) -> leave(me));
        server.addDisconnectListener(client -> {
            synchronized (this) {
                Part me = parts.get(client.getSessionId());
                if (me != null) leave(me);
            }
        });
        server.start();
    }

    interface Request {
        void on(Part me, Map<String, Object> data, AckRequest ack);
    }

    /** An event from a participant that has logged in; others are refused. */
    private void request(SocketIOServer server, String event, Request handler) {
        server.addEventListener(event, Map.class, (client, data, ack) -> {
            synchronized (this) {
                Part me = parts.get(client.getSessionId());
                if (me == null) reply(ack, "error", "Not in a conference.");
                else handler.on(me, cast(data == null ? m() : data), ack);
            }
        });
    }

    /** A one-use token for this user to join the call's conference. */
    synchronized String token(String callId, String userId, String role) {
        String id = newId();
        tokens.put(id, new String[]{callId, userId, role});
        String json = StandIns.GSON.toJson(m("host", HOST, "secure", true, "tokenId", id));
        return Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8));
    }

    /** Adds a publication of the call's conference to its mixed stream. */
    synchronized boolean mix(String callId, String streamId) {
        Conf conf = confs.get(callId);
        if (conf == null || !conf.owners.containsKey(streamId)) return false;
        if (conf.mixed.add(streamId)) mixed(conf);
        return true;
    }

    /** Ends the sessions of this user in the call's conference. */
    synchronized void drop(String callId, String userId) {
        Conf conf = confs.get(callId);
        if (conf == null) return;
        for (Part p : new ArrayList<>(conf.parts.values())) {
            if (p.userId.equals(userId)) {
                p.client.sendEvent("drop", m());
                leave(p);
            }
        }
    }

    private void leave(Part me) {
        parts.remove(me.client.getSessionId());
        Conf conf = me.conf;
        if (conf.parts.remove(me.id) == null) return;
        for (Map.Entry<String, Part> e : new ArrayList<>(conf.owners.entrySet())) {
            if (e.getValue() == me) unpublish(conf, e.getKey());
        }
        conf.subscribers.values().removeIf(p -> p == me);
        send(conf, null, "participant", m("action", "leave", "data", me.id));
        confs.values().removeIf(c -> c.parts.isEmpty());
    }

    private void unpublish(Conf conf, String id) {
        conf.owners.remove(id);
        conf.streams.remove(id);
        send(conf, null, "stream", m("status", "remove", "id", id));
        if (conf.mixed.remove(id)) mixed(conf);
    }

    private void mixed(Conf conf) {
        Map<String, Object> attributes = m("mixed", String.join(",", conf.mixed));
        conf.streams.get(conf.mixedId).put("attributes", attributes);
        send(conf, null, "stream", m("status", "update", "id", conf.mixedId, "data", m("field", "attributes", "value", attributes)));
    }

    private static void send(Conf conf, Part except, String event, Object data) {
        for (Part p : conf.parts.values()) {
            if (p != except) p.client.sendEvent(event, data);
        }
    }

    private static void reply(AckRequest ack, Object... data) {
        if (ack.isAckRequested()) ack.sendAckData(data);
    }

    /**
     * The answer to an SDP offer: each m-section taken with its codecs, receiving what the peer
     * sends and, when streamId names a stream, sending that stream's track of the section's kind.
     * Null for an offer without m-sections.
     */
    public static String answer(String offer, String streamId) {
        String[] sections = offer.split("\r?\n(?=m=)");
        if (sections.length < 2) return null;
        String ufrag = newId().substring(0, 8), pwd = newId();
        StringBuilder fingerprint = new StringBuilder();
        for (byte b : UUID.randomUUID().toString().concat(UUID.randomUUID().toString()).substring(0, 32).getBytes(StandardCharsets.UTF_8)) {
            fingerprint.append(fingerprint.length() == 0 ? "" : ":").append(String.format("%02X", b));
        }
        StringBuilder sdp = new StringBuilder("v=0\r\no=- " + Math.abs(ufrag.hashCode()) + " 1 IN IP4 127.0.0.1\r\ns=-\r\nt=0 0\r\n");
        for (int i = 1; i < sections.length; i++) {
            String[] lines = sections[i].split("\r?\n");
            String kind = lines[0].substring(2).split(" ")[0], mid = kind, direction = "sendrecv";
            List<String> codecs = new ArrayList<>();
            for (String line : lines) {
                if (line.startsWith("a=mid:")) mid = line.substring(6).trim();
                if (line.matches("a=(sendrecv|sendonly|recvonly|inactive)")) direction = line.substring(2);
                if (line.startsWith("a=rtpmap:")) codecs.add(line);
            }
            boolean peerSends = direction.matches("sendrecv|sendonly"), send = streamId != null && direction.matches("sendrecv|recvonly");
            sdp.append(lines[0].trim()).append("\r\nc=IN IP4 127.0.0.1\r\na=ice-ufrag:").append(ufrag).append("\r\na=ice-pwd:").append(pwd)
                    .append("\r\na=fingerprint:sha-256 ").append(fingerprint).append("\r\na=setup:active\r\na=mid:").append(mid)
                    .append("\r\na=").append(send ? (peerSends ? "sendrecv" : "sendonly") : (peerSends ? "recvonly" : "inactive"))
                    .append("\r\na=rtcp-mux\r\n");
            for (String codec : codecs) sdp.append(codec.trim()).append("\r\n");
            if (send) sdp.append("a=msid:").append(streamId).append(' ').append(streamId).append('-').append(kind).append("\r\n");
            sdp.append("a=candidate:1 1 udp 2122260223 127.0.0.1 ").append(40000 + i).append(" typ host generation 0\r\n");
        }
        return sdp.toString();
    }
}

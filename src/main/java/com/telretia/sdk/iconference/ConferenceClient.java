/*
 * Runs one conference session over a socket.io connection. join decodes the token into the server
 * URL, connects and logs in, then builds the ConferenceInfo that later participant and stream
 * notifications update in place. publish and subscribe each create a PeerConnectionChannel and
 * send its offer in a request. The channel is then registered under the id the server returns
 * before the server's answer is applied. The socket and conferenceInfo fields mark the session:
 * disconnected clears both, closes every channel and tells the observers, and publish, subscribe
 * and leave refuse to act without a login.
 */
package com.telretia.sdk.iconference;

import android.util.Base64;

import com.telretia.sdk.ibase.ActionCallback;
import com.telretia.sdk.ibase.AudioCodecParameters;
import com.telretia.sdk.ibase.AudioEncodingParameters;
import com.telretia.sdk.ibase.LocalStream;
import com.telretia.sdk.ibase.MediaConstraints;
import com.telretia.sdk.ibase.OwtError;
import com.telretia.sdk.ibase.VideoCodecParameters;
import com.telretia.sdk.ibase.VideoEncodingParameters;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.PeerConnection;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

/**
 * Joins a conference on the conference server, publishes local streams to it and subscribes to
 * the streams it forwards or mixes.
 * <p>
 * The protocol with the conference server:
 * <ul>
 * <li>Token (as ics/register_ics_call_resource returns it): Base64 of the JSON
 * {"host":"conference.vendor.example","secure":true,"tokenId":"..."}. The client opens a socket.io
 * connection (socket.io 2 / engine.io 3, websocket, no reconnection) to http(s)://host/.</li>
 * <li>Requests are emits of one JSON object with an ack, answered ("ok", data) or
 * ("error", "message"):
 * <pre>
 * login                {token}                               -> {id, participants:[participant], streams:[stream]}
 * publish              {media:{audio:{source,codecs}|false, video:{source,codecs}|false},
 *                       attributes:{...}, sdp:offer}          -> {id, sdp:answer}
 * subscribe            {streamId, media:{audio:{codecs}|false, video:{codecs,resolution:{width,height},
 *                       frameRate}|false}, sdp:offer}        -> {id, sdp:answer}
 * stream-control       {id, operation:"pause"|"play", track:"audio"|"video"|"av"}   (a publication)
 * subscription-control {id, operation, track}                                       (a subscription)
 * </pre></li>
 * <li>Emits without an ack: unpublish {id}, unsubscribe {id}, logout {}, and
 * candidate {id, candidate:{sdpMid, sdpMLineIndex, candidate}} for this side's ICE candidates of a
 * publication or subscription.</li>
 * <li>participant = {id, userId, role}; stream = {id, type:"forward"|"mixed", origin, view (mixed),
 * attributes:{...}, media:{audio:{source,codecs}|null, video:{source,codecs}|null}}, sources being
 * mic, camera, screen-cast, raw-file or mixed.</li>
 * <li>Notifications from the server: participant {action:"join", data:participant} or
 * {action:"leave", data:id}; stream {status:"add", data:stream}, {status:"remove", id} or
 * {status:"update", id, data:{field:"attributes", value:{...}}}; text {from, to, message}; drop {}
 * (the server ends this participant's session).</li>
 * <li>The server answers each offer with SDP holding a=ice-ufrag, a=candidate lines and, for a
 * subscription, a=msid lines of the tracks it sends.</li>
 * </ul>
 */
public class ConferenceClient {

    /**
     * Called from the socket's and WebRTC's callback threads. The two description callbacks fire
     * for every channel, publications and subscriptions alike.
     */
    public interface ConferenceClientObserver {
        void onStreamAdded(RemoteStream remoteStream);

        void onParticipantJoined(Participant participant);

        void onMessageReceived(String message, String from, String to);

        void onServerDisconnected();

        void onLocalDescriptionSet();

        void onRemoteDescriptionSet();
    }

    /**
     * The ICE state of the peer connections with the server.
     */
    public interface OwtIceConnectionStateListener {
        void iceConnectionConnected();

        void iceConnectionDisconnected();

        void iceConnectionFailed();

        void iceConnectionClosed();
    }

    /**
     * Success handler of request. It may throw JSONException when the answer lacks a field, and
     * request turns that into an error.
     */
    private interface Reply {
        void ok(Object data) throws JSONException;
    }

    private final ConferenceClientConfiguration configuration;
    private final OwtIceConnectionStateListener iceListener;
    private final List<ConferenceClientObserver> observers = new CopyOnWriteArrayList<>();
    /**
     * Open publications and subscriptions, keyed by the server's id. Entries are added when the
     * server answers publish or subscribe, and removed by end and disconnected.
     */
    private final Map<String, PeerConnectionChannel> channels = new ConcurrentHashMap<>();
    /**
     * Non-null from the start of join until disconnected, so it blocks a second join even while
     * the first is still connecting. It is written under this object's lock.
     */
    private Socket socket;
    /**
     * Set only after login succeeds, which tells a joined client from one that is still
     * connecting.
     */
    private volatile ConferenceInfo conferenceInfo;

    /**
     * iceListener may be null, in which case ICE changes are ignored.
     */
    public ConferenceClient(ConferenceClientConfiguration configuration, OwtIceConnectionStateListener iceListener) {
        this.configuration = configuration;
        this.iceListener = iceListener;
    }

    public void addObserver(ConferenceClientObserver observer) {
        if (!observers.contains(observer)) observers.add(observer);
    }

    public void removeObserver(ConferenceClientObserver observer) {
        observers.remove(observer);
    }

    public void join(String token, ActionCallback<ConferenceInfo> callback) {
        String url;
        try {
            JSONObject t = new JSONObject(new String(Base64.decode(token, Base64.DEFAULT), StandardCharsets.UTF_8));
            url = (t.optBoolean("secure", true) ? "https://" : "http://") + t.getString("host") + "/";
        } catch (JSONException | IllegalArgumentException e) {
            fail(callback, new OwtError(OwtError.INVALID_ARGUMENT, "Invalid token."));
            return;
        }
        Socket s;
        // The check and the assignment share the lock, so two concurrent joins cannot both open
        // sockets.
        synchronized (this) {
            if (socket != null) {
                fail(callback, new OwtError(OwtError.INVALID_ARGUMENT, "Already in a conference."));
                return;
            }
            IO.Options options = new IO.Options();
            // A fresh connection without automatic reconnection. A lost connection therefore ends
            // the session through the disconnect handler instead of resuming it.
            options.forceNew = true;
            options.reconnection = false;
            options.timeout = configuration.connectTimeoutMs;
            options.transports = new String[]{"websocket"};
            try {
                s = IO.socket(url, options);
            } catch (java.net.URISyntaxException e) {
                fail(callback, new OwtError(OwtError.INVALID_ARGUMENT, "Invalid token."));
                return;
            }
            socket = s;
        }
        // Lets only the first of login success, login error, connect error, timeout or early
        // disconnect answer the callback.
        AtomicBoolean answered = new AtomicBoolean();
        // Closes the socket and clears the session through disconnected, which acts only while
        // socket still holds s.
        Emitter.Listener connectFailed = args -> {
            if (answered.compareAndSet(false, true)) {
                s.close();
                disconnected(s);
                fail(callback, new OwtError(OwtError.CONNECTION_FAILED, "Unable to reach the conference server."));
            }
        };
        // Logs in with the token string as given, not with the decoded JSON.
        s.on(Socket.EVENT_CONNECT, args -> request("login", json("token", token), data -> {
            if (answered.compareAndSet(false, true)) {
                ConferenceInfo info = new ConferenceInfo((JSONObject) data);
                conferenceInfo = info;
                callback.onSuccess(info);
            }
        }, error -> {
            if (answered.compareAndSet(false, true)) {
                s.close();
                disconnected(s);
                fail(callback, error);
            }
        }));
        s.on(Socket.EVENT_CONNECT_ERROR, connectFailed);
        s.on(Socket.EVENT_CONNECT_TIMEOUT, connectFailed);
        // Before login answers, a disconnect counts as a failed join; afterwards connectFailed
        // does nothing and disconnected ends the session. The second disconnected call finds
        // socket already cleared and returns.
        s.on(Socket.EVENT_DISCONNECT, args -> {
            connectFailed.call(args);
            disconnected(s);
        });
        // onParticipant and onStream ignore notifications that arrive before login has set
        // conferenceInfo.
        s.on("participant", args -> onParticipant((JSONObject) args[0]));
        s.on("stream", args -> onStream((JSONObject) args[0]));
        s.on("text", args -> {
            JSONObject text = (JSONObject) args[0];
            for (ConferenceClientObserver o : observers) {
                o.onMessageReceived(text.optString("message"), text.optString("from"), text.optString("to"));
            }
        });
        // The server ending this participant's session is handled like any other disconnect, so
        // observers hear onServerDisconnected.
        s.on("drop", args -> {
            s.close();
            disconnected(s);
        });
        s.connect();
    }

    public void publish(LocalStream stream, PublishOptions options, ActionCallback<Publication> callback) {
        // Checks only that login succeeded; the socket's connection is checked again when the
        // request is sent.
        if (conferenceInfo == null) {
            fail(callback, new OwtError(OwtError.NOT_CONNECTED, "Not in a conference."));
            return;
        }
        if (stream == null) {
            fail(callback, new OwtError(OwtError.INVALID_ARGUMENT, "No stream to publish."));
            return;
        }
        PeerConnectionChannel channel = new PeerConnectionChannel(this);
        // Shared by every step (offer, request, answer), so any failure disposes the channel
        // before it is reported.
        PeerConnectionChannel.ErrorListener onError = error -> {
            channel.close();
            fail(callback, error);
        };
        channel.peerConnection.addStream(stream.getMediaStream());
        // Both receive flags are false, so the offer carries the stream just added and asks to
        // receive nothing.
        channel.offer(false, false, offer -> {
            JSONArray audioCodecs = new JSONArray();
            JSONArray videoCodecs = new JSONArray();
            // Without options the codec lists stay empty. Each entry is the codec's name field, so
            // H264 sends "H264" and OPUS sends "opus".
            if (options != null) {
                for (AudioEncodingParameters p : options.audioEncodingParameters) audioCodecs.put(p.codec.name.name);
                for (VideoEncodingParameters p : options.videoEncodingParameters) videoCodecs.put(p.codec.name.name);
            }
            // A kind the stream lacks is sent as false rather than left out.
            Object audio = stream.hasAudio()
                    ? json("source", stream.getStreamSourceInfo().audioSourceInfo.type, "codecs", audioCodecs) : false;
            Object video = stream.hasVideo()
                    ? json("source", stream.getStreamSourceInfo().videoSourceInfo.type, "codecs", videoCodecs) : false;
            JSONObject message = json("media", json("audio", audio, "video", video),
                    "attributes", new JSONObject(stream.getAttributes()), "sdp", offer.description);
            request("publish", message, data -> {
                String id = ((JSONObject) data).getString("id");
                // Registered before the answer is applied, so disconnected closes this channel
                // even while setting the answer is still pending.
                channels.put(id, channel);
                // answer also sends the ICE candidates gathered while waiting for the server's id.
                channel.answer(id, ((JSONObject) data).getString("sdp"),
                        () -> callback.onSuccess(new Publication(id, this, channel, stream)), onError);
            }, onError);
        }, onError);
    }

    public void subscribe(RemoteStream stream, SubscribeOptions options, ActionCallback<Subscription> callback) {
        if (conferenceInfo == null) {
            fail(callback, new OwtError(OwtError.NOT_CONNECTED, "Not in a conference."));
            return;
        }
        if (stream == null) {
            fail(callback, new OwtError(OwtError.INVALID_ARGUMENT, "No stream to subscribe."));
            return;
        }
        // A kind is asked for only when the stream has it and the options, if given, want it. For
        // example, an audio-only stream with options.video true still gives video false.
        boolean audio = stream.hasAudio() && (options == null || options.audio);
        boolean video = stream.hasVideo() && (options == null || options.video);
        PeerConnectionChannel channel = new PeerConnectionChannel(this);
        PeerConnectionChannel.ErrorListener onError = error -> {
            channel.close();
            fail(callback, error);
        };
        // The WebRTC media stream arriving on this connection is passed to the stream's
        // setMediaStream.
        channel.onRemoteStream(stream::setMediaStream);
        channel.offer(audio, video, offer -> {
            JSONArray audioCodecs = new JSONArray();
            JSONArray videoCodecs = new JSONArray();
            // videoMedia holds videoCodecs by reference, so codecs added below still appear in it.
            JSONObject videoMedia = json("codecs", videoCodecs);
            if (options != null && options.audioOption != null) {
                for (AudioCodecParameters codec : options.audioOption.codecs) audioCodecs.put(codec.name.name);
            }
            if (options != null && options.videoOption != null) {
                for (VideoCodecParameters codec : options.videoOption.codecs) videoCodecs.put(codec.name.name);
                // Resolution is sent only for a positive width, and then with the height as given.
                // Width 640 and height 360 add resolution {width:640,height:360}, while width 0
                // sends none.
                if (options.videoOption.width > 0) {
                    put(videoMedia, "resolution", json("width", options.videoOption.width, "height", options.videoOption.height));
                }
                // frameRate is likewise left out unless it is positive.
                if (options.videoOption.frameRate > 0) put(videoMedia, "frameRate", options.videoOption.frameRate);
            }
            // When video is false, the codec, resolution and frame rate choices are all dropped.
            JSONObject message = json("streamId", stream.id(),
                    "media", json("audio", audio ? json("codecs", audioCodecs) : false, "video", video ? videoMedia : false),
                    "sdp", offer.description);
            request("subscribe", message, data -> {
                String id = ((JSONObject) data).getString("id");
                channels.put(id, channel);
                channel.answer(id, ((JSONObject) data).getString("sdp"),
                        () -> callback.onSuccess(new Subscription(id, this, channel)), onError);
            }, onError);
        }, onError);
    }

    /**
     * Leaves the conference; the observers hear onServerDisconnected. False when not in one.
     */
    public boolean leave() {
        Socket s;
        synchronized (this) {
            s = socket;
        }
        // A client that is still connecting has a socket but no conferenceInfo, so leave returns
        // false for it.
        if (s == null || conferenceInfo == null) return false;
        // logout goes out before disconnecting, and disconnected runs at once. The later
        // disconnect event then finds socket cleared and does nothing.
        s.emit("logout", new JSONObject());
        s.disconnect();
        disconnected(s);
        return true;
    }

    // --- used by publications, subscriptions and channels ---

    void control(String event, String id, String operation, MediaConstraints.TrackKind trackKind, ActionCallback<Void> callback) {
        // Sends an operation for one track kind of a publication or subscription, named by its
        // server id. AUDIO_AND_VIDEO is sent as track "av". A null callback is allowed.
        request(event, json("id", id, "operation", operation, "track", trackKind.kind), data -> {
            if (callback != null) callback.onSuccess(null);
        }, error -> fail(callback, error));
    }

    /**
     * Forgets and closes the channel before telling the server. The notice expects no answer, and
     * send drops it when no socket is open.
     */
    void end(String event, String id, PeerConnectionChannel channel) {
        channels.remove(id);
        channel.close();
        send(event, json("id", id));
    }

    /**
     * Reads the socket without the lock; a null socket means there is no session, and the message
     * is dropped.
     */
    void send(String event, JSONObject message) {
        Socket s = socket;
        if (s != null) s.emit(event, message);
    }

    void localDescriptionSet() {
        for (ConferenceClientObserver o : observers) o.onLocalDescriptionSet();
    }

    void remoteDescriptionSet() {
        for (ConferenceClientObserver o : observers) o.onRemoteDescriptionSet();
    }

    /**
     * One listener serves all channels. States other than these four, such as CHECKING or
     * COMPLETED, are not reported.
     */
    void iceConnectionChanged(PeerConnection.IceConnectionState state) {
        if (iceListener == null) return;
        switch (state) {
            case CONNECTED:
                iceListener.iceConnectionConnected();
                break;
            case DISCONNECTED:
                iceListener.iceConnectionDisconnected();
                break;
            case FAILED:
                iceListener.iceConnectionFailed();
                break;
            case CLOSED:
                iceListener.iceConnectionClosed();
                break;
            default:
                break;
        }
    }

    /**
     * Null callbacks are allowed throughout, and a failure with no callback is dropped.
     */
    static <T> void fail(ActionCallback<T> callback, OwtError error) {
        if (callback != null) callback.onFailure(error);
    }

    // --- socket ---

    private void request(String event, JSONObject message, Reply reply, PeerConnectionChannel.ErrorListener onError) {
        Socket s = socket;
        // Fails at once with NOT_CONNECTED when no connected socket exists, for example after
        // leave or a drop.
        if (s == null || !s.connected()) {
            onError.onError(new OwtError(OwtError.NOT_CONNECTED, "Not in a conference."));
            return;
        }
        // The ack arrives as ("ok", data) or ("error", message), so args[1] is the payload either
        // way.
        s.emit(event, new Object[]{message}, args -> {
            Object data = args.length > 1 ? args[1] : null;
            if (args.length > 0 && "ok".equals(args[0])) {
                try {
                    reply.ok(data);
                } catch (JSONException | ClassCastException e) {
                    onError.onError(new OwtError(OwtError.SERVER_REFUSED, "Bad answer to " + event + "."));
                }
            } else {
                // The server's message is passed on as it is. With no message the text is, for
                // example, "subscribe failed.".
                onError.onError(new OwtError(OwtError.SERVER_REFUSED, data == null ? event + " failed." : String.valueOf(data)));
            }
        });
    }

    private void disconnected(Socket s) {
        ConferenceInfo info;
        synchronized (this) {
            // Ignores a socket that is no longer current, so repeat calls and events from an older
            // socket change nothing.
            if (socket != s) return;
            socket = null;
            info = conferenceInfo;
            conferenceInfo = null;
        }
        // Channels are closed after the lock is released.
        for (PeerConnectionChannel channel : channels.values()) channel.close();
        channels.clear();
        // Observers hear only about sessions that had logged in; a failed join is reported through
        // its callback instead.
        if (info != null) {
            for (ConferenceClientObserver o : observers) o.onServerDisconnected();
        }
    }

    private void onParticipant(JSONObject message) {
        ConferenceInfo info = conferenceInfo;
        if (info == null) return;
        if ("join".equals(message.optString("action"))) {
            Participant participant = new Participant(message.optJSONObject("data"));
            info.participants.add(participant);
            for (ConferenceClientObserver o : observers) o.onParticipantJoined(participant);
        } else if ("leave".equals(message.optString("action"))) {
            String id = message.optString("data");
            // The copy-on-write list iterates over a snapshot, so removing during the loop is
            // allowed, and every entry with the id is removed.
            for (Participant participant : info.participants) {
                if (participant.id.equals(id)) info.participants.remove(participant);
            }
        }
    }

    private void onStream(JSONObject message) {
        ConferenceInfo info = conferenceInfo;
        if (info == null) return;
        String status = message.optString("status");
        // New streams are built from the notice and announced. The other statuses look up a known
        // stream by id, and unknown ids are ignored.
        if ("add".equals(status)) {
            RemoteStream stream = RemoteStream.from(message.optJSONObject("data"));
            info.remoteStreams.add(stream);
            for (ConferenceClientObserver o : observers) o.onStreamAdded(stream);
            return;
        }
        RemoteStream stream = info.stream(message.optString("id"));
        if (stream == null) return;
        if ("remove".equals(status)) {
            info.remoteStreams.remove(stream);
            stream.ended();
        } else if ("update".equals(status)) {
            JSONObject data = message.optJSONObject("data");
            if (data != null && "attributes".equals(data.optString("field"))) {
                stream.setAttributes(data.optJSONObject("value"));
            }
            // Runs for every update, even when the field is not attributes and nothing was
            // changed.
            stream.updated();
        }
    }

    /**
     * Builds an object from alternating keys and values. A trailing key without a value is
     * ignored, so json("id","x","op") gives {"id":"x"}.
     */
    private static JSONObject json(Object... keysAndValues) {
        JSONObject object = new JSONObject();
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) put(object, (String) keysAndValues[i], keysAndValues[i + 1]);
        return object;
    }

    /**
     * org.json's checked JSONException, thrown for a null key or a non-finite number, is rethrown
     * unchecked so the builders can be used inline.
     */
    private static void put(JSONObject object, String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}

/*
 * Drives the meeting manager end to end for one host per test. hostWithACamera registers a front
 * camera, creates the host over REST and opens its SDK session from the access token. Listeners
 * are dynamic proxies inside Ear, which keeps calls in order: next insists on the very next call,
 * while first skips unrelated ones. host creates a meeting and returns its token id, and join
 * registers the host and joins the conference with the seat's ids and token. guest adds a second
 * participant on a raw socket that logs in with its own meeting token, and close shuts those
 * sockets after each test.
 */
package com.telretia.sdk;

import static com.telretia.sdk.SdkSessionTest.await;
import static com.telretia.sdk.StandInServersTest.call;
import static com.telretia.sdk.StandInServersTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.hardware.Camera;
import android.util.Base64;

import com.telretia.sdk.api.TelretiaMeetingManager;
import com.telretia.sdk.api_impl.*;
import com.telretia.sdk.body.MeetingBody;
import com.telretia.sdk.enums.RoleType;
import com.telretia.sdk.iconference.RemoteStream;
import com.telretia.sdk.listener.OnCreateSessionViaTokenListener;
import com.telretia.sdk.listener.OnEndMeetingListener;
import com.telretia.sdk.listener.OnHostedMeetingListener;
import com.telretia.sdk.listener.OnInitMeetingListener;
import com.telretia.sdk.listener.OnLeaveMeetingListener;
import com.telretia.sdk.listener.OnMeetingCallback;
import com.telretia.sdk.listener.OnPublishStreamListener;
import com.telretia.sdk.listener.OnStartCallRecordingListener;
import com.telretia.sdk.listener.OnStopCallRecordingListener;
import com.telretia.sdk.listener.OnSubscribeStreamListener;
import com.telretia.sdk.model.InitParam;
import com.telretia.sdk.model.MeetingParams;
import com.telretia.sdk.retrofit.RetrofitHelper;
import com.telretia.sdk.view.TelretiaVideoView;
import com.valtefen.mibhagyaUser.StandInServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;
import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCamera;
import org.webrtc.RTCStats;
import org.webrtc.RTCStatsReport;
import retrofit2.Response;

/** The SDK's hosted meetings (TelretiaMeetingManager) against the stand-in REST and conference servers. */
@RunWith(RobolectricTestRunner.class)
public class SdkMeetingTest {

    /** Records the calls made on a listener interface, to wait for one of them. */
    static final class Ear<T> {
        /**
         * Holds each call in arrival order as {method name, first argument or null}. A
         * CopyOnWriteArrayList lets proxy calls arrive on SDK threads while the test thread reads
         * and removes.
         */
        final List<Object[]> heard = new CopyOnWriteArrayList<>();
        final T it;

        @SuppressWarnings("unchecked")
        Ear(Class<T> type) {
            // Unlike a map keyed by name, the queue keeps every call, so repeated callbacks of one
            // method are all seen in order.
            it = (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
                if (method.getDeclaringClass() == Object.class) {
                    // Object's methods are answered here (identity equals, constant hash, type
                    // name), so they never enter heard.
                    return method.getName().equals("equals") ? proxy == args[0] : method.getName().equals("hashCode") ? 0 : type.getSimpleName();
                }
                // args is null for methods without parameters, and null is recorded then.
                heard.add(new Object[] {method.getName(), args == null ? null : args[0]});
                return null;
            });
        }

        /** The first argument of the next call to this method; fails at once on another call. */
        @SuppressWarnings("unchecked")
        <A> A next(String method) throws Exception {
            // Waits for any call, then takes the oldest one. If it is another method, the test
            // fails naming it and its argument, for example an onError heard where onSuccess was
            // expected.
            await(() -> !heard.isEmpty());
            Object[] call = heard.remove(0);
            if (!call[0].equals(method)) throw new AssertionError("expected " + method + ", heard " + call[0] + " " + call[1]);
            return (A) call[1];
        }

        /** The first argument of the first call to this method, others skipped. */
        @SuppressWarnings("unchecked")
        <A> A first(String method) throws Exception {
            // A one-element holder lets the lambda pass back the match it found.
            Object[][] found = new Object[1][];
            await(() -> {
                // Iterating a CopyOnWriteArrayList walks a snapshot, so removing the match inside
                // the loop is allowed. Non-matching calls stay queued.
                for (Object[] call : heard) {
                    if (call[0].equals(method)) {
                        // remove(Object) compares arrays by identity, so exactly this entry is
                        // removed even if another has the same contents.
                        heard.remove(call);
                        found[0] = call;
                        return true;
                    }
                }
                return false;
            });
            return (A) found[0][1];
        }
    }

    static <T> Ear<T> ear(Class<T> type) {
        return new Ear<>(type);
    }

    /** A new user of the calling servers: {access token, id, email}. */
    static String[] user(String name) throws Exception {
        // The email is the lower-cased name plus nanoTime, so each call makes a distinct user.
        String email = name.toLowerCase() + System.nanoTime() + "@mail.example";
        call("user/signup", null, "name", name, "email", email, "password", "secret1");
        JSONObject login = call("oauth2/token", null, "grant_type", "password", "username", email, "password", "secret1");
        // Index order is used throughout: [0] access token, [1] user id, [2] email.
        return new String[] {login.getString("access_token"), login.getJSONObject("result").getJSONObject("user").getString("_id"), email};
    }

    /** Opens the SDK's session for this user, as an app holding its token does, and waits for its socket. */
    static Telretia session(String[] user) throws Exception {
        Telretia sdk = Telretia.getInstance();
        // The singleton is initialised again for every session opened.
        sdk.init(RuntimeEnvironment.getApplication(), "app", "secret", "client");
        InitParam init = new InitParam();
        init.accessToken = user[0];
        // userInfo is assembled here from the id and email rather than fetched, with a fixed name.
        init.userInfo = json("_id", user[1], "name", "Host", "email", user[2], "privateKey", "");
        Ear<OnCreateSessionViaTokenListener> opened = ear(OnCreateSessionViaTokenListener.class);
        sdk.getUserManager().createSessionViaToken(init, opened.it);
        // The session must report success before the test waits for the socket connection.
        opened.next("onCreateSessionViaTokenSuccess");
        await(() -> sdk.getConnectionManager().isConnected());
        return sdk;
    }

    private final List<Socket> sockets = new ArrayList<>();
    private TelretiaMeetingManager meetings;
    private String[] host;

    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }

    @Before
    public void hostWithACamera() throws Exception {
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        // A front-facing camera at index 0 is registered with Robolectric's camera shadow so that
        // camera publishing has a device to open.
        ShadowCamera.addCameraInfo(0, front);
        host = user("Host");
        meetings = session(host).getMeetingManager();
    }

    @After
    public void close() {
        for (Socket s : sockets) s.close();
    }

    /**
     * Runs one request with a fresh meeting callback and returns the onSuccess argument. Any other
     * first callback, such as onError, fails through Ear.next.
     */
    private JSONObject ok(java.util.function.Consumer<OnMeetingCallback> request) throws Exception {
        Ear<OnMeetingCallback> reply = ear(OnMeetingCallback.class);
        request.accept(reply.it);
        return reply.next("onSuccess");
    }

    /** Hosts a meeting with this presenter and returns its meetingTokenId. */
    private String host(String presenter) throws Exception {
        // The meeting allows 5 participants, has expire duration 1 and one presenter given by
        // email.
        MeetingBody.HostMeetingBody body = new MeetingBody.HostMeetingBody();
        body.setMeetingName("Weekly reading");
        body.setMaxAllowedParticipant(5);
        body.setMeetingExpireDuration(1);
        body.getPresenters().add(presenter);
        return ok(l -> meetings.hostMeeting(body, l)).getJSONObject("result").getString("meetingTokenId");
    }

    private static MeetingBody.RegisterMeetingBody registration(String tokenId) {
        MeetingBody.RegisterMeetingBody body = new MeetingBody.RegisterMeetingBody();
        body.setMeetingTokenId(tokenId);
        body.setNickName("Host");
        return body;
    }

    /** Registers in the meeting and joins its conference through the SDK. */
    private MeetingParams join(String tokenId) throws Exception {
        // The registration result supplies callId, roomId, ICSCallResourceId and token, copied
        // into MeetingParams along with the host's user id.
        JSONObject seat = ok(l -> meetings.registerInMeeting(registration(tokenId), l)).getJSONObject("result");
        MeetingParams params = new MeetingParams();
        params.setMeetingTokenId(tokenId);
        params.setUserId(host[1]);
        params.setCallId(seat.getString("callId"));
        params.setRoomId(seat.getString("roomId"));
        params.setIcsCallResourceId(seat.getString("ICSCallResourceId"));
        params.setToken(seat.getString("token"));
        Ear<OnInitMeetingListener> joined = ear(OnInitMeetingListener.class);
        meetings.joinMeeting(params, joined.it);
        // The first join callback must be the success one, or the test fails.
        joined.next("onJoinMeetingSuccessful");
        return params;
    }

    /** Another participant on its own conference connection: registers through REST and logs in. */
    private Socket guest(String[] guest, String tokenId, BlockingQueue<Object[]> events) throws Exception {
        // The guest registers over REST with its own access token and gets the meeting token its
        // socket logs in with.
        String token = call("meeting/registerInMeeting", guest[0], json("meetingTokenId", tokenId, "nickName", "Guest"))
                .getJSONObject("result").getString("token");
        IO.Options options = new IO.Options();
        options.forceNew = true;
        options.transports = new String[] {"websocket"};
        Socket socket = IO.socket("https://conference.vendor.example/", options);
        sockets.add(socket);
        socket.on("drop", args -> events.add(new Object[] {"drop"}));
        JSONObject login = json("token", token);
        // login is emitted on every connect with events::add as the acknowledgement, so the ack's
        // arguments land in the queue as one array.
        socket.on(Socket.EVENT_CONNECT, args -> socket.emit("login", new Object[] {login}, events::add));
        socket.connect();
        // The ack's first argument must be "ok". If nothing arrives within 10 s, poll returns null
        // and indexing it throws.
        assertEquals("ok", events.poll(10, TimeUnit.SECONDS)[0]);
        return socket;
    }

    @Test
    public void hostedMeetingIsJoinedPublishedMixedSubscribedAndLeft() throws Exception {
        String[] guest = user("Guest");
        // The guest's email is the meeting's presenter.
        String tokenId = host(guest[2]);
        MeetingBody.EditMeetingBody edit = new MeetingBody.EditMeetingBody();
        edit.setMeetingTokenId(tokenId);
        edit.setMeetingName("Monthly reading");
        // The edit renames the meeting and adds the guest as call admin, and the reply carries the
        // new name.
        edit.getAddCallAdmin().add(guest[2]);
        assertEquals("Monthly reading", ok(l -> meetings.editMeeting(edit, l)).getJSONObject("result").getString("meetingName"));

        // an unknown token is refused by the conference server
        MeetingParams wrong = new MeetingParams();
        wrong.setMeetingTokenId(tokenId);
        wrong.setUserId(host[1]);
        wrong.setCallId("c");
        wrong.setRoomId("r");
        wrong.setIcsCallResourceId("i");
        wrong.setToken(Base64.encodeToString("{\"host\":\"conference.vendor.example\",\"tokenId\":\"nope\"}".getBytes(), Base64.NO_WRAP));
        Ear<OnInitMeetingListener> refused = ear(OnInitMeetingListener.class);
        meetings.joinMeeting(wrong, refused.it);
        // The refusal comes back as onJoinMeetingError with the server's message, and the manager
        // then joins with a valid seat.
        assertEquals("Invalid token.", refused.next("onJoinMeetingError"));

        MeetingParams params = join(tokenId);
        Ear<OnHostedMeetingListener> events = ear(OnHostedMeetingListener.class);
        meetings.setMeetingListener(events.it);
        Ear<OnPublishStreamListener> published = ear(OnPublishStreamListener.class);
        meetings.publishCameraStream(RoleType.PRESENTER, published.it);
        published.next("onPublishStreamSuccessful");
        TelretiaVideoView local = new TelretiaVideoView(RuntimeEnvironment.getApplication()), remote = new TelretiaVideoView(RuntimeEnvironment.getApplication());
        meetings.attachLocalCameraStream(local);
        // The first remote stream is the mixed one. The test waits for its "mixed" attribute list
        // to fill after publishing, and later waits for it to empty after unpublishing.
        RemoteStream mixed = meetings.getAllRemoteStream().get(0);
        await(() -> !mixed.getAttributes().get("mixed").isEmpty());

        Ear<OnSubscribeStreamListener> subscribed = ear(OnSubscribeStreamListener.class);
        // attachRemoteStream returns false before the stream is subscribed and true after.
        assertFalse(meetings.attachRemoteStream(remote, mixed));
        meetings.subscribeRemoteStream(remote, mixed, subscribed.it);
        subscribed.next("onSubscribeStreamSuccessful");
        assertTrue(meetings.attachRemoteStream(remote, mixed));

        // the guest shares its screen: the host hears of the stream and subscribes to it
        BlockingQueue<Object[]> guestEvents = new LinkedBlockingQueue<>();
        Socket other = guest(guest, tokenId, guestEvents);
        // A minimal SDP offer with one send-only VP8 video section, published as a screen-cast
        // with the guest's userId attribute.
        String offer = "v=0\r\nm=video 9 UDP/TLS/RTP/SAVPF 96\r\na=mid:video\r\na=sendonly\r\na=rtpmap:96 VP8/90000\r\n";
        other.emit("publish", json("sdp", offer, "attributes", json("userId", guest[1]),
                "media", json("audio", false, "video", json("source", "screen-cast"))));
        // first skips the host's other events, such as the guest joining, to reach the new stream.
        RemoteStream screen = events.first("onStreamAdded");
        meetings.subscribeRemoteStream(remote, screen, subscribed.it);
        subscribed.next("onSubscribeStreamSuccessful");

        meetings.unpublishCameraStream();
        await(() -> mixed.getAttributes().get("mixed").isEmpty());
        Ear<OnLeaveMeetingListener> left = ear(OnLeaveMeetingListener.class);
        meetings.leaveMeeting(left.it);
        left.next("onLeaveMeetingSuccessful");
        // After the host leaves, only the guest remains active in the call.
        assertEquals(1, call("ics/getActiveCallParticipants", guest[0], json("callId", params.getCallId())).getJSONArray("result").length());
        // publishing after leaving is refused
        assertThrows(IllegalStateException.class, () -> meetings.publishCameraStream(RoleType.PRESENTER, published.it));
    }

    @Test
    public void hostControlsPresentersAdminsHandsAudioAndDropsAParticipant() throws Exception {
        String[] guest = user("Guest");
        // Here the host is its own presenter.
        String tokenId = host(host[2]);
        join(tokenId);
        Ear<OnHostedMeetingListener> events = ear(OnHostedMeetingListener.class);
        meetings.setMeetingListener(events.it);
        BlockingQueue<Object[]> guestEvents = new LinkedBlockingQueue<>();
        guest(guest, tokenId, guestEvents);
        // first skips earlier events and waits for the guest joining through its raw socket.
        assertEquals(guest[1], events.<JSONObject>first("onCallParticipantJoined").getString("userId"));

        MeetingBody.CallPresenterBody presenter = new MeetingBody.CallPresenterBody();
        presenter.setUserId(guest[1]);
        presenter.setTempPresenter(true);
        // The guest is made a temporary presenter, and the update event reports the role as
        // "Presenter".
        ok(l -> meetings.updatePresenterStatus(presenter, RoleType.PRESENTER, l));
        assertEquals("Presenter", events.<JSONObject>first("onCallPresentersUpdated").getString("newRole"));
        MeetingBody.CallAdminBody admin = new MeetingBody.CallAdminBody();
        admin.setUserId(guest[1]);
        admin.setCallAdmin(true);
        ok(l -> meetings.makeOrRevokeAdmin(admin, l));
        events.first("onCallAdminsUpdated");
        MeetingBody.HandRaiseBody hand = new MeetingBody.HandRaiseBody();
        // The hand raised is the host's own.
        hand.setUserId(host[1]);
        hand.setRaiseHand(true);
        ok(l -> meetings.toggleHandRaise(hand, l));
        events.first("onCallHandRaised");
        // An empty MuteUnmuteBody toggles the host's own audio, which is why the muted event names
        // the host.
        ok(l -> meetings.toggleParticipantAudio(new MeetingBody.MuteUnmuteBody(), l));
        assertEquals(host[1], events.<JSONObject>first("onCallParticipantMuted").getString("userId"));
        JSONArray people = ok(meetings::fetchActiveParticipantsList).getJSONArray("result");
        assertEquals(2, people.length());
        // The list has the host first and the guest second; the checks depend on that order.
        JSONObject me = people.getJSONObject(0), other = people.getJSONObject(1);
        assertTrue(me.getBoolean("isHandRaised") && me.getBoolean("isAudioMuted"));
        assertTrue(other.getBoolean("isPresenter") && other.getBoolean("isAdmin"));

        MeetingBody.DropParticipantBody drop = new MeetingBody.DropParticipantBody();
        drop.setUserId(guest[1]);
        ok(l -> meetings.dropParticipant(drop, l));
        assertEquals(guest[1], events.<JSONObject>first("onCallParticipantDropped").getString("userId"));
        // The guest's socket receives drop, and afterwards one participant remains.
        assertEquals("drop", guestEvents.poll(10, TimeUnit.SECONDS)[0]);
        assertEquals(1, ok(meetings::fetchActiveParticipantsList).getJSONArray("result").length());
    }

    @Test
    public void recordingsAndTheScreenStreamThenTheMeetingIsEndedAndDeleted() throws Exception {
        String tokenId = host(host[2]);
        join(tokenId);
        Ear<OnStartCallRecordingListener> started = ear(OnStartCallRecordingListener.class);
        Ear<OnStopCallRecordingListener> stopped = ear(OnStopCallRecordingListener.class);
        meetings.startCallRecording(RoleType.PRESENTER, null, null, started.it);
        started.next("onStartCallRecordingFailed"); // nothing published yet
        Ear<OnPublishStreamListener> published = ear(OnPublishStreamListener.class);
        meetings.publishCameraStream(RoleType.PRESENTER, published.it);
        published.next("onPublishStreamSuccessful");
        meetings.startCallRecording(RoleType.PRESENTER, null, null, started.it);
        JSONObject recording = started.next("onStartCallRecordingSuccess");
        // Stopping the same recording a second time is reported as a failure.
        meetings.stopCallRecording(recording.getString("recordingId"), recording.getString("mongoId"), stopped.it);
        stopped.next("onStopCallRecordingSuccess");
        meetings.stopCallRecording(recording.getString("recordingId"), recording.getString("mongoId"), stopped.it);
        stopped.next("onStopCallRecordingFailed");

        // Screen publishing is started with an empty Intent.
        meetings.publishScreenStream(new Intent(), RoleType.PRESENTER, published.it);
        published.next("onPublishStreamSuccessful");
        meetings.attachLocalScreenStream(new TelretiaVideoView(RuntimeEnvironment.getApplication()));
        meetings.startScreenRecording(RoleType.PRESENTER, null, null, started.it);
        recording = started.next("onStartCallRecordingSuccess");
        // The screen recording reports streamType "screen".
        assertEquals("screen", recording.getString("streamType"));
        meetings.stopScreenRecording(recording.getString("recordingId"), recording.getString("mongoId"), stopped.it);
        stopped.next("onStopCallRecordingSuccess");
        meetings.unpublishScreenStream();
        // Once the screen stream is unpublished, the remote stream list is back to one.
        await(() -> meetings.getAllRemoteStream().size() == 1);

        assertEquals(tokenId, ok(meetings::fetchActiveMeetings).getJSONArray("result").getJSONObject(0).getString("meetingTokenId"));
        Ear<OnEndMeetingListener> ended = ear(OnEndMeetingListener.class);
        meetings.endMeeting(ended.it);
        ended.next("onEndMeetingSuccessful");
        // An ended meeting stays in the list, flagged isEnded, until it is deleted.
        assertTrue(ok(meetings::fetchActiveMeetings).getJSONArray("result").getJSONObject(0).getBoolean("isEnded"));
        ok(l -> meetings.deleteMeeting(tokenId, l));
        assertEquals(0, ok(meetings::fetchActiveMeetings).getJSONArray("result").length());
    }

    /** A non-2xx reply with an empty body, as a gateway sends, reaches each meeting callback's listener as the common error. */
    @Test
    public void emptyErrorRepliesReachTheListener() throws Exception {
        Ear<OnMeetingCallback> reply = ear(OnMeetingCallback.class);
        OnMeetingCallback l = reply.it;
        // Each of the ten meeting callbacks is given the same 502 response with an empty body. The
        // Call argument is simply one taken from the service.
        for (retrofit2.Callback<Object> callback : List.<retrofit2.Callback<Object>>of(new HostMeetingCallback(l), new EditMeetingCallback(l),
                new DeleteHostedMeetingCallback(l), new FetchActiveMeetingsCallback(l), new FetchActiveParticipantsListCallback(l),
                new DropParticipantCallback(l), new MakeOrRevokeAdminCallback(l), new ToggleHandRaiseCallback(l),
                new ToggleParticipantAudioCallback(l), new UpdatePresenterStatusCallback(l))) {
            callback.onResponse(RetrofitHelper.getAllService().getAllMeeting(), Response.error(502, ResponseBody.create(null, "")));
            // Each callback must produce onError with the common message before the next one runs.
            assertEquals("Something went wrong. Please try again.", reply.next("onError"));
        }
    }

    /** Speaker detection reads back the audio level it formatted, also where the decimal separator is a comma. */
    @Test
    @Config(qualifiers = "de")
    public void speakerStatsAreReadUnderACommaDecimalLocale() throws Exception {
        // Joins a meeting so the manager has a live conference, then feeds a stats report whose
        // audioLevel is 0.5 under the "de" qualifier, where that value is written as 0,5. The cast
        // works because meetings is a TelretiaMeeting.
        join(host(host[2]));
        new PublicationStatsCallback((TelretiaMeeting) meetings).onSuccess(new RTCStatsReport(0, Map.of("RTCMediaStreamTrack_sender_1",
                new RTCStats(0, "track", "RTCMediaStreamTrack_sender_1", Map.of("audioLevel", 0.5)))));
        Ear<OnLeaveMeetingListener> left = ear(OnLeaveMeetingListener.class);
        // The test passes if the stats are handled without throwing and leaving still succeeds.
        meetings.leaveMeeting(left.it);
        left.next("onLeaveMeetingSuccessful");
    }
}

/*
 * Runs incoming calls from an expert through to their end under Robolectric. Before each test,
 * home() logs in a fresh user, opens the app's home screen so the calling SDK logs in, and builds
 * an Expert. The Expert gets a token through rest() and keeps a socket.io connection of its own.
 * Its call() makes the app ask for IncomingCallActivity; ringing() and accept() start the screens
 * the app asked for, and next() checks each status the app sends back over the socket. The tests
 * then send statuses or wait for them, and check the screens, dialogs, toasts and audio state the
 * app shows.
 */
package com.valtefen.mibhagyaUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.media.AudioManager;
import android.os.Looper;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.suke.widget.SwitchButton;
import com.telretia.sdk.Telretia;
import com.telretia.sdk.session.TelretiaConstant;
import com.valtefen.mibhagyaUser.activity.SliderActivity;
import com.valtefen.mibhagyaUser.auth.LoginActivity;
import com.valtefen.mibhagyaUser.push.VoiceFirebaseMessagingService;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.valtefen.mibhagyaUser.yuweecalling.activity.IncomingCallActivity;
import com.valtefen.mibhagyaUser.yuweecalling.activity.MainCallActivity;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.webrtc.Camera1Capturer;

/**
 * An expert calls the logged-in user: the expert's side is played by the test with the calling
 * SDK's protocol (its REST API and a socket.io client of the stand-in chat server).
 */
@RunWith(RobolectricTestRunner.class)
@ConscryptMode(ConscryptMode.Mode.OFF)
public class ExpertCallsTest {
    /**
     * One OkHttp client, shared by every rest() call in the class; rest() closes each response it
     * gets.
     */
    private static final OkHttpClient HTTP = new OkHttpClient();
    /**
     * Made fresh in home() before each test; hangUp() closes its socket after it.
     */
    private Expert meera;
    /**
     * The user's address at the calling service: the mobile number Screens.logIn() returns at
     * index 2, plus the mail domain. The presence query and the invitation both name the user by
     * it.
     */
    private String email;

    /** The expert's side: a seeded user of the calling service with its own socket. */
    static final class Expert {
        /**
         * The access_token from the password grant; later REST calls send it as their
         * Authorization header, and the socket sends it in its query.
         */
        final String token;
        final Socket socket;
        /**
         * Filled by the socket's event callback, which need not run on the test thread, and
         * drained by next() on the test thread, so it is a thread-safe queue.
         */
        final BlockingQueue<JSONObject> status = new LinkedBlockingQueue<>();
        /**
         * Set by call() and read by send(); if send() runs first, these are null, and org.json's
         * put then leaves out the callId and room keys.
         */
        String callId, roomId;

        /**
         * Logs in with the password grant, then opens a socket that uses websocket transport only;
         * forceNew gives each Expert its own connection. The status listener is registered before
         * connect().
         */
        Expert(String email, String password) throws Exception {
            token = rest("oauth2/token", null, "grant_type", "password", "username", email, "password", password).getString("access_token");
            IO.Options options = new IO.Options();
            options.forceNew = true;
            options.transports = new String[] {"websocket"};
            // Any spaces in the token become %20 so that the token stays one valid query value.
            socket = IO.socket("https://chat-test.vendor.example/?Authorization=" + token.replace(" ", "%20"), options);
            socket.on("call receive_audio_video_call_status", args -> status.add((JSONObject) args[0]));
            socket.connect();
        }

        /** Calls the user as the expert's app does: an invitation, the room, then the call message. */
        void call(String user, String type) throws Exception {
            // The invitation is a form POST. Its result supplies the callId and conferenceId, and
            // its whole JSON text is also sent to the user as the message.
            JSONObject invitation = rest("invitation/one-to-one-call", token, "name", "User", "email", user, "message", "Consultation",
                    "callType", type).getJSONObject("result");
            callId = invitation.getString("callId");
            // A single argument makes rest() send a JSON body rather than a form; the room id is
            // read from result.room._id.
            roomId = rest("chat/fetchChatRoom", token, new JSONObject().put("emails", new JSONArray().put(user)).put("allowReuseOfRoom", true))
                    .getJSONObject("result").getJSONObject("room").getString("_id");
            // The call reaches the user's app as a chat message of type call in that room, and the
            // payload goes as a JSON string, not as an object.
            socket.emit("send_message", new JSONObject().put("roomId", roomId).put("messageType", "call").put("callId", callId)
                    .put("conferenceId", invitation.getString("conferenceId")).put("message", invitation.toString()).toString());
        }

        /**
         * Sends one status of the current call, tagged with the callId and roomId that call()
         * stored. For example, send("callEnded", {confParticipantsCount: 1}) ends an answered call
         * from the expert's side.
         */
        void send(String requestType, JSONObject data) throws Exception {
            socket.emit("call send_audio_video_call_status", new JSONObject().put("callId", callId).put("requestType", requestType)
                    .put("room", roomId).put("data", data).toString());
        }

        /** The next call status of this type the user's app sent (others before it are passed over). */
        JSONObject next(String requestType) {
            // A one-element array lets the lambda pass out its result, because a captured local
            // has to be effectively final.
            JSONObject[] found = new JSONObject[1];
            // waitFor runs the main looper between polls, so the app gets the chance to send; if
            // no status of this type arrives, waitFor fails after its 15-second limit.
            Screens.waitFor(() -> {
                // Statuses that don't match are dropped for good. So next("callAccepted") also
                // throws away a callRinging that was never read.
                for (JSONObject s; found[0] == null && (s = status.poll()) != null; ) {
                    if (s.optString("requestType").equals(requestType)) found[0] = s;
                }
                return found[0] != null;
            });
            return found[0];
        }
    }

    /** A REST call to the calling service: a form of name/value pairs, or one JSONObject body. */
    static JSONObject rest(String path, String token, Object... fields) throws Exception {
        // Every path sits under the service's api_v2 base. The token, when there is one, goes into
        // the Authorization header unchanged.
        Request.Builder request = new Request.Builder().url("https://app-test.vendor.example/api_v2/" + path);
        if (token != null) request.header("Authorization", token);
        // Exactly one field sends its toString() as a JSON body. Two or more fields must be String
        // name/value pairs and are sent as a form. No fields at all sends no body, so the request
        // stays a GET.
        if (fields.length == 1) {
            request.post(RequestBody.create(MediaType.get("application/json"), fields[0].toString()));
        } else if (fields.length > 0) {
            FormBody.Builder form = new FormBody.Builder();
            for (int i = 0; i < fields.length; i += 2) form.add((String) fields[i], (String) fields[i + 1]);
            request.post(form.build());
        }
        // The body is parsed as a JSON object whatever the HTTP status is; try-with-resources
        // closes the response.
        try (Response response = HTTP.newCall(request.build()).execute()) {
            return new JSONObject(response.body().string());
        }
    }

    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }

    /** A logged-in user at the home, whose calling session is open, and the expert Meera. */
    @Before
    public void home() throws Exception {
        // The calling SDK's singleton and constants outlive a single test in this JVM, so they are
        // cleared first, and any session left logged in is logged out.
        TelretiaConstant.INSTANCE.clear();
        if (Telretia.getInstance().getUserManager().isLoggedIn()) {
            Telretia.getInstance().getUserManager().logout(); // the session of an earlier test's user
        }
        // The user is saved as logged in before the app starts, so the home screen that launches
        // finds a session.
        String[] user = Screens.logIn();
        email = user[2] + "@mail.example";
        CallExpertTest.pay(user, "500");
        StandInServer.post("UsersApi/callNow", "userId", user[0], "hash_token", user[1], "counsellor_id", "1", "minute", "5");
        Screens.launch();
        // Launching the home screen logs the calling SDK in; waiting for it stops status() from
        // running before the user has a session.
        Screens.waitFor(() -> Telretia.getInstance().getUserManager().isLoggedIn());
        meera = new Expert("meera@counsel.example", "meera123");
        // The Expert is made only after the user's session is open. The test waits until the user
        // is no longer OFFLINE, so the next call reaches an app whose socket is connected.
        Screens.waitFor(() -> !status().equals("OFFLINE"));
    }

    /** The user's presence as the expert sees it (ONLINE while the user's app has its socket open). */
    private String status() {
        // Wraps rest()'s checked exception, so that status() can be used inside a BooleanSupplier
        // lambda for waitFor.
        try {
            return rest("user/get-particular-contact-status?email=" + email, meera.token).getJSONObject("result").getString("status");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @After
    public void hangUp() {
        // Closes the expert's side; the next test's home() builds a new Expert.
        meera.socket.close();
    }

    /**
     * Sends a call from the expert and starts the IncomingCallActivity the app asked for. It
     * returns only once the app has reported callRinging, so the screen is ready to be clicked.
     */
    private IncomingCallActivity ringing(String type) throws Exception {
        meera.call(email, type);
        Intent incoming = Screens.nextStarted();
        assertEquals(IncomingCallActivity.class.getName(), incoming.getComponent().getClassName());
        IncomingCallActivity screen = (IncomingCallActivity) Screens.start(incoming);
        meera.next("callRinging");
        return screen;
    }

    private MainCallActivity accept(IncomingCallActivity screen) throws Exception {
        // Accepting has to finish the ringing screen, report callAccepted and ask for
        // MainCallActivity; these are checked in that order before the call screen is started.
        Screens.click(screen, R.id.btnAccept);
        assertTrue(screen.isFinishing());
        meera.next("callAccepted");
        Intent call = Screens.nextStarted();
        assertEquals(MainCallActivity.class.getName(), call.getComponent().getClassName());
        return (MainCallActivity) Screens.start(call);
    }

    @Test
    public void anAnsweredCallEndedByTheExpertAsksForAReviewThenGoesHome() throws Exception {
        IncomingCallActivity screen = ringing("AUDIO");
        // The shown texts under the parent of the call-type label, top to bottom: the kind of
        // call, the expert's email, then the expert's name.
        assertEquals("Incoming audio call\nmeera@counsel.example\nMeera Joshi", Screens.text((android.view.View) screen.findViewById(R.id.tvCallType).getParent()));
        accept(screen);

        // The expert reports one participant when ending the call, the same count the app itself
        // sends when it hangs up.
        meera.send("callEnded", new JSONObject().put("confParticipantsCount", 1));
        // Waits until the latest dialog is the review dialog, which is told apart from other
        // dialogs by its rating bar.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.rbQualityRating) != null);
        Dialog review = ShadowDialog.getLatestDialog();
        ((RatingBar) review.findViewById(R.id.rbQualityRating)).setRating(4);
        // Submitting a 4-star review has to send the user home with COMING_FROM set to CALL and
        // close the dialog.
        review.findViewById(R.id.tvSubmitReview).performClick();
        Intent home = Screens.nextStarted();
        assertEquals(SliderActivity.class.getName(), home.getComponent().getClassName());
        assertEquals("CALL", home.getStringExtra("COMING_FROM"));
        assertFalse(review.isShowing());
    }

    @Test
    public void theCallsControlsReachTheExpertAndHangingUpEndsTheCall() throws Exception {
        // Gives the shadow camera service two cameras, id 0 facing front and id 1 facing back, so
        // capture can start on the front camera and switch to the back one.
        for (int facing = 0; facing < 2; facing++) {
            Camera.CameraInfo camera = new Camera.CameraInfo();
            camera.facing = facing == 0 ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
            ShadowCamera.addCameraInfo(facing, camera);
        }
        MainCallActivity call = accept(ringing("VIDEO"));
        // This status is read before any click, so the statuses the clicks produce are then read
        // in order.
        assertTrue(meera.next("videoToggled").getJSONObject("data").getBoolean("isVideoPaused")); // the call starts as audio

        // Each click sends one status: two clicks on audio report muted and then unmuted, and two
        // clicks on video do the same with isVideoPaused.
        Screens.click(call, R.id.audio);
        assertTrue(meera.next("audioToggled").getJSONObject("data").getBoolean("isAudioMuted"));
        Screens.click(call, R.id.audio);
        assertFalse(meera.next("audioToggled").getJSONObject("data").getBoolean("isAudioMuted"));
        Screens.click(call, R.id.video);
        assertTrue(meera.next("videoToggled").getJSONObject("data").getBoolean("isVideoPaused"));
        Screens.click(call, R.id.video);
        assertFalse(meera.next("videoToggled").getJSONObject("data").getBoolean("isVideoPaused"));

        // The speaker button toggles the system AudioManager's speakerphone, which is read back
        // here from Robolectric's audio service.
        AudioManager audio = (AudioManager) Screens.app().getSystemService(Context.AUDIO_SERVICE);
        Screens.click(call, R.id.speaker);
        assertTrue(audio.isSpeakerphoneOn());
        Screens.click(call, R.id.speaker);
        assertFalse(audio.isSpeakerphoneOn()); // the earpiece

        // videoCapturer is a private field of the peer connection client, so it is read by
        // reflection to learn which camera is capturing.
        Field capturer = call.getPeerConnectionClient().getClass().getDeclaredField("videoCapturer");
        capturer.setAccessible(true);
        assertTrue(cameraOf(call, capturer).contains("Facing front"));
        // The switch-camera menu item moves capture from the front camera to the back one.
        shadowOf(call).clickMenuItem(R.id.menu_switch_camera);
        assertTrue(cameraOf(call, capturer).contains("Facing back"));

        // Hanging up reports callEnded with a participant count of 1, then shows a toast.
        Screens.click(call, R.id.iv_end);
        assertEquals(1, meera.next("callEnded").getJSONObject("data").getInt("confParticipantsCount"));
        Screens.waitFor(() -> "Call ended!".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void aLoggedOutPushEndsTheCallingSession() throws Exception {
        // A push titled Logged out, handed straight to the messaging service, has to log the
        // calling SDK out and make the user OFFLINE as the expert sees it.
        Robolectric.setupService(VoiceFirebaseMessagingService.class).onMessageReceived(new RemoteMessage.Builder("sender@fcm.googleapis.com")
                .addData("contentTitle", "Logged out").addData("message", "You logged in on another phone").build());
        assertFalse(Telretia.getInstance().getUserManager().isLoggedIn());
        Screens.waitFor(() -> status().equals("OFFLINE")); // its socket closed
    }

    @Test
    public void reLoggingInFromTheExpertsListWithAnotherAccountsNumberEndsTheCallingSession() throws Exception {
        String key = "g-" + StandInServer.mobile(); // a Google account, which has no phone number yet
        JsonObject google = StandInServer.post("AuthApi/login", "mobile", "", "password", key, "social_key", key,
                "social_type", "google", "email", key + "@mail.example", "first_name", "Gita", "last_name", "");
        // These replace the user id and token that home() saved, so the experts list acts for the
        // Google account.
        CommonMethod.saveLoginPreferences(Screens.app(), "USER_ID", google.get("user_id").getAsString());
        CommonMethod.saveLoginPreferences(Screens.app(), "SESSION_TOKEN", google.get("hash_token").getAsString());
        Activity experts = CallExpertTest.experts();
        WalletScreensTest.row(experts, R.id.rvExperts, CallExpertTest.MEERA).findViewById(R.id.rlCall).performClick();
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog phone = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) phone.findViewById(R.id.txt_input)).setText("9000000001"); // another account's number
        SwitchButton terms = phone.findViewById(R.id.switch_button);
        // The terms switch has to be on before okay is pressed; waitFor lets the change settle on
        // the looper.
        terms.setChecked(true);
        Screens.waitFor(terms::isChecked);
        phone.findViewById(R.id.btn_okay).performClick();
        // Waits for a different alert to show, the app's reply to the number that was entered.
        Screens.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != phone);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btn_okay).performClick(); // log in again with that number
        // Logging in again has to open LoginActivity and leave the calling SDK logged out.
        assertEquals(LoginActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        assertFalse(Telretia.getInstance().getUserManager().isLoggedIn());
    }

    private static String cameraOf(MainCallActivity call, Field capturer) throws Exception {
        // Camera1Capturer.getCameraName gives the name of the camera in use; the callers check it
        // for Facing front or Facing back.
        return ((Camera1Capturer) capturer.get(call.getPeerConnectionClient())).getCameraName();
    }

    @Test
    public void aCallIsRejectedOrLeftToTimeOutOrGivenUpByTheExpert() throws Exception {
        // Three calls in a row, each ending a different way: rejected by the user, left to time
        // out, then aborted by the expert.
        IncomingCallActivity screen = ringing("AUDIO");
        Screens.click(screen, R.id.btnReject);
        assertTrue(screen.isFinishing());
        meera.next("callRejected");

        screen = ringing("AUDIO");
        // Moves the main looper's clock 30 seconds on without an answer, long enough for the app
        // to report callTimeout and show the missed-call toast.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertTrue(screen.isFinishing());
        meera.next("callTimeout");
        assertEquals("Missed call", ShadowToast.getTextOfLatestToast());

        Activity third = ringing("AUDIO");
        // An abort from the expert only has to close the third ringing screen; no status reply is
        // checked.
        meera.send("callAborted", new JSONObject());
        Screens.waitFor(third::isFinishing);
    }
}

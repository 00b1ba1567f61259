/*
 * Drives the SDK's call manager against the servers that StandInServer starts, covering group call
 * setup, member adding, joining, scheduling, refused requests and screen sharing. Each test signs
 * in three users, uses the first as the SDK session, and opens a separate socket for the second
 * user so the test can see what that user receives. Helpers from the other SDK tests create users,
 * wait on conditions and call server endpoints directly. An Ear's it is passed in as the listener,
 * and its next or first, given a callback name, supplies the value the test asserts on.
 */
package com.telretia.sdk;

import static com.telretia.sdk.SdkMeetingTest.ear;
import static com.telretia.sdk.SdkMeetingTest.session;
import static com.telretia.sdk.SdkMeetingTest.user;
import static com.telretia.sdk.SdkSessionTest.await;
import static com.telretia.sdk.StandInServersTest.call;
import static com.telretia.sdk.StandInServersTest.json;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.os.Bundle;

import com.telretia.sdk.api.TelretiaCallManager;
import com.telretia.sdk.enums.MediaType;
import com.telretia.sdk.listener.CallHangupEventListener;
import com.telretia.sdk.listener.OnAddMemberOnCallListener;
import com.telretia.sdk.listener.OnDeleteMeetingListener;
import com.telretia.sdk.listener.OnGetRecentCallListener;
import com.telretia.sdk.listener.OnGetScheduleMeetingListener;
import com.telretia.sdk.listener.OnJoinOngoingCallListener;
import com.telretia.sdk.listener.OnJoinScheduleCallListener;
import com.telretia.sdk.listener.OnMeetingListener;
import com.telretia.sdk.listener.OnScheduleCallEventsListener;
import com.telretia.sdk.listener.OnScreenSharingListener;
import com.telretia.sdk.listener.OnSetUpCallListener;
import com.telretia.sdk.model.CallConfig;
import com.telretia.sdk.model.CallParams;
import com.telretia.sdk.model.group_update.Member;
import com.telretia.sdk.session.TelretiaConstant;
import com.telretia.sdk.view.TelretiaVideoView;
import com.valtefen.mibhagyaUser.StandInServer;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.ArrayList;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;

/** The SDK's group calls and call management (TelretiaCallManager) against the stand-in servers. */
@RunWith(RobolectricTestRunner.class)
public class SdkGroupCallTest {

    /** The app's in-call screen as the SDK's callers write it: the two video views, then init. */
    public static class CallScreen extends TelretiaCallActivity {
        /**
         * Created in onCreate and returned by the two overrides, so every request for the views
         * gets the same instances.
         */
        private TelretiaVideoView local, remote;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Set before super.onCreate so the theme is already in place when the superclass
            // creates the activity.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat);
            super.onCreate(savedInstanceState);
            local = new TelretiaVideoView(this);
            remote = new TelretiaVideoView(this);
            // init is called last, after local and remote are assigned, so from then on the
            // overrides return non-null views.
            Telretia.getInstance().getCallManager().init(new CallConfig());
        }

        @Override
        protected TelretiaVideoView setLocalVideoView() {
            return local;
        }

        @Override
        protected TelretiaVideoView setRemoteVideoView() {
            return remote;
        }
    }

    private TelretiaCallManager calls;
    /**
     * Each user array is used the same way here: [0] is the token for server calls and the socket
     * query, [1] is the ID compared with server results, and [2] is the email address.
     */
    private String[] me, ann, bob;
    private Socket annSocket;
    /**
     * Filled by the socket's event handlers on the socket client's thread and drained by annGets
     * on the test thread; a blocking queue lets the two threads share it.
     */
    private final BlockingQueue<JSONObject> annHeard = new LinkedBlockingQueue<>();

    @BeforeClass
    public static void servers() {
        StandInServer.up();
    }

    @Before
    public void threeUsers() throws Exception {
        me = user("Moti");
        ann = user("Anna");
        bob = user("Bobby");
        // The SDK is signed in as me; Ann and Bob act only through the servers or through Ann's
        // socket.
        calls = session(me).getCallManager();
        IO.Options options = new IO.Options();
        // forceNew gives Ann her own connection instead of reusing one to the same server, and the
        // websocket-only transport skips long polling.
        options.forceNew = true;
        options.transports = new String[] {"websocket"};
        // The token goes into the query string with spaces escaped, so a token "a b" is sent as
        // a%20b.
        annSocket = IO.socket("https://chat-test.vendor.example/?Authorization=" + ann[0].replace(" ", "%20"), options);
        // Both events feed the same queue, so annGets selects messages by key, not by event name.
        for (String event : new String[] {"incomingMessage", "call receive_audio_video_call_status"}) {
            annSocket.on(event, args -> annHeard.add((JSONObject) args[0]));
        }
        annSocket.connect();
        // Waiting for the connection ensures no message the test triggers afterwards is missed.
        await(annSocket::connected);
    }

    @After
    public void close() {
        // Closing Ann's socket after each test keeps one test's messages from reaching the next.
        annSocket.close();
    }

    /** The next message Ann's socket gets that has this key. */
    private JSONObject annGets(String key) throws InterruptedException {
        // Messages without the key are discarded, so asking for "group" skips earlier, unrelated
        // messages; each poll waits up to 10 seconds, so the error comes only after 10 quiet
        // seconds.
        for (JSONObject o; (o = annHeard.poll(10, TimeUnit.SECONDS)) != null; ) {
            if (o.has(key)) return o;
        }
        throw new AssertionError("Ann got no " + key);
    }

    /**
     * Base parameters for a group call; each test then adds who is called: an email list, a group
     * ID or a room ID.
     */
    private CallParams group() {
        CallParams params = new CallParams();
        params.isGroup = true;
        params.groupName = "Family";
        params.invitationMessage = "Join us";
        return params;
    }

    /**
     * Starts a call set-up and returns once the listener reports readiness with params equal to
     * those passed in; anything else fails the test.
     */
    private void setUp(CallParams params) throws Exception {
        SdkMeetingTest.Ear<OnSetUpCallListener> ready = ear(OnSetUpCallListener.class);
        calls.setUpCall(params, ready.it);
        assertEquals(params, ready.next("onReadyToInitiateCall"));
    }

    @Test
    public void groupCallsByGroupIdEmailsAndRoomReachTheMembersAndTakeANewMember() throws Exception {
        CallParams byEmails = group();
        byEmails.groupEmailList.add(ann[2]);
        byEmails.groupEmailList.add(bob[2]);
        setUp(byEmails);
        // The invitation Ann receives carries the group created for the email list; its groupId
        // and roomId feed the next two setups.
        JSONObject invite = annGets("group");
        String groupId = invite.getJSONObject("group").getString("groupId");
        assertEquals("Family", invite.getJSONObject("group").getString("name"));
        // Setting up by group ID must reach the same group, so Ann's next invitation shows the
        // same ID.
        CallParams byGroup = group();
        byGroup.groupId = groupId;
        setUp(byGroup);
        assertEquals(groupId, annGets("group").getJSONObject("group").getString("groupId"));
        // The room ID from the first invitation is reused, and Ann's invitation must echo it back.
        CallParams byRoom = group();
        byRoom.roomId = invite.getString("roomId");
        setUp(byRoom);
        invite = annGets("group");
        assertEquals(byRoom.roomId, invite.getString("roomId"));

        // a member added while on the call is invited to it
        String[] cal = user("Carl");
        SdkMeetingTest.Ear<OnAddMemberOnCallListener> added = ear(OnAddMemberOnCallListener.class);
        ArrayList<String> emails = new ArrayList<>();
        emails.add(cal[2]);
        // An empty string goes in as the second argument; the result must list four members, the
        // three users plus Carl.
        calls.addMemberOnCall(emails, "", added.it);
        ArrayList<Member> members = added.next("onAddMemberSuccess");
        assertEquals(4, members.size());
        // The member-added notice reaches Ann as JSON text inside the "message" field, so it is
        // parsed a second time; its first newParticipants entry must be Carl's ID.
        JSONObject memberAdded = new JSONObject(annGets("purpose").getString("message"));
        assertEquals(cal[1], memberAdded.getJSONArray("newParticipants").getString(0));
    }

    @Test
    public void ongoingCallIsJoinedAndRecentCallsListIt() throws Exception {
        // Ann starts an audio call to me and Bob directly at the server, bypassing the SDK, so the
        // SDK session only joins a call that already exists.
        String callId = call("group/call-invitation", ann[0], json("members", new JSONArray().put(me[2]).put(bob[2]), "callType", "AUDIO",
                "groupName", "Ann's")).getJSONObject("result").getString("callId");
        SdkMeetingTest.Ear<OnJoinOngoingCallListener> joined = ear(OnJoinOngoingCallListener.class);
        calls.joinOngoingCall(callId, MediaType.AUDIO, joined.it);
        joined.next("onJoinOngoingCallSuccess");
        // Ann learns of the join from a "sender" message whose JSON text sets isJoiningOngoingCall
        // to the string "true".
        assertEquals("true", new JSONObject(annGets("sender").getString("message")).getString("isJoiningOngoingCall"));
        SdkMeetingTest.Ear<OnGetRecentCallListener> recent = ear(OnGetRecentCallListener.class);
        // Asks for page "0" of recent calls; the first result must be this call, with Ann's ID as
        // the caller.
        calls.getRecentCall("0", recent.it);
        JSONObject listed = recent.<JSONObject>next("onGetRecentCallSuccess").getJSONObject("result").getJSONArray("results").getJSONObject(0);
        assertEquals(callId, listed.getString("callId"));
        assertEquals(ann[1], listed.getJSONObject("caller").getString("_id"));
    }

    @Test
    public void scheduledMeetingIsListedJoinedAndDeleted() throws Exception {
        // The events listener is registered before scheduling, so the onNewScheduledCall notice
        // cannot arrive before anyone is listening.
        SdkMeetingTest.Ear<OnScheduleCallEventsListener> events = ear(OnScheduleCallEventsListener.class);
        calls.setOnScheduleCallEventsListener(events.it);
        SdkMeetingTest.Ear<OnMeetingListener> scheduled = ear(OnMeetingListener.class);
        // The start is one hour ahead (3,600,000 ms), so the meeting is still upcoming when
        // listed; members is a single email string, not an array.
        calls.scheduleMeeting(json("schedulerName", "Kundli review", "schedulerDescription", "Monthly", "schedulerMedia", "VIDEO",
                "dateOfStart", String.valueOf(System.currentTimeMillis() + 3_600_000), "duration", "30", "members", ann[2]), scheduled.it);
        JSONObject meeting = scheduled.<JSONObject>next("onMeetingCreatedSuccessfully").getJSONObject("result");
        // The scheduling event must name the same schedulerId as the creation result.
        assertEquals(meeting.getString("schedulerId"), events.<JSONObject>first("onNewScheduledCall").getString("schedulerId"));
        SdkMeetingTest.Ear<OnGetScheduleMeetingListener> upcoming = ear(OnGetScheduleMeetingListener.class);
        calls.getAllUpcomingCalls(upcoming.it);
        assertEquals("Kundli review", upcoming.<JSONObject>next("onGetUpcomingCallSuccess").getJSONArray("result").getJSONObject(0)
                .getString("schedulerName"));

        SdkMeetingTest.Ear<OnJoinScheduleCallListener> joined = ear(OnJoinScheduleCallListener.class);
        // Joining uses the callId from the creation result, not the schedulerId.
        calls.joinMeeting(meeting.getString("callId"), MediaType.VIDEO, joined.it);
        joined.next("onJoinSuccess");

        SdkMeetingTest.Ear<OnDeleteMeetingListener> deleted = ear(OnDeleteMeetingListener.class);
        // Deleting needs both meetingEntryId and schedulerId, taken from the creation result.
        JSONObject which = json("meetingEntryId", meeting.getString("meetingEntryId"), "schedulerId", meeting.getString("schedulerId"));
        calls.deleteMeeting(which, deleted.it);
        deleted.next("onDeleteMeetingSuccess");
        events.first("onScheduledCallDeleted");
        // The same upcoming ear is reused; after the deletion the list must be empty.
        calls.getAllUpcomingCalls(upcoming.it);
        assertEquals(0, upcoming.<JSONObject>next("onGetUpcomingCallSuccess").getJSONArray("result").length());
    }

    /** Refused requests (an unknown member, a meeting already gone) come back as failures. */
    @Test
    public void refusedScheduleAndDeleteReachTheListener() throws Exception {
        SdkMeetingTest.Ear<OnMeetingListener> scheduled = ear(OnMeetingListener.class);
        // The unknown member address makes the server refuse, and the test expects the SDK to pass
        // on this fixed generic text.
        calls.scheduleMeeting(json("schedulerName", "Review", "dateOfStart", String.valueOf(System.currentTimeMillis() + 3_600_000),
                "duration", "30", "members", "nobody@mail.example"), scheduled.it);
        assertEquals("Something went wrong. Please try again.", scheduled.next("onMeetingCreationFailure"));
        SdkMeetingTest.Ear<OnDeleteMeetingListener> deleted = ear(OnDeleteMeetingListener.class);
        // IDs that match no meeting; the expected failure text differs from the scheduling one.
        calls.deleteMeeting(json("meetingEntryId", "gone", "schedulerId", "gone"), deleted.it);
        assertEquals("Try again.", deleted.next("onDeleteMeetingError"));
    }

    /** A group call to Ann and Bob, on a phone with a front camera. */
    private CallParams annAndBobWithAFrontCamera() {
        // Registers a front-facing camera at index 0 through Robolectric's camera shadow, so the
        // device reports a front camera.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        CallParams params = group();
        params.groupEmailList.add(ann[2]);
        params.groupEmailList.add(bob[2]);
        return params;
    }

    @Test
    public void aGroupCallWhoseRegistrationIsRefusedEnds() throws Exception {
        CallParams params = annAndBobWithAFrontCamera();
        SdkMeetingTest.Ear<CallHangupEventListener> ended = ear(CallHangupEventListener.class);
        calls.setCallHangupEventListener(ended.it);
        // Runs the same scenario twice, with the Intel MCU flag on and then off; the flag is set
        // after setUp and before the screen is built.
        for (boolean intel : new boolean[] {true, false}) {
            setUp(params);
            // Ann joins and leaves before this user's screen registers: the call is over
            String resource = call("ics/register_ics_call_resource", ann[0], "callId", TelretiaConstant.callId).getString("ICSCallResourceId");
            call("ics/hangup_ics_call", ann[0], "callId", TelretiaConstant.callId, "callResId", resource);
            TelretiaConstant.INSTANCE.setIntelMCU(intel);
            // setup() drives the activity through create, start and resume, so the screen tries to
            // register for a call that has already ended.
            ActivityController<CallScreen> controller = Robolectric.buildActivity(CallScreen.class).setup();
            ended.next("onError");
            // The activity is torn down in each pass, so the second pass builds a fresh screen.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void screenIsSharedInAGroupCallAndStopped() throws Exception {
        CallParams params = annAndBobWithAFrontCamera();
        setUp(params);
        ActivityController<CallScreen> controller = Robolectric.buildActivity(CallScreen.class).setup();
        CallScreen screen = controller.get();
        // Sharing starts only after the screen's publication exists.
        await(() -> screen.getPublication() != null);

        SdkMeetingTest.Ear<OnScreenSharingListener> sharing = ear(OnScreenSharingListener.class);
        calls.startScreenSharing(sharing.it);
        // Screen sharing asks for permission through an activity started for a result, and the
        // test answers it through the Robolectric shadow.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_CANCELED, null); // the user declines
        // A declined request must reach the error callback; the second try, granted with RESULT_OK
        // and an empty Intent, must succeed.
        sharing.next("onScreenSharingError");
        calls.startScreenSharing(sharing.it);
        asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        shadowOf(screen).receiveResult(asked, Activity.RESULT_OK, new Intent());
        sharing.next("onScreenSharingSuccess");
        // Ann is told through a "data" message whose requestType is screenToggled and whose
        // isScreenSharingOn is true; stopping sends the same kind of message with false.
        JSONObject toggled = annGets("data");
        assertEquals("screenToggled", toggled.getString("requestType"));
        assertTrue(toggled.getJSONObject("data").getBoolean("isScreenSharingOn"));
        calls.stopScreenSharing();
        assertTrue(!annGets("data").getJSONObject("data").getBoolean("isScreenSharingOn"));
        SdkMeetingTest.Ear<CallHangupEventListener> ended = ear(CallHangupEventListener.class);
        // The hang-up listener is set just before hangUpCall, so it receives this hang-up's
        // success.
        calls.setCallHangupEventListener(ended.it);
        calls.hangUpCall();
        ended.next("onCallHangUpSuccess"); // the conference is left within this test
        // The activity lifecycle is ended last, after the call has been left.
        controller.pause().stop().destroy();
    }
}

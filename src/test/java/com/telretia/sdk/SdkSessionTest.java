package com.telretia.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.telretia.sdk.listener.OnCreateSessionListener;
import com.telretia.sdk.listener.OnCreateUserListener;
import com.telretia.sdk.listener.OnIncomingCallEventListener;
import com.telretia.sdk.model.user_login.UserLoginResponse;
import com.telretia.sdk.model.user_reg.UserRegistrationResponse;
import com.telretia.sdk.session.AppSession;
import com.valtefen.mibhagyaUser.StandInServer;
import com.valtefen.mibhagyaUser.yuweecalling.singleton.CallImpl;

import io.socket.client.IO;
import io.socket.client.Socket;

import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The SDK's own sign-up, sign-in and socket against the stand-in servers; a counsellor's socket calls it. */
@RunWith(RobolectricTestRunner.class)
public class SdkSessionTest {

    @BeforeClass
    public static void servers() {
        // All REST and socket traffic in this class goes to these servers, so they must be up
        // before any test method runs.
        StandInServer.up();
    }

    /** The SDK is one instance for the whole run, as in the app's process: incoming calls go back to the app's listener. */
    @After
    public void handIncomingCallsBackToTheApp() {
        // Without this, the test's throwaway listener would stay on the singleton's call manager,
        // and later code in the same process would not see incoming calls.
        Telretia.getInstance().getCallManager().setOnIncomingCallEventListener(CallImpl.getInstance());
    }

    /** Runs the main looper (Retrofit's callbacks) until the condition holds. */
    static void await(Callable<Boolean> condition) throws Exception {
        // Polls every 20 ms for up to 15 seconds. Each pass idles the main looper first, so queued
        // Retrofit callbacks run and can set the state the condition reads.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // A RuntimeException from the condition counts as not ready rather than as a
                // failure. For example, calling getRsaKey().getPublicKey() before the key exists
                // is treated as not ready.
                if (condition.call()) return;
            } catch (RuntimeException e) {
                // not there yet
            }
        }
        throw new AssertionError("timed out");
    }

    @Test
    public void createdUserOpensASessionWhoseSocketConnectsAndHearsACounsellorsCall() throws Exception {
        Telretia sdk = Telretia.getInstance();
        // The wait for a public key keeps createUser from running before init's asynchronous setup
        // has finished.
        sdk.init(RuntimeEnvironment.getApplication(), "app", "secret", "client");
        await(() -> AppSession.getInstance().getRsaKey().getPublicKey() != null);
        // nanoTime gives each run a new email, so signup never meets an account left in the
        // servers' state.
        String email = "sdk" + System.nanoTime() + "@mail.example";
        // The callbacks fill these slots. Slot 0 holds the signup result (the status on success,
        // the message on failure), slot 1 the login status and slot 2 the login failure message.
        // An array is used because anonymous classes and lambdas can only capture effectively
        // final locals.
        String[] outcome = new String[3];
        sdk.getUserManager().createUser("Sdk User", email, "secret1", new OnCreateUserListener() {
            @Override
            public void onAccountCreateSuccess(UserRegistrationResponse r) {
                outcome[0] = r.status;
            }

            @Override
            public void onAccountCreateFailure(UserRegistrationResponse r) {
                outcome[0] = r.message;
            }
        });
        await(() -> outcome[0] != null);
        // A failed signup puts the server's message in slot 0, so its reason shows up here instead
        // of "success".
        assertEquals("success", outcome[0]);
        OnCreateSessionListener session = new OnCreateSessionListener() {
            @Override
            public void onSessionCreateSuccess(UserLoginResponse r) {
                outcome[1] = r.status;
            }

            @Override
            public void onSessionCreateFailure(UserLoginResponse r) {
                outcome[2] = r.message;
            }
        };
        // The wrong password must fail first. It fills only slot 2 and leaves slot 1 null, so the
        // next successful login is the only thing that can satisfy the later wait on slot 1.
        sdk.getUserManager().createSessionViaCredentials(email, "wrong1", "0", session);
        await(() -> outcome[2] != null);
        assertEquals("Invalid email or password.", outcome[2]);
        sdk.getUserManager().createSessionViaCredentials(email, "secret1", "0", session);
        await(() -> outcome[1] != null);
        assertTrue(sdk.getUserManager().isLoggedIn());
        // Waiting for the connection means the SDK's socket is already listening before the
        // counsellor sends the call.
        await(() -> sdk.getConnectionManager().isConnected());

        // the counsellor (a seeded user) calls from its own socket, as the other app would
        JSONObject[] incoming = new JSONObject[1];
        sdk.getCallManager().setOnIncomingCallEventListener(new OnIncomingCallEventListener() {
            @Override
            public void onIncomingCall(JSONObject data) {
                incoming[0] = data;
            }

            @Override
            public void onIncomingCallAcceptSuccess() {
            }

            @Override
            public void onIncomingCallRejectSuccess() {
            }

            @Override
            public void onIncomingCallActionPerformedFromOtherDevice() {
            }
        });
        // The counsellor side uses the raw REST helpers: a password token, a one-to-one audio
        // invitation for the SDK user, and the id of their shared chat room.
        String token = StandInServersTest.call("oauth2/token", null, "grant_type", "password", "username", "meera@counsel.example",
                "password", "meera123").getString("access_token");
        JSONObject invitation = StandInServersTest.call("invitation/one-to-one-call", token, "name", "Sdk User", "email", email,
                "message", "Your consultation", "callType", "AUDIO").getJSONObject("result");
        String roomId = StandInServersTest.call("chat/fetchChatRoom", token, StandInServersTest.json("emails", new JSONArray().put(email),
                "allowReuseOfRoom", true)).getJSONObject("result").getJSONObject("room").getString("_id");
        IO.Options options = new IO.Options();
        // forceNew gives this socket its own connection instead of sharing a manager with the
        // SDK's socket to the same host, and websocket-only skips HTTP polling.
        options.forceNew = true;
        options.transports = new String[] {"websocket"};
        // The token travels in the query string, and any space in it is percent-encoded by hand.
        Socket counsellor = IO.socket("https://chat-test.vendor.example/?Authorization=" + token.replace(" ", "%20"), options);
        String call = StandInServersTest.json("roomId", roomId, "messageType", "call", "callId", invitation.getString("callId"),
                "conferenceId", invitation.getString("conferenceId"), "message", invitation.toString()).toString();
        // The call message is emitted only once the connect event fires, so it cannot go out
        // before the server knows this socket.
        counsellor.on(Socket.EVENT_CONNECT, args -> counsellor.emit("send_message", call));
        counsellor.connect();
        try {
            await(() -> incoming[0] != null);
        } finally {
            // Closing in finally shuts the counsellor socket even when the wait times out.
            counsellor.close();
        }
        // The payload given to onIncomingCall must carry the invitation's callId and name the
        // counsellor as sender.
        assertEquals(invitation.getString("callId"), incoming[0].getString("callId"));
        assertEquals("meera@counsel.example", incoming[0].getJSONObject("sender").getString("email"));
    }
}

/*
 * Builds the ringing screen from the call JSON that CallImpl puts in CALL_DATA, showing the
 * caller's name, email and call type. It then waits for whichever comes first: a button tap
 * accepts or rejects through the SDK's call manager, a handler timer times the call out, or
 * CallImpl reports an end, rejection or timeout. Every one of these paths finishes the activity.
 * onDestroy cancels the timer and drops the listener, so neither can fire once the screen is gone.
 */
package com.valtefen.mibhagyaUser.yuweecalling.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.databinding.ActivityIncomingCallBinding;
import com.valtefen.mibhagyaUser.yuweecalling.singleton.CallImpl;
import com.valtefen.mibhagyaUser.yuweecalling.utils.Utils;
import com.telretia.sdk.Telretia;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The ringing screen of an expert's call: who calls and whether by audio or video. Accept opens
 * the call (MainCallActivity, through CallImpl), reject declines it, and a call left unanswered for
 * RING_TIMEOUT ms times out. The screen closes when the expert gives up first.
 */
public class IncomingCallActivity extends AppCompatActivity implements CallImpl.CallEndListener, View.OnClickListener {
    public static final String CALL_DATA = "CALL_DATA";
    /**
     * 30000 ms is 30 seconds, counted from onCreate and not from when the SDK began ringing.
     */
    private static final long RING_TIMEOUT = 30000;

    private ActivityIncomingCallBinding viewBinding;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Runs on the main looper only if no button tap or call event came first; it tells the SDK
     * about the timeout before closing the screen.
     */
    private final Runnable ringTimeout = new Runnable() {
        @Override
        public void run() {
            Telretia.getInstance().getCallManager().timeOutIncomingCall();
            Utils.showToast("Missed call");
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewBinding = DataBindingUtil.setContentView(this, R.layout.activity_incoming_call);
        try {
            // If the extra is not valid JSON or has no sender object, the catch leaves the labels
            // as laid out, and the buttons and timer still work.
            JSONObject call = new JSONObject(getIntent().getStringExtra(CALL_DATA));
            JSONObject sender = call.getJSONObject("sender");
            viewBinding.tvName.setText(sender.optString("name"));
            viewBinding.tvEmail.setText(sender.optString("email"));
            // As the SDK tells them apart: anything but AUDIO is a video call.
            boolean audio = new JSONObject(call.optString("message")).optString("mediaType").equalsIgnoreCase("AUDIO");
            viewBinding.tvCallType.setText(audio ? "Incoming audio call" : "Incoming video call");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        viewBinding.btnAccept.setOnClickListener(this);
        viewBinding.btnReject.setOnClickListener(this);
        // Registering replaces whatever listener CallImpl held before, since it keeps only one.
        CallImpl.getInstance().setCallEndListener(this);
        handler.postDelayed(ringTimeout, RING_TIMEOUT);
    }

    @Override
    public void onClick(View v) {
        // The timer is cancelled first, so a late timeout cannot also report a call the user
        // already answered or declined.
        handler.removeCallbacks(ringTimeout);
        if (v.getId() == R.id.btnAccept) {
            // The call screen is opened later by CallImpl, once the SDK confirms the accept, not
            // here.
            Telretia.getInstance().getCallManager().acceptIncomingCall();
        } else {
            Telretia.getInstance().getCallManager().rejectIncomingCall();
        }
        finish();
    }

    @Override
    public void onCallEnded() {
        // This path also covers a hang-up, a failed call and an action taken on another device
        // while ringing, and all of them are shown as a missed call.
        Utils.showToast("Missed call");
        finish();
    }

    @Override
    public void onCallRejected() {
        finish();
    }

    @Override
    public void onCallTimeout() {
        finish();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(ringTimeout);
        // CallImpl clears the listener only if this screen is still the current one, so a screen
        // registered after it keeps getting events.
        CallImpl.getInstance().removeCallEndListener(this);
        super.onDestroy();
    }
}

package com.valtefen.mibhagyaUser.yuweecalling.singleton;

import android.content.Context;
import android.content.Intent;

import com.valtefen.mibhagyaUser.yuweecalling.activity.IncomingCallActivity;
import com.valtefen.mibhagyaUser.yuweecalling.activity.MainCallActivity;
import com.valtefen.mibhagyaUser.yuweecalling.utils.Utils;
import com.telretia.sdk.Telretia;
import com.telretia.sdk.listener.OnCallEventListener;
import com.telretia.sdk.listener.OnIncomingCallEventListener;

import org.json.JSONObject;

/**
 * The app's end of the calling SDK's call events. An expert's call opens IncomingCallActivity and,
 * once accepted, MainCallActivity; the end, rejection or timeout of the call goes to the one screen
 * that listens (the incoming-call screen, then the call screen).
 */
public class CallImpl implements OnCallEventListener, OnIncomingCallEventListener {

    private static CallImpl instance;
    /**
     * One listener at a time: each set replaces the last. Events arriving while it is null are
     * dropped.
     */
    private CallEndListener callEndListener;

    public interface CallEndListener {
        void onCallEnded();

        void onCallRejected();

        void onCallTimeout();
    }

    private CallImpl() {
        // Until the first getInstance call, no call events reach this class.
        Telretia.getInstance().getCallManager().setCallEventListener(this);
        Telretia.getInstance().getCallManager().setOnIncomingCallEventListener(this);
    }

    public static synchronized CallImpl getInstance() {
        if (instance == null) {
            instance = new CallImpl();
        }
        return instance;
    }

    public void setCallEndListener(CallEndListener listener) {
        callEndListener = listener;
    }

    // Only the screen that listens now stops listening; a screen that came after it keeps its place.
    public void removeCallEndListener(CallEndListener listener) {
        if (callEndListener == listener) {
            callEndListener = null;
        }
    }

    private Context context() {
        return Telretia.getInstance().getContext();
    }

    @Override
    public void onIncomingCall(JSONObject callData) {
        // The SDK is told the phone rings before the ringing screen opens.
        Telretia.getInstance().getCallManager().notifyRinging();
        Intent intent = new Intent(context(), IncomingCallActivity.class);
        intent.putExtra(IncomingCallActivity.CALL_DATA, callData.toString());
        // Starting an activity from a Context that is not an Activity requires a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }

    @Override
    public void onIncomingCallAcceptSuccess() {
        Intent intent = new Intent(context(), MainCallActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context().startActivity(intent);
    }

    @Override
    public void onIncomingCallRejectSuccess() {
        // Only logged: the ringing screen already closed itself when the user declined.
        Utils.log("Incoming call rejected");
    }

    // Answered or declined on another of the user's devices: the ringing here stops.
    @Override
    public void onIncomingCallActionPerformedFromOtherDevice() {
        onCallEnded();
    }

    @Override
    public void onRemoteCallHangUp(JSONObject userInfo) {
        onCallEnded();
    }

    // The server ends a call when its last member leaves, or when the expert gives up before it is
    // answered.
    @Override
    public void onCallEnd(JSONObject jsonObject) {
        // All end-like events come down to the one onCallEnded of the listener.
        onCallEnded();
    }

    @Override
    public void onCallReject() {
        if (callEndListener != null) {
            callEndListener.onCallRejected();
        }
    }

    @Override
    public void onCallTimeOut() {
        if (callEndListener != null) {
            callEndListener.onCallTimeout();
        }
    }

    private void onCallEnded() {
        if (callEndListener != null) {
            callEndListener.onCallEnded();
        }
    }

    @Override
    public void onCallRinging() {
    }

    @Override
    public void onCallConnected() {
    }

    @Override
    public void onCallReconnected() {
    }

    @Override
    public void onCallDisconnected() {
    }

    @Override
    public void onCallReconnecting() {
    }

    @Override
    public void onCallFailed() {
        // A failed call closes the screen the same way an ended call does.
        onCallEnded();
    }

    @Override
    public void onCallConnectionFailed() {
    }

    @Override
    public void onCallAccept() {
    }
}

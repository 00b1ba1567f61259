/*
 * Callback that reports a user's microphone state, with isOn carrying the new state.
 */
package com.cyvalin.uikit.service.defines;

public interface ZegoMicrophoneStateChangeListener {
    void onMicrophoneOn(ZegoUIKitUser uiKitUser, boolean isOn);
}

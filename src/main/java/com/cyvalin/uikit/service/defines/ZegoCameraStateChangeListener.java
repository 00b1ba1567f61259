/*
 * Callback that reports a user's camera state, with isOn carrying the new state.
 */
package com.cyvalin.uikit.service.defines;

public interface ZegoCameraStateChangeListener {
    void onCameraOn(ZegoUIKitUser uiKitUser, boolean isOn);
}

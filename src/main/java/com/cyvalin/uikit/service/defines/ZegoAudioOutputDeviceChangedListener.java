/*
 * Callback contract that delivers the audio output device now in use whenever it changes.
 */
package com.cyvalin.uikit.service.defines;

public interface ZegoAudioOutputDeviceChangedListener {
    void onAudioOutputDeviceChanged(ZegoAudioOutputDevice currentAudioOutputDevice);
}

/*
 * Listener pair that reports, in batches, which users' audio and video became available or
 * unavailable.
 */
package com.cyvalin.uikit.service.defines;

import java.util.List;

public interface ZegoAudioVideoUpdateListener {

    void onAudioVideoAvailable(List<ZegoUIKitUser> users);

    void onAudioVideoUnAvailable(List<ZegoUIKitUser> users);
}

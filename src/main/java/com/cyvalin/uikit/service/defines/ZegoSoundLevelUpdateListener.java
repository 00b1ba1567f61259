/*
 * Callback that delivers a user's current sound level as a float.
 */
package com.cyvalin.uikit.service.defines;

public interface ZegoSoundLevelUpdateListener {

    void onSoundLevelUpdate(ZegoUIKitUser user, float soundLevel);
}

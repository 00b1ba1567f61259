/*
 * Listener that reports batches of users who joined or left the room.
 */
package com.cyvalin.uikit.service.defines;

import java.util.List;

public interface ZegoUserUpdateListener {

    void onUserJoined(List<ZegoUIKitUser> users);

    void onUserLeft(List<ZegoUIKitUser> users);

}

/*
 * Completion callback for room property operations, giving an error code, a message and the
 * failing keys.
 */
package com.cyvalin.uikit.service.defines;

import java.util.List;

public interface ZegoUIKitSignalingPluginRoomPropertyOperatedCallback {

    void onSignalingPluginRoomPropertyOperated(int errorCode, String errorMessage, List<String> errorKeys);
}

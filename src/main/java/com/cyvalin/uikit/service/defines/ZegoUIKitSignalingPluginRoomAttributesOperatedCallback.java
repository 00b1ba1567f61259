/*
 * Completion callback for room attribute operations, giving an error code, a message and the keys
 * that failed.
 */
package com.cyvalin.uikit.service.defines;

import java.util.List;

public interface ZegoUIKitSignalingPluginRoomAttributesOperatedCallback {

    void onSignalingPluginRoomAttributesOperated(int errorCode, String errorMessage, List<String> errorKeys);
}

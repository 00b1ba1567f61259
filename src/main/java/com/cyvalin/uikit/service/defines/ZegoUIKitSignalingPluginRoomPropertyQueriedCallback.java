/*
 * Callback that returns queried room properties as a key-value map, together with an error code
 * and message.
 */
package com.cyvalin.uikit.service.defines;

import java.util.HashMap;

public interface ZegoUIKitSignalingPluginRoomPropertyQueriedCallback {

    void onSignalingPluginRoomPropertyQueried(HashMap<String,String> roomProperties, int errorCode, String errorInfo);
}

/*
 * Listener for signaling room property changes. A full update is split into a key list plus
 * deleted and updated maps; a single update gives one key's old and new value.
 */
package com.cyvalin.uikit.service.defines;

import java.util.HashMap;
import java.util.List;

public interface ZegoUIKitSignalingPluginRoomPropertyUpdateListener {

    void onRoomPropertiesFullUpdated(List<String> startProperties, HashMap<String,String> deleteProperties, HashMap<String,String> updateProperties);

    void onRoomPropertyUpdated(String key, String oldValue, String newValue);
}

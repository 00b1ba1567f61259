/*
 * Listener for room property changes. A full update carries the changed keys with the old and new
 * property maps, while a single update carries one key with its old and new value.
 */
package com.cyvalin.uikit.service.defines;

import java.util.List;
import java.util.Map;

public interface ZegoRoomPropertyUpdateListener {

    void onRoomPropertiesFullUpdated(List<String> keys, Map<String, String> oldProperties,
        Map<String, String> properties);

    void onRoomPropertyUpdated(String key, String oldValue, String value);
}

/*
 * Callbacks reporting that a remote party toggled audio or video.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface MediaToggleEventListener {
  fun onRemoteAudioToggle(jsonObject: JSONObject)
  fun onRemoteVideoToggle(jsonObject: JSONObject)
}

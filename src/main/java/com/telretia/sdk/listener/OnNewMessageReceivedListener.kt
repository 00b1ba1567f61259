/*
 * Single callback that delivers a newly received message as a JSONObject.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnNewMessageReceivedListener {
  fun onNewMessageReceived(jsonObject: JSONObject)
}

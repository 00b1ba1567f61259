/*
 * Outcome of clearing a chat room; the failure message may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnClearChatRoomListener {
  fun onClearChatRoomSuccess(response: JSONObject)
  fun onClearChatRoomFailed(error: String?)
}

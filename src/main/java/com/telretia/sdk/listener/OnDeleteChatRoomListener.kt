/*
 * Outcome of deleting a chat room; the failure message may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnDeleteChatRoomListener {
  fun onDeleteChatRoomSuccess(response: JSONObject)
  fun onDeleteChatRoomFailed(error: String?)
}

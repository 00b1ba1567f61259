/*
 * Outcome of fetching a chat room; the error may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnFetchChatRoomListener {
  fun onFetchChatRoomSuccess(jsonObject: JSONObject)
  fun onFetchChatRoomFailed(error: String?)
}

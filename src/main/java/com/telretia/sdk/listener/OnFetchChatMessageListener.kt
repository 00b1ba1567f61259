/*
 * Outcome of fetching chat messages, returned as a raw JSONObject.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnFetchChatMessageListener {
  fun onFetchChatMessageSuccess(response: JSONObject)
  fun onFetchChatMessageFailed(error: String?)
}

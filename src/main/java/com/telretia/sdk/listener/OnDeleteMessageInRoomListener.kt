/*
 * Outcome of deleting a message in a room; failure text may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnDeleteMessageInRoomListener {
  fun onDeleteMessageInRoomSuccess(response: JSONObject)
  fun onDeleteMessageInRoomFailed(error: String?)
}

/*
 * Outcome of fetching room details; the error may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnGetRoomDetailsListener {
  fun onGetRoomDetailsSuccess(jsonObject: JSONObject)
  fun onGetRoomDetailsError(error: String?)
}

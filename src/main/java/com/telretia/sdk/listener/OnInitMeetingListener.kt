/*
 * Outcome of joining a meeting, with its details as a JSONObject.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnInitMeetingListener {
  fun onJoinMeetingSuccessful(jsonObject: JSONObject)
  fun onJoinMeetingError(error: String)
}

/*
 * Generic meeting result: a JSONObject on success or an error string.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnMeetingCallback {
  fun onSuccess(mObject: JSONObject)
  fun onError(error: String)
}

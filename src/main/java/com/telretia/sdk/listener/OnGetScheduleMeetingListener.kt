/*
 * Outcome of a scheduled-meeting fetch, reported through the upcoming-call callbacks.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnGetScheduleMeetingListener {
  fun onGetUpcomingCallSuccess(response: JSONObject)
  fun onGetUpcomingCallError(error: String?)
}

/*
 * Lifecycle callbacks for scheduled calls: creation, activation, expiry and deletion, each with a
 * JSONObject payload.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnScheduleCallEventsListener {
  fun onNewScheduledCall(jsonObject: JSONObject)
  fun onScheduledCallActivated(jsonObject: JSONObject)
  fun onScheduleCallExpired(jsonObject: JSONObject)
  fun onScheduledCallDeleted(jsonObject: JSONObject)
}

/*
 * Outcome of creating a meeting; the failure message may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnMeetingListener {
  fun onMeetingCreatedSuccessfully(response: JSONObject)
  fun onMeetingCreationFailure(error: String?)
}

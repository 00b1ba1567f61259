/*
 * Outcome of deleting a meeting; the error message may be null.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnDeleteMeetingListener {
  fun onDeleteMeetingSuccess(response: JSONObject)
  fun onDeleteMeetingError(error: String?)
}

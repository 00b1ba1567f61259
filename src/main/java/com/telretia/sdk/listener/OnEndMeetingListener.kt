/*
 * Outcome of ending a meeting; the error string here is non-null.
 */
package com.telretia.sdk.listener

interface OnEndMeetingListener {
  fun onEndMeetingSuccessful()
  fun onEndMeetingError(error: String)
}

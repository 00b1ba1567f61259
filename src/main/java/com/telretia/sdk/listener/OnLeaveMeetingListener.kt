/*
 * Outcome of leaving a meeting, with a non-null error string on failure.
 */
package com.telretia.sdk.listener

interface OnLeaveMeetingListener {
  fun onLeaveMeetingSuccessful()
  fun onLeaveMeetingError(error: String)
}

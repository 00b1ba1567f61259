/*
 * Outcome of stopping call recording; neither callback carries data.
 */
package com.telretia.sdk.listener

interface OnStopCallRecordingListener {
  fun onStopCallRecordingSuccess()
  fun onStopCallRecordingFailed()
}

/*
 * Outcome of starting call recording; failure carries no details.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnStartCallRecordingListener {
  fun onStartCallRecordingSuccess(data: JSONObject)
  fun onStartCallRecordingFailed()
}

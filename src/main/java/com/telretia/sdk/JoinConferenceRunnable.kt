/*
 * Joins the given conference through the activity's conference client, and does nothing when that
 * client is null. Success stores the conference info on the activity and calls
 * onMcuConnectSucceed. Failure logs the error code and message, then hangs up the call on the UI
 * thread.
 */
package com.telretia.sdk

import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.OwtError
import com.telretia.sdk.iconference.ConferenceInfo
import com.telretia.sdk.utils.L

class JoinConferenceRunnable(private val activity: TelretiaCallActivity, private val conferenceId: String) : Runnable {
  override fun run() {
    if (activity.conferenceClient != null) {
      activity.conferenceClient!!.join(conferenceId, object : ActionCallback<ConferenceInfo> {
        override fun onSuccess(conferenceInfo: ConferenceInfo) {
          activity.conferenceInfo = conferenceInfo
          activity.onMcuConnectSucceed()
        }

        override fun onFailure(e: OwtError) {
          activity.runOnUiThread {
            L.e(e.errorCode.toString() + " " + e.errorMessage)
            activity.hangUpIcsCall()
          }
        }
      })
    }
  }

}

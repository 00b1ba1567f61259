/*
 * Passes the error message from a failed screen-sharing publish to the activity's screen sharing
 * listener, if one is set.
 */
package com.telretia.sdk

import com.telretia.sdk.ibase.OwtError

class ScreenSharingErrorRunnable(private val callback: PublishScreenCallback, private val error: OwtError) :
  Runnable {
  override fun run() {
    if (callback.task.activity.screenSharingListener != null) {
      callback.task.activity.screenSharingListener
        ?.onScreenSharingError(error.errorMessage)
    }
  }

}

/*
 * Tells the screen sharing listener, if any, that sharing succeeded, then sends a screen-sharing
 * socket message with true and prints any exception.
 */
package com.telretia.sdk

class ScreenSharingSuccessRunnable(private val callback: PublishScreenCallback) : Runnable {
  override fun run() {
    if (callback.task.activity.screenSharingListener != null) {
      callback.task.activity.screenSharingListener
        ?.onScreenSharingSuccess()
    }

    try {
      TelretiaCallActivity.sendScreenSharingSocket(true)
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

}

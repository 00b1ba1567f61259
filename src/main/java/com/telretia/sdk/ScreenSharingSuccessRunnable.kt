package com.telretia.sdk

class ScreenSharingSuccessRunnable(private val callback: PublishScreenCallback) : Runnable {
  override fun run() {
    if (callback.outer.activity.screenSharingListener != null) {
      callback.outer.activity.screenSharingListener
        ?.onScreenSharingSuccess()
    }

    try {
      // A failure to send the socket event is only printed, so the listener has already heard
      // success.
      callback.outer.activity.sendScreenSharingSocket(true)
    } catch (e: Exception) {
      e.printStackTrace()
    }

  }

}

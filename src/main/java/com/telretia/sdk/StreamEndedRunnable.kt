/*
 * Switches remoteVideoRenderer from remoteScreenStream back to remoteStream, removes the observer
 * from the screen stream and marks screen capture as stopped.
 */
package com.telretia.sdk

class StreamEndedRunnable(private val otherObserver: RemoteStreamObserver) :
    Runnable {
  override fun run() {
    if (otherObserver.activity.remoteScreenStream != null) {
      otherObserver.activity.remoteScreenStream!!.detach(otherObserver.activity.remoteVideoRenderer)
    }
    if (otherObserver.activity.remoteStream != null) {
      otherObserver.activity.remoteStream!!.attach(otherObserver.activity.remoteVideoRenderer)
    }
    otherObserver.activity.remoteScreenStream?.removeObserver(otherObserver)
    otherObserver.activity.isScreenCaptureStarted = false
  }

}

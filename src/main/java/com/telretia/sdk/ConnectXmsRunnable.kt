/*
 * Registers a remote renderer for the peer "XMS" using the renderer under key 1, makes the
 * activity the signaling listener, then creates an offer for the room.
 */
package com.telretia.sdk

import com.telretia.sdk.session.TelretiaConstant

class ConnectXmsRunnable(private val activity: TelretiaCallActivity) : Runnable {
  override fun run() {
    activity.peerConnectionClient?.addRemoteRenderer(
      activity.rootEglBase?.eglBaseContext,
      "XMS", activity.videoRendererIdMap?.get(1)
    )
    activity.peerConnectionClient?.mCMUSignalingListener = activity
    activity.peerConnectionClient?.createOffer("XMS", TelretiaConstant.roomId)
  }

}

/*
 * For each user id in list order, registers a remote renderer for that id using the renderer under
 * key 1, creates an offer to that user for the current room, and logs the offer over the socket.
 * An empty list does nothing.
 */
package com.telretia.sdk

import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.session.TelretiaConstant
import com.telretia.sdk.utils.L

class CreateOffersRunnable(private val activity: TelretiaCallActivity, private val mergedUsers: List<String>) :
  Runnable {
  override fun run() {
    for (i in mergedUsers.indices) {
      activity.peerConnectionClient?.addRemoteRenderer( activity.rootEglBase?.eglBaseContext,
        mergedUsers[i], activity.videoRendererIdMap?.get(1)
      )
      L.e(
        "Removed Item TAG PUT Before " +
            activity.videoRendererIdMap?.get(1)
      )
      L.e("createOffer " + mergedUsers[i])
      activity.peerConnectionClient?.createOffer(mergedUsers[i], TelretiaConstant.roomId)
      SocketImpl.getInstance().sendCallEventLog("WebRTC Create Offer sent", TelretiaConstant.callId)
    }
  }

}

/*
 * Creates and initialises the activity's peer connection client when it is absent. It then sets up
 * local video on the renderer under key 0, with video enabled only when the call's media type is
 * VIDEO. A P2P call then registers to the room and takes the sender and destination ids from the
 * incoming call object to choose the opponent. Any other call goes to the MCU offer setup.
 */
package com.telretia.sdk

import com.telretia.sdk.enums.MediaType
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.session.TelretiaConstant
import com.telretia.sdk.utils.L

class PeerConnectionSetupRunnable(private val activity: TelretiaCallActivity) : Runnable {
  override fun run() {
    if (activity.peerConnectionClient == null) {
      activity.peerConnectionClient = PeerConnectionClient()
      activity.peerConnectionClient!!.init(
        activity.rootEglBase?.eglBaseContext,
        activity.peerConnectionParameters, activity
      )
    }
    L.e("EGL context is ready after room connection.")
    if (activity.peerConnectionClient == null) {
      L.e("Room is connected, but EGL context is not ready yet.")
      return
    } else {
      activity.peerConnectionClient!!.setupVideo(
        activity.rootEglBase?.eglBaseContext, activity.videoRendererIdMap?.get(0),
        TelretiaConstant.callParams?.mediaType == MediaType.VIDEO
      )
    }

    if (TelretiaConstant.isP2PCall){
      activity.callRegisterToRoom()
      try {
        activity.senderId = TelretiaConstant.incomingCallObj!!.getJSONObject("sender")
          .optString("senderId")
        val destId: String = TelretiaConstant.incomingCallObj!!.getJSONObject("destination")
          .optString("destinationId")
        // The opponent is the side that is not the session user: if the destination id equals the
        // user id, ignoring case, the sender is chosen; otherwise the destination is.
        activity.opponentId = if (destId.equals(
            AppSession.instance.data.userId, true
          )
        ) {
          TelretiaConstant.incomingCallObj?.getJSONObject("sender")?.optString("senderId")!!
        } else {
          TelretiaConstant.incomingCallObj?.getJSONObject("destination")?.optString("destinationId")!!
        }
        activity.peerConnectionClient?.opponentId = activity.opponentId!!
      } catch (e: Exception) {
        e.printStackTrace()
      }
    }else {
      activity.setupPeerConnectionForOfferMCU()
    }

  }
}

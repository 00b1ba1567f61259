/*
 * Callbacks tracking a call's progress: ringing, connection and reconnection changes, failure,
 * rejection, timeout, acceptance, remote hangup and end.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnCallEventListener {
  fun onCallRinging()

  fun onCallConnected()

  fun onCallReconnected()

  fun onCallDisconnected()

  fun onCallReconnecting()

  fun onCallFailed()

  fun onCallReject()

  fun onCallTimeOut()

  fun onCallConnectionFailed()

  fun onRemoteCallHangUp(userInfo: JSONObject)

  fun onCallAccept()
  fun onCallEnd(jsonObject: JSONObject)
}

/*
 * Incoming-call callbacks, including accept and reject results and actions taken from another
 * device.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

interface OnIncomingCallEventListener {
  fun onIncomingCall(callData: JSONObject)

  fun onIncomingCallAcceptSuccess()

  fun onIncomingCallRejectSuccess()

  fun onIncomingCallActionPerformedFromOtherDevice()
}

/*
 * Outcome of joining an ongoing call; errors arrive as strings.
 */
package com.telretia.sdk.listener

interface OnJoinOngoingCallListener {
  fun onJoinOngoingCallSuccess()
  fun onError(error: String)
}

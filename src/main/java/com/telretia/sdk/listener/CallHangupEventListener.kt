package com.telretia.sdk.listener

/**
 * Contains function definitions to update the user regarding the result of call hangup request.
 */
interface CallHangupEventListener {
  /**
   * Receives the failure reason when a hang-up request does not succeed.
   */
  fun onError(error: String)

  fun onCallHangUpSuccess()
}

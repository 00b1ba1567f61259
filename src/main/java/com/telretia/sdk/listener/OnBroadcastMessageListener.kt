/*
 * Outcome of a broadcast message, returning its unique message id on success.
 */
package com.telretia.sdk.listener

interface OnBroadcastMessageListener {
  fun onBroadcastMessageSuccess(uniqueMessageId: String)
  fun onBroadcastMessageFailed(errorMessage: String)
}

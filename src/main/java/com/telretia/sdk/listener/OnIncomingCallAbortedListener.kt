/*
 * Single callback signalling that an incoming call was aborted.
 */
package com.telretia.sdk.listener

interface OnIncomingCallAbortedListener {
  fun onIncomingCallAborted()
}

/*
 * Callback pair reporting whether subscribing to a remote stream succeeded or failed.
 */
package com.telretia.sdk.listener

import com.telretia.sdk.meet_class.StreamSubscription

interface OnSubscribeStreamListener {
    fun onSubscribeStreamSuccessful(streamSubscription: StreamSubscription)
    fun onSubscribeStreamError(error: String)
}

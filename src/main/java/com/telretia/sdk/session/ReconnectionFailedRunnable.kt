/*
 * A single shared runnable with no state that calls the connection listener's reconnection-failed
 * callback, so repeated posts of the same instance are harmless.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

internal class ReconnectionFailedRunnable private constructor() : Runnable {

    companion object {
        val instance: ReconnectionFailedRunnable = ReconnectionFailedRunnable()
    }

    override fun run() {
        val onReconnectionListener = Telretia.instance.telretiaConnectionCommListener
        onReconnectionListener.onSocketReconnectionFailed()
    }

}

/*
 * A single shared, stateless runnable that calls the connection listener's reconnection-error
 * callback; holding no state, the same instance can be posted repeatedly.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

internal class ReconnectionErrorRunnable private constructor() : Runnable {

    companion object {
        val instance: ReconnectionErrorRunnable = ReconnectionErrorRunnable()
    }

    override fun run() {
        val onReconnectionListener = Telretia.instance.telretiaConnectionCommListener
        onReconnectionListener.onSocketReconnectionError()
    }

}

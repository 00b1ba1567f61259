/*
 * A single shared, stateless runnable that calls the connection listener's reconnection callback,
 * reading that listener each time it runs.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

internal class ReconnectionRunnable private constructor() : Runnable {

    companion object {
        val instance: ReconnectionRunnable = ReconnectionRunnable()
    }

    override fun run() {
        val onReconnectionListener = Telretia.instance.telretiaConnectionCommListener
        onReconnectionListener.onSocketReconnection()
    }

}

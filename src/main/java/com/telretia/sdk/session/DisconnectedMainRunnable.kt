/*
 * Tells the connection listener that the socket disconnected. It is stateless, so a single shared
 * instance is handed out for every post.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

internal class DisconnectedMainRunnable : Runnable {
    override fun run() {
        Telretia.instance.telretiaConnectionCommListener.onSocketDisconnected()
    }

    companion object {
        private val INSTANCE =
            DisconnectedMainRunnable()
        val instance: DisconnectedMainRunnable
            get() {
                return INSTANCE
            }
    }
}

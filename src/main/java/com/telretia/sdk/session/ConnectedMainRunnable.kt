/*
 * Tells the connection listener that the socket connected. The runnable holds no state, so one
 * shared instance is reused for every post.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

internal class ConnectedMainRunnable : Runnable {
    override fun run() {

        Telretia.instance.telretiaConnectionCommListener.onSocketConnected()
    }

    /**
     * INSTANCE is created once when the class loads, and the getter always returns that same
     * object.
     */
    companion object {
        private val INSTANCE =
            ConnectedMainRunnable()
        val instance: ConnectedMainRunnable
            get() {
                return INSTANCE
            }
    }
}

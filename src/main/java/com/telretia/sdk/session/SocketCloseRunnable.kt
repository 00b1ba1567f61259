/*
 * Tells the connection listener that the socket closed. It holds no state, so one instance created
 * at class load is reused for every post.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

internal class SocketCloseRunnable : Runnable {
    override fun run() {

        Telretia.instance.telretiaConnectionCommListener.onSocketClose()
    }

    companion object {
        private val INSTANCE: SocketCloseRunnable =
            SocketCloseRunnable()
        val instance: SocketCloseRunnable
            get() {
                return INSTANCE
            }
    }
}

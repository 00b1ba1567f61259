/*
 * Logs a log-socket reconnect event and does nothing else. Its single shared instance ignores the
 * arguments it receives.
 */
package com.telretia.sdk.session

import com.telretia.sdk.utils.L

import io.socket.emitter.Emitter

internal class LogSocketReconnectListener private constructor() : Emitter.Listener {
    override fun call(vararg args: Any) {
        L.e("onLogSocketReconnect")
    }

    companion object {
        val instance = LogSocketReconnectListener()
    }

}

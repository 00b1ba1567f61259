/*
 * Writes a log entry when the log socket disconnects. It exists as one shared instance and ignores
 * every argument passed in.
 */
package com.telretia.sdk.session

import com.telretia.sdk.utils.L

import io.socket.emitter.Emitter

internal class LogSocketDisconnectListener private constructor() : Emitter.Listener {
    override fun call(vararg args: Any) {
        L.e("On Log Socket Disconnect")
    }

    companion object {
        val instance = LogSocketDisconnectListener()
    }

}

/*
 * Writes a log entry when the log socket closes. One shared instance is used, and the listener
 * takes no other action.
 */
package com.telretia.sdk.session

import com.telretia.sdk.utils.L

import io.socket.emitter.Emitter

internal class LogSocketCloseListener private constructor() : Emitter.Listener {
    override fun call(vararg args: Any) {
        L.e("On Log Socket Close")
    }

    companion object {
        val instance = LogSocketCloseListener()
    }

}

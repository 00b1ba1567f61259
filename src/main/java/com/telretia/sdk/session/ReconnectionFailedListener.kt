/*
 * Ignores the event's arguments and posts the shared ReconnectionFailedRunnable to the main
 * thread, which reports the failure to Telretia's connection listener.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import io.socket.emitter.Emitter

internal class ReconnectionFailedListener private constructor() : Emitter.Listener {

    companion object {
        val instance: ReconnectionFailedListener = ReconnectionFailedListener()
    }

    override fun call(vararg args: Any?) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(ReconnectionFailedRunnable.instance)
    }

}

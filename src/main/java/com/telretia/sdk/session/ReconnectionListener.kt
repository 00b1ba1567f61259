/*
 * Ignores the event's arguments and posts the shared ReconnectionRunnable to the main thread,
 * which notifies Telretia's connection listener of the reconnection.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import io.socket.emitter.Emitter

internal class ReconnectionListener private constructor() : Emitter.Listener {

    companion object {
        val instance: ReconnectionListener = ReconnectionListener()
    }

    override fun call(vararg args: Any?) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(ReconnectionRunnable.instance)
    }

}

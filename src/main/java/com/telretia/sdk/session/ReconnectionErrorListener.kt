/*
 * Ignores the event's arguments and posts the shared ReconnectionErrorRunnable to the main thread,
 * which reports the error to the connection listener.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import io.socket.emitter.Emitter

internal class ReconnectionErrorListener private constructor() : Emitter.Listener {

    companion object {
        val instance: ReconnectionErrorListener = ReconnectionErrorListener()
    }

    override fun call(vararg args: Any?) {
        val handler = Handler(Looper.getMainLooper())
        handler.post(ReconnectionErrorRunnable.instance)
    }

}

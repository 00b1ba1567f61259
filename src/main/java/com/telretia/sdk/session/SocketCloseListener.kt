/*
 * On socket close, posts the shared SocketCloseRunnable to the main looper. The event's arguments
 * are ignored.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper

import io.socket.emitter.Emitter

internal class SocketCloseListener private constructor() : Emitter.Listener {
    override fun call(vararg args: Any?) {
        Handler(Looper.getMainLooper()).post(SocketCloseRunnable.instance)
    }

    companion object {
        val instance = SocketCloseListener()
    }
}

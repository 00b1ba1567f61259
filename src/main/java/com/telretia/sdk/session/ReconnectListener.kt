/*
 * Only logs that the socket reconnected; it posts nothing and ignores any arguments the event
 * carries.
 */
package com.telretia.sdk.session

import com.telretia.sdk.utils.L
import io.socket.emitter.Emitter

internal class ReconnectListener private constructor() : Emitter.Listener {

    companion object {
        val instance: ReconnectListener = ReconnectListener()
    }

    override fun call(vararg args: Any?) {
        L.e("On Socket Reconnect")
    }

}

/*
 * Unsubscribes itself from login_ack on its first call, so it handles one acknowledgement. Nothing
 * happens if the socket is null.
 */
package com.telretia.sdk.session

import io.socket.emitter.Emitter

internal class OnLoginAckListener : Emitter.Listener {

    override fun call(vararg args: Any) {
        SocketImpl.mSocket?.off("login_ack", this)
    }

}

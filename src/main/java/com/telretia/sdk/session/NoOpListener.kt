/*
 * A single shared socket listener whose call ignores every argument and does nothing.
 */
package com.telretia.sdk.session

import io.socket.emitter.Emitter

internal class NoOpListener private constructor() : Emitter.Listener {

    companion object {
        val instance: NoOpListener = NoOpListener()
    }

    override fun call(vararg args: Any?) {}

}

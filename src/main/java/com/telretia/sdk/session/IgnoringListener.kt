/*
 * A shared listener that does nothing with any event, and it accepts null arguments.
 */
package com.telretia.sdk.session

import io.socket.emitter.Emitter

internal class IgnoringListener private constructor() : Emitter.Listener {
    override fun call(vararg args: Any?) {
    }

    companion object {
        val instance = IgnoringListener()
    }
}

/*
 * A single shared zero-argument function that, when invoked, returns whatever
 * SocketImpl.getInstance() gives back.
 */
package com.telretia.sdk.session

internal class SocketOptionsProvider private constructor() : Function0<Any?> {

    companion object {
        val instance: SocketOptionsProvider = SocketOptionsProvider()
    }

    override fun invoke(): Any? {
        return SocketImpl.getInstance()
    }

}

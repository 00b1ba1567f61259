package com.telretia.sdk.session

import com.telretia.sdk.Telretia

import io.socket.emitter.Emitter

import org.json.JSONObject

/**
 * Listener to be called when any other user changes their status
 */
internal class StatusChangeListener private constructor() : Emitter.Listener {
    /**
     * Unlike the others, this calls the status listener directly on the socket thread, not via the
     * main looper.
     */
    override fun call(vararg args: Any?) {
        val data = args[0] as JSONObject
        Telretia.instance.telretiaStatusCommListener.onStatusChange(data)
    }

    companion object {
        val instance = StatusChangeListener()
    }

}

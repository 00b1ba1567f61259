/*
 * Takes the first socket argument as a JSONObject and posts it in a MessageDeletedRunnable. The
 * chat listener therefore learns of the deletion on the main thread.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper

import io.socket.emitter.Emitter

import org.json.JSONObject

/**
 * Listener to be triggered when message gets deleted
 */
internal class MessageDeletedListener private constructor() : Emitter.Listener {
    override fun call(vararg args: Any) {
        // A ClassCastException is thrown here if the argument is not a JSONObject.
        val data = args[0] as JSONObject
        Handler(Looper.getMainLooper()).post(MessageDeletedRunnable(data))
    }

    companion object {
        val instance = MessageDeletedListener()
    }

}

/*
 * Logs each socket error payload and posts an ErrorRunnable to the main looper. This makes
 * Telretia.onError run on the main thread rather than on the thread that delivered the event.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper

import com.telretia.sdk.utils.L

import io.socket.emitter.Emitter

import org.json.JSONObject

/**
 * Error Listener : Triggered when some errors occurs
 */
internal class ErrorListener private constructor() : Emitter.Listener {

    override fun call(vararg args: Any) {
        // Only the first argument is used, and the cast throws if it is not a JSONObject.
        val data = args[0] as JSONObject
        L.e("onErrorInfo $data")
        Handler(Looper.getMainLooper()).post(ErrorRunnable(data))
    }

    companion object {
        val instance = ErrorListener()
    }

}

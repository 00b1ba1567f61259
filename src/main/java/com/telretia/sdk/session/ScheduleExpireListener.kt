/*
 * Logs each scheduled-call expiry payload and posts it in a ScheduleExpireRunnable. The call
 * listener is then notified on the main thread.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper

import com.telretia.sdk.utils.L

import io.socket.emitter.Emitter

import org.json.JSONObject

/**
 * Listener to be triggered when a scheduled call expires
 */
internal class ScheduleExpireListener private constructor() : Emitter.Listener {

    override fun call(vararg args: Any) {
        L.e("ON Expire Schedule Call ${args[0]}")
        // The log line is written before this cast, so a payload that is not a JSONObject is still
        // logged before the throw.
        val data = args[0] as JSONObject
        Handler(Looper.getMainLooper()).post(ScheduleExpireRunnable(data))
    }

    companion object {
        val instance = ScheduleExpireListener()
    }
}

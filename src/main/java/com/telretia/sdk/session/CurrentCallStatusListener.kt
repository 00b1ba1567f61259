/*
 * Routes current-call-status socket messages to the main thread. A payload whose callId matches
 * TelretiaConstant.callId, ignoring case, goes to CurrentCallStatusMessageRunnable.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper

import com.telretia.sdk.utils.L

import io.socket.emitter.Emitter

import org.json.JSONObject

/**
 * Listener to be triggered when we get a current call status message on socket
 */
internal class CurrentCallStatusListener private constructor() : Emitter.Listener {
    override fun call(vararg args: Any) {
        L.e("GET Call MSG : " + args[0])
        // Throws if the first argument is not a JSONObject.
        val data = args[0] as JSONObject
        if (data.optString("callId").equals(TelretiaConstant.callId, ignoreCase = true)) {
            Handler(Looper.getMainLooper()).post(CurrentCallStatusMessageRunnable(data))
        } else {
            // Messages for any other call are dropped unless their requestType is stopRing,
            // ignoring case.
            if (data.optString("requestType")
                    .equals("stopRing", ignoreCase = true)
            )
                Handler(Looper.getMainLooper()).post(StopRingRunnable(data))
        }
    }

    companion object {
        val instance = CurrentCallStatusListener()
    }
}

/*
 * Receives a socket event's JSON payload on whatever thread the emitter fires and reposts it to
 * the main thread as an ActiveSpeakerRunnable.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class ActiveSpeakerListener private constructor() : Emitter.Listener {

    companion object {
        val instance: ActiveSpeakerListener = ActiveSpeakerListener()
    }

    override fun call(vararg args: Any?) {
        // An empty args array or a first argument that is not a JSONObject throws here, so nothing
        // is posted.
        val data = args[0] as JSONObject
        val handler = Handler(Looper.getMainLooper())
        handler.post(ActiveSpeakerRunnable(data))
    }

}

/*
 * Logs each meeting-ended payload and posts it inside a MeetingEndedRunnable. The meeting listener
 * is therefore notified on the main thread.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper

import com.telretia.sdk.utils.L

import io.socket.emitter.Emitter

import org.json.JSONObject

/**
 * Listener to be triggered when meeting ended
 */
internal class MeetingEndedListener private constructor() : Emitter.Listener {
    override fun call(vararg args: Any) {
        // Throws if the first argument is not a JSONObject.
        val data = args[0] as JSONObject
        L.e("onMeetingEnded $data")
        // A new Handler bound to the main looper is created for each event.
        Handler(Looper.getMainLooper()).post(MeetingEndedRunnable(data))
    }

    companion object {
        val instance = MeetingEndedListener()
    }

}

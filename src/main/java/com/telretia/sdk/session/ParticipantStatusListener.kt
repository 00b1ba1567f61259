/*
 * Logs each participant-status socket payload and posts it to the main thread, where
 * ParticipantStatusRunnable hands it to the meeting listener.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.utils.L
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class ParticipantStatusListener private constructor() : Emitter.Listener {

    companion object {
        val instance: ParticipantStatusListener = ParticipantStatusListener()
    }

    override fun call(vararg args: Any?) {
        val data = args[0] as JSONObject
        L.e("onTrainingParticipantStatusUpdated $data")
        // The listener is invoked later on the main thread, not during this socket callback, so
        // this call returns first.
        val handler = Handler(Looper.getMainLooper())
        handler.post(ParticipantStatusRunnable(data))
    }

}

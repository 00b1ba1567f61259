/*
 * Logs each participant-left socket payload and posts it to the main thread, where
 * ParticipantLeftRunnable hands it to the meeting listener.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.utils.L
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class ParticipantLeftListener private constructor() : Emitter.Listener {

    companion object {
        val instance: ParticipantLeftListener = ParticipantLeftListener()
    }

    override fun call(vararg args: Any?) {
        // Only the first argument is read; any further arguments the event carries are ignored.
        val data = args[0] as JSONObject
        L.e("onTrainingParticipantLeft $data")
        val handler = Handler(Looper.getMainLooper())
        handler.post(ParticipantLeftRunnable(data))
    }

}

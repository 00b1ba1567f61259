/*
 * Logs each participant-muted socket payload and posts it to the main thread, where
 * ParticipantMutedRunnable hands it to the meeting listener.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.utils.L
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class ParticipantMutedListener private constructor() : Emitter.Listener {

    companion object {
        val instance: ParticipantMutedListener = ParticipantMutedListener()
    }

    override fun call(vararg args: Any?) {
        // An empty args array or a non-JSONObject first argument throws here, before the log line
        // or the post.
        val data = args[0] as JSONObject
        L.e("onTrainingParticipantMuted $data")
        val handler = Handler(Looper.getMainLooper())
        handler.post(ParticipantMutedRunnable(data))
    }

}

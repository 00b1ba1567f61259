/*
 * Forwards the participant-muted payload to Telretia's meeting listener on the main thread,
 * reading the listener at run time.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class ParticipantMutedRunnable(private val data: JSONObject) : Runnable {

    override fun run() {
        val onParticipantMutedListener = Telretia.instance.telretiaMeetingCommListener
        onParticipantMutedListener.onCallParticipantMuted(data)
    }

}

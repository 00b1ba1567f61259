/*
 * Passes the participant-left payload to Telretia's meeting listener on the main thread, reading
 * that listener when run executes.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class ParticipantLeftRunnable(private val data: JSONObject) : Runnable {

    override fun run() {
        val onParticipantLeftListener = Telretia.instance.telretiaMeetingCommListener
        onParticipantLeftListener.onCallParticipantLeft(data)
    }

}

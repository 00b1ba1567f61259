package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class ParticipantStatusRunnable(private val data: JSONObject) : Runnable {

    /**
     * Runs on the main thread, and the listener is read from Telretia only when the runnable
     * executes.
     */
    override fun run() {
        val onParticipantStatusChangeListener = Telretia.instance.telretiaMeetingCommListener
        onParticipantStatusChangeListener.onCallParticipantStatusUpdated(data)
    }
}

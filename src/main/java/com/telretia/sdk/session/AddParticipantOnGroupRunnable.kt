/*
 * Delivers the stored JSON payload to Telretia's call listener as a new group participant, reading
 * that listener only when run executes.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class AddParticipantOnGroupRunnable(private val data: JSONObject) : Runnable {

    override fun run() {
        val onAddParticipantListener = Telretia.instance.telretiaCallCommListener

        onAddParticipantListener.onAddNewParticipantOnGroup(data)
    }

}

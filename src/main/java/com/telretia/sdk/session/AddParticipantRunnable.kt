/*
 * Passes the stored JSON payload to Telretia's call listener as a new-participant event, looking
 * the listener up at run time.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class AddParticipantRunnable(private val data: JSONObject) : Runnable {
    override fun run() {
        val onAddParticipantListener = Telretia.instance.telretiaCallCommListener
        onAddParticipantListener.onAddNewParticipant(data)
    }

}

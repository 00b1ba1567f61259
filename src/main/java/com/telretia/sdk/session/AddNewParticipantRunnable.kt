/*
 * Forwards the JSON it was built with to the call listener's onAddNewParticipant callback whenever
 * run.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

import org.json.JSONObject

internal class AddNewParticipantRunnable(private val json: JSONObject) : Runnable {

    override fun run() {
        Telretia.instance.telretiaCallCommListener.onAddNewParticipant(json)
    }
}

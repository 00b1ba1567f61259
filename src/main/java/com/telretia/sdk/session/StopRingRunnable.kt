/*
 * Forwards its stop-ring JSON to the call listener's onCurrentCallStatusMessage, the same callback
 * used for current-call status.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

import org.json.JSONObject

internal class StopRingRunnable(private val json: JSONObject) : Runnable {

    override fun run() {
        Telretia.instance.telretiaCallCommListener.onCurrentCallStatusMessage(json)
    }
}

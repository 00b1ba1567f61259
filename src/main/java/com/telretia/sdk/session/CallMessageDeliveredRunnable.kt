/*
 * Hands its stored JSON to the call listener's onCallMessageDelivered callback each time it runs.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

import org.json.JSONObject

internal class CallMessageDeliveredRunnable(private val json: JSONObject) : Runnable {
    override fun run() {
        Telretia.instance.telretiaCallCommListener.onCallMessageDelivered(json)
    }
}

/*
 * Passes its stored JSON to the call listener's onScheduleExpireMessage callback when it runs.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

import org.json.JSONObject

internal class ScheduleExpireRunnable(private val json: JSONObject) : Runnable {

    override fun run() {
        Telretia.instance.telretiaCallCommListener.onScheduleExpireMessage(json)
    }
}

/*
 * Passes the stored schedule-welcome payload to Telretia's call listener, which is looked up when
 * run executes.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class ScheduleWelcomeMessageRunnable(private val data: JSONObject) : Runnable {

    override fun run() {
        val listener = Telretia.instance.telretiaCallCommListener
        listener.onScheduleWelcomeMessage(data)
    }
}

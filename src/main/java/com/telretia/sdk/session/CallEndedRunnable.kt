/*
 * Forwards an end-of-call payload to Telretia's call listener; AllCallEndedListener posts it onto
 * the main thread.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class CallEndedRunnable(private val data: JSONObject) : Runnable {

    override fun run() {
        val onCallListener = Telretia.instance.telretiaCallCommListener
        onCallListener.onCallEnd(data)
    }

}

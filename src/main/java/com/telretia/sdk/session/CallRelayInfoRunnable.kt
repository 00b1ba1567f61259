package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

/**
 * Runs on the main thread and passes the relay payload straight to the meeting listener.
 */
internal class CallRelayInfoRunnable(private val data: JSONObject) : Runnable {

    override fun run() {
        Telretia.instance.telretiaMeetingCommListener.onCallRelayInfo(data)
    }

}

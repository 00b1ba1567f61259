/*
 * Hands the hand-raised payload to Telretia's meeting listener on the main thread, looking the
 * listener up when run executes.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class CallHandRaisedRunnable(private val data: JSONObject) : Runnable {

    override fun run() {
        val onCallHandRaisedListener = Telretia.instance.telretiaMeetingCommListener
        onCallHandRaisedListener.onCallHandRaised(data)
    }

}

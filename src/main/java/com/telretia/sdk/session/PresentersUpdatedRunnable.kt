package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class PresentersUpdatedRunnable(private val data: JSONObject) : Runnable {

    /**
     * Runs on the main thread, and the listener is read from Telretia only when the runnable
     * executes.
     */
    override fun run() {
        val onPresentersUpdatedListener = Telretia.instance.telretiaMeetingCommListener
        onPresentersUpdatedListener.onCallPresentersUpdated(data)
    }

}

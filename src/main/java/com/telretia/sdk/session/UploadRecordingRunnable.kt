package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class UploadRecordingRunnable(private val data: JSONObject) : Runnable {

    /**
     * Runs on the main thread, and the listener is read from Telretia only when the runnable
     * executes.
     */
    override fun run() {
        val onUploadRecordingS3Listener = Telretia.instance.telretiaMeetingCommListener
        onUploadRecordingS3Listener.onUploadRecordingS3(data)
    }

}

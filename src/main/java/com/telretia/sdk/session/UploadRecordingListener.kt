/*
 * Logs each upload-recording socket payload and reposts it to the main thread, where
 * UploadRecordingRunnable hands it to Telretia's meeting listener.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.utils.L
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class UploadRecordingListener private constructor() : Emitter.Listener {

    companion object {
        val instance: UploadRecordingListener = UploadRecordingListener()
    }

    override fun call(vararg args: Any?) {
        val data = args[0] as JSONObject
        L.e("uploadRecordingsS3 $data")
        val handler = Handler(Looper.getMainLooper())
        handler.post(UploadRecordingRunnable(data))
    }

}

/*
 * Logs each presenters-updated socket payload and posts it to the main thread, where
 * PresentersUpdatedRunnable hands it to the meeting listener.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.utils.L
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class PresentersUpdatedListener private constructor() : Emitter.Listener {

    companion object {
        val instance: PresentersUpdatedListener = PresentersUpdatedListener()
    }

    override fun call(vararg args: Any?) {
        // Only args[0] is used, and it must be a JSONObject; otherwise this line throws and
        // nothing is posted.
        val data = args[0] as JSONObject
        L.e("onTrainingPresentersUpdated $data")
        val handler = Handler(Looper.getMainLooper())
        handler.post(PresentersUpdatedRunnable(data))
    }

}

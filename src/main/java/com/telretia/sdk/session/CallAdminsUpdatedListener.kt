/*
 * Logs each admin-update socket payload and reposts it to the main thread as a
 * CallAdminsUpdatedRunnable.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.utils.L
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class CallAdminsUpdatedListener private constructor() : Emitter.Listener {

    companion object {
        val instance: CallAdminsUpdatedListener = CallAdminsUpdatedListener()
    }

    override fun call(vararg args: Any?) {
        // args[0] must be a JSONObject; an empty args array or another type throws here, before
        // anything is logged or posted.
        val data = args[0] as JSONObject
        L.e("onTrainingAdminsUpdated $data")
        val handler = Handler(Looper.getMainLooper())
        handler.post(CallAdminsUpdatedRunnable(data))
    }

}

/*
 * Logs each all-call-ended socket payload and posts it to the main thread, where CallEndedRunnable
 * forwards it to the call listener's end-of-call callback.
 */
package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper
import com.telretia.sdk.utils.L
import io.socket.emitter.Emitter
import org.json.JSONObject

internal class AllCallEndedListener private constructor() : Emitter.Listener {

    companion object {
        val instance: AllCallEndedListener = AllCallEndedListener()
    }

    override fun call(vararg args: Any?) {
        val data = args[0] as JSONObject
        L.e("onAllCallEnded $data")
        val handler = Handler(Looper.getMainLooper())
        handler.post(CallEndedRunnable(data))
    }

}

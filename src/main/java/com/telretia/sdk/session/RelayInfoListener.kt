package com.telretia.sdk.session

import android.os.Handler
import android.os.Looper

import com.telretia.sdk.utils.L

import io.socket.emitter.Emitter

import org.json.JSONObject

/**
 * Listener to be called when we get info about relay server
 */
internal class RelayInfoListener private constructor() : Emitter.Listener {
    override fun call(vararg args: Any) {
        val data = args[0] as JSONObject
        L.e("onCallRelayInfo $data")
        // The socket callback runs off the main thread, so the payload is handed to the main
        // looper before any client listener sees it.
        Handler(Looper.getMainLooper()).post(CallRelayInfoRunnable(data))
    }

    companion object {
        val instance = RelayInfoListener()
    }

}

package com.telretia.sdk.utils

import android.util.Log
import com.telretia.sdk.session.AppSession

/**
 * The SDK's log. e writes only while logging is enabled (Telretia.enableDebugMode); error always
 * writes.
 */
object L {
    private const val TAG = "Telretia"

    @JvmStatic
    fun e(message: String?) {
        // A null message is written as "null", because Log.e needs a non-null message.
        if (isEnabled()) Log.e(TAG, message ?: "null")
    }

    @JvmStatic
    fun error(message: String) {
        // Ignores the debug setting.
        Log.e(TAG, message)
    }

    /**
     * The session needs the context that Telretia.init sets, so nothing is logged before it.
     */
    private fun isEnabled(): Boolean = try {
        AppSession.instance.isLogEnabled
    } catch (e: UninitializedPropertyAccessException) {
        false
    }
}

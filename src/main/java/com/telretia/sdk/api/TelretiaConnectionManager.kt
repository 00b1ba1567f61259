package com.telretia.sdk.api

import com.telretia.sdk.listener.OnTelreTiaConnectionListener

/**
 * This TelretiaConnectionManager interface provides the connection state of the SDK
 */
interface TelretiaConnectionManager {
    /**
     * Registers the listener that receives this SDK's connection state changes.
     */
    fun setConnectionListener(listener: OnTelreTiaConnectionListener)
    /**
     * Reports the current connection state when it is queried.
     */
    val isConnected: Boolean
    fun forceConnect()
}

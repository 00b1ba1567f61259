/*
 * Callbacks for each connection lifecycle stage: connect, drop, reconnect, reconnect failure,
 * close.
 */
package com.telretia.sdk.listener

interface OnTelreTiaConnectionListener {
    fun onConnected()
    fun onDisconnected()
    fun onReconnection()
    fun onReconnectionFailed()
    fun onClose()
}

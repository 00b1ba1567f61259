/*
 * Callbacks for socket lifecycle changes: connect, close, disconnect and the outcomes of
 * reconnection.
 */
package com.telretia.sdk.comm

interface TelretiaConnectionCommListener {
    fun onSocketConnected()
    fun onSocketClose()
    fun onSocketDisconnected()

    fun onSocketReconnection()
    fun onSocketReconnectionError()
    fun onSocketReconnectionFailed()
}

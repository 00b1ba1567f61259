/*
 * Adapts connection events from the socket layer into calls on a single app-supplied
 * OnTelreTiaConnectionListener. It also exposes connection state and a restart, both through
 * SocketImpl.getInstance(). Each onSocket* callback forwards to the stored listener only if one
 * has been set. Events that arrive before setConnectionListener is called are therefore dropped.
 * isConnected is read from the socket on every access rather than stored.
 */
package com.telretia.sdk.api_impl

import com.telretia.sdk.api.TelretiaConnectionManager
import com.telretia.sdk.comm.TelretiaConnectionCommListener
import com.telretia.sdk.listener.OnTelreTiaConnectionListener
import com.telretia.sdk.session.SocketImpl

internal class TelretiaConnection private constructor() : TelretiaConnectionManager, TelretiaConnectionCommListener {

    /**
     * Holds at most one listener. Calling setConnectionListener again replaces the previous one.
     */
    private var telreTiaConnectionListener: OnTelreTiaConnectionListener? = null

    override val isConnected: Boolean
        get() = SocketImpl.getInstance().isSocketOn()

    override fun forceConnect() {
        // Delegates to the socket's restart. Connection changes that follow are reported only if
        // they come back through these onSocket* methods.
        SocketImpl.getInstance().restart()
    }

    override fun setConnectionListener(listener: OnTelreTiaConnectionListener) {
        telreTiaConnectionListener = listener
    }

    override fun onSocketConnected() {
        if (null != telreTiaConnectionListener) {
            if (null != telreTiaConnectionListener) {
                telreTiaConnectionListener!!.onConnected()
            }
        }
    }

    override fun onSocketDisconnected() {
        if (null != telreTiaConnectionListener) {
            telreTiaConnectionListener!!.onDisconnected()
        }
    }

    override fun onSocketReconnection() {
        if (null != telreTiaConnectionListener) {
            telreTiaConnectionListener!!.onReconnection()
        }
    }

    override fun onSocketReconnectionFailed() {
        if (null != telreTiaConnectionListener) {
            telreTiaConnectionListener!!.onReconnectionFailed()
        }
    }

    override fun onSocketReconnectionError() {

    }

    override fun onSocketClose() {
        if (null != telreTiaConnectionListener) {
            telreTiaConnectionListener!!.onClose()
        }
    }

    companion object {

        /**
         * The constructor is private, so this is the only way to obtain an instance. Each call
         * creates a new one with no listener set.
         */
        fun newInstance(): TelretiaConnection {
            return TelretiaConnection()
        }
    }
}

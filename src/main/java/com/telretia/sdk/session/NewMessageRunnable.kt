/*
 * Forwards a new chat message payload to Telretia's chat listener when run executes.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia
import org.json.JSONObject

internal class NewMessageRunnable(private val data: JSONObject) : Runnable {

    override fun run() {
        Telretia.instance.telretiaChatCommListener.onNewMessageReceived(data)
    }

}

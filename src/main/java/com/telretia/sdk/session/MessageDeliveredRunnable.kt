/*
 * Passes its stored JSON to the chat listener's onMessageDelivered callback when it runs.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

import org.json.JSONObject

internal class MessageDeliveredRunnable(private val json: JSONObject) : Runnable {

    override fun run() {
        Telretia.instance.telretiaChatCommListener.onMessageDelivered(json)
    }
}

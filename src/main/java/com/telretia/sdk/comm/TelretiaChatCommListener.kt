/*
 * Callbacks for chat events (new messages, typing, deletion and delivery), each with a JSONObject
 * payload.
 */
package com.telretia.sdk.comm

import org.json.JSONObject

interface TelretiaChatCommListener {
    fun onNewMessageReceived(data: JSONObject)
    fun onUserTypingEvent(jsonObject: JSONObject)
    fun onMessageDeleted(data: JSONObject)

    fun onMessageDelivered(jsonObject: JSONObject)
}

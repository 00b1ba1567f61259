/*
 * Passes its stored JSON to the chat listener's onUserTypingEvent callback when it runs.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

import org.json.JSONObject

internal class UserTypingRunnable(private val json: JSONObject) : Runnable {

    override fun run() {
        Telretia.instance.telretiaChatCommListener.onUserTypingEvent(json)
    }
}

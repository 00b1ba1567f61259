/*
 * A single-method functional interface, so a Kotlin lambda can receive typing events.
 */
package com.telretia.sdk.listener

import org.json.JSONObject

fun interface OnTypingEventListener {
    fun onUserTypingInRoom(typingDataJs: JSONObject)
}

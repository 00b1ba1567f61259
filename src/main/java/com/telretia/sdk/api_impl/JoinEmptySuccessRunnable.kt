/*
 * Marks meeting init done, then reports a successful join with an empty JSON object, printing any
 * listener exception.
 */
package com.telretia.sdk.api_impl

import org.json.JSONObject

internal class JoinEmptySuccessRunnable(private val callback: UpdateIcsUserIdCallback) : Runnable {
    override fun run() {
        callback.meeting.isInitDone = true
        try {
            callback.listener.onJoinMeetingSuccessful(JSONObject())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

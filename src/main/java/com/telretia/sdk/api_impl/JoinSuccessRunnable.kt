/*
 * Marks meeting init done and passes the response's result object to the listener.
 */
package com.telretia.sdk.api_impl

import org.json.JSONObject

internal class JoinSuccessRunnable(
    private val callback: UpdateIcsUserIdCallback,
    private val json: JSONObject
) : Runnable {
    override fun run() {
        callback.meeting.isInitDone = true
        try {
            // mongoId is saved only when isRecording is true; a missing key throws before the
            // listener is called.
            if (json.getJSONObject("result").getBoolean("isRecording")) {
                callback.meeting.mongoId = json.getJSONObject("result").getString("mongoId")
            }
            callback.listener.onJoinMeetingSuccessful(json.getJSONObject("result"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}

/*
 * Passes its stored JSON to the meeting listener's onMeetingEnded callback when it runs.
 */
package com.telretia.sdk.session

import com.telretia.sdk.Telretia

import org.json.JSONObject

internal class MeetingEndedRunnable(private val json: JSONObject) : Runnable {

    override fun run() {
        Telretia.instance.telretiaMeetingCommListener.onMeetingEnded(json)
    }
}

/*
 * Callbacks for meeting-wide events: participants muted, dropped, joining or leaving, admin and
 * presenter changes, raised hands, status updates, relay info, recording uploads, the active
 * speaker and the meeting's end.
 */
package com.telretia.sdk.comm

import org.json.JSONObject

interface TelretiaMeetingCommListener {
    fun onCallParticipantMuted(data: JSONObject)
    fun onCallParticipantDropped(data: JSONObject)
    fun onCallAdminsUpdated(data: JSONObject)
    fun onCallPresentersUpdated(data: JSONObject)
    fun onCallParticipantJoined(data: JSONObject)
    fun onCallParticipantLeft(data: JSONObject)
    fun onMeetingEnded(data: JSONObject)
    fun onCallHandRaised(data: JSONObject)
    fun onCallParticipantStatusUpdated(data: JSONObject)
    fun onCallRelayInfo(data: JSONObject)
    fun onUploadRecordingS3(data: JSONObject)
    fun onCallActiveSpeaker(data: JSONObject)
}

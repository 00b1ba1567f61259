/*
 * Callbacks for a hosted meeting: new remote media arrives as a RemoteStream, while participant,
 * role, hand-raise, recording, active-speaker and meeting-end events arrive as JSONObjects, and
 * errors as plain strings.
 */
package com.telretia.sdk.listener

import com.telretia.sdk.iconference.RemoteStream

import org.json.JSONObject

interface OnHostedMeetingListener {
    /**
     * The only callback here that hands over a stream object.
     */
    fun onStreamAdded(remoteStream: RemoteStream)
    fun onCallAdminsUpdated(data: JSONObject)
    fun onCallPresentersUpdated(data: JSONObject)
    fun onCallParticipantDropped(data: JSONObject)
    fun onCallParticipantJoined(data: JSONObject)
    fun onCallParticipantLeft(data: JSONObject)
    fun onCallParticipantMuted(data: JSONObject)
    fun onMeetingEnded(data: JSONObject)
    fun onCallHandRaised(data: JSONObject)
    fun onCallParticipantStatusUpdated(data: JSONObject)
    fun onCallRecordingStatusChanged(data: JSONObject)
    fun onError(error: String)
    fun onCallActiveSpeaker(data: JSONObject)
}

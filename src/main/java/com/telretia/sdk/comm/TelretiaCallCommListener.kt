/*
 * Callbacks through which call events reach an implementer: incoming calls with their media type,
 * hangup results, accept, reject, end and timeout, connection and reconnection changes, audio and
 * video toggles, scheduled-call messages and added participants, most carrying a JSONObject.
 */
package com.telretia.sdk.comm

import com.telretia.sdk.enums.MediaType

import org.json.JSONObject

interface TelretiaCallCommListener {
    fun onIncomingCall(data: JSONObject, mediaType: MediaType)
    fun onCallHangUp(isSuccess: Boolean)
    fun onCallMessageDelivered(message: JSONObject)
    fun onCallAccept()
    fun onCallEnd(jsonObject: JSONObject)
    fun onCallReject()
    fun onRemoteCallEnded(call_msg_obj: JSONObject)
    fun onCallTimeOut()
    fun onCallConnected()
    fun onCallReconnected()
    fun onCallDisconnected()
    fun onCallReConnecting()
    fun onCallReconnectionFailed()
    fun onCallRinging()
    fun onCallAnswer()
    fun onCallConnectionFailed()
    fun onAudioToggle(jsonObject: JSONObject)
    fun onVideoToggle(jsonObject: JSONObject)
    fun onScheduleWelcomeMessage(jsonObject: JSONObject)
    fun onScheduleDeleteMessage(jsonObject: JSONObject)
    fun onScheduleExpireMessage(jsonObject: JSONObject)
    fun onScheduleJoinMessage(jsonObject: JSONObject)
    /**
     * Unlike onIncomingCall, the media type here is nullable, so implementers must handle a
     * missing type.
     */
    fun setIncomingCallData(mediaType: MediaType?, jsonObject: JSONObject)
    fun onCurrentCallStatusMessage(data: JSONObject)
    fun onAddNewParticipant(jsonObject: JSONObject)
    fun onAddNewParticipantOnGroup(jsonObject: JSONObject)
}

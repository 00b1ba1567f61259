package com.telretia.sdk.api

import com.telretia.sdk.enums.AudioOutputType
import com.telretia.sdk.enums.MediaType
import com.telretia.sdk.listener.CallHangupEventListener
import com.telretia.sdk.listener.MediaToggleEventListener
import com.telretia.sdk.listener.OnAddMemberOnCallListener
import com.telretia.sdk.listener.OnCallEventListener
import com.telretia.sdk.listener.OnDeleteMeetingListener
import com.telretia.sdk.listener.OnGetRecentCallListener
import com.telretia.sdk.listener.OnGetScheduleMeetingListener
import com.telretia.sdk.listener.OnIncomingCallAbortedListener
import com.telretia.sdk.listener.OnIncomingCallEventListener
import com.telretia.sdk.listener.OnJoinOngoingCallListener
import com.telretia.sdk.listener.OnJoinScheduleCallListener
import com.telretia.sdk.listener.OnMeetingListener
import com.telretia.sdk.listener.OnMemberAddedOnCallListener
import com.telretia.sdk.listener.OnScheduleCallEventsListener
import com.telretia.sdk.listener.OnScreenSharingListener
import com.telretia.sdk.listener.OnSetUpCallListener
import com.telretia.sdk.model.CallConfig
import com.telretia.sdk.model.CallParams
import java.util.ArrayList
import org.json.JSONObject

/**
 * This TelretiaCallManager interface provides the functionalities of Call
 */
interface TelretiaCallManager {

    /**
     * Method to initialize Call
     * @param callConfig [CallConfig]
     */
    fun init(callConfig: CallConfig?)

    /**
     * This method is used to set up the call
     * @param callParams [CallParams]
     * @param listener [OnSetUpCallListener]
     */
    fun setUpCall(callParams: CallParams, listener: OnSetUpCallListener)

    /**
     * This method is used to start local video source
     */
    fun startVideoSource()

    /**
     * This method is used to stop local video source
     */
    fun stopVideoSource()

    /**
     * This method is used to set the streaming audio type based on the value of AudioOutputType
     * @param audioOutputType [AudioOutputType]
     */
    fun setAudioOutputType(audioOutputType: AudioOutputType)

    /**
     * This method is used to set Media on/off during call
     * @param isEnabled to on/off local video
     */
    fun setVideoEnabled(isEnabled: Boolean)

    /**
     * This method is used to set local audio on/off during call
     * @param isEnabled to on/off local audio
     */
    fun setAudioEnabled(isEnabled: Boolean)

    /**
     * This method is used to switch the Camera during call
     */
    fun switchCamera()

    /**
     * This method is used to switch remote streams
     */
    fun switchRemoteStream()

    /**
     * This method is used to add members to ongoing call
     * @param userEmail
     * @param groupName
     * @param listener [OnAddMemberOnCallListener]
     */
    fun addMemberOnCall(userEmail: ArrayList<String>, groupName: String, listener: OnAddMemberOnCallListener)

    /**
     * This method is used to Accept Incoming call
     */
    fun acceptIncomingCall()

    /**
     * This method is used to Reject Incoming call
     */
    fun rejectIncomingCall()

    /**
     * This method is used to Hangup Call
     */
    fun hangUpCall()

    /**
     * This method is used to get previous call history list
     * @param skip to change the pagination
     * @param listener [OnGetRecentCallListener]
     */
    fun getRecentCall(skip: String, listener: OnGetRecentCallListener)

    /**
     * This method is used to join ongoing call
     * @param callId
     * @param mediaType [MediaType]
     * @param listener [OnJoinOngoingCallListener]
     */
    fun joinOngoingCall(callId: String, mediaType: MediaType, listener: OnJoinOngoingCallListener)

    // ---------------Schedule Meeting API's ---------------------------

    /**
     * This method is used to create Meeting
     * @param jsonObject
     * @param listener [OnMeetingListener]
     */
    fun scheduleMeeting(jsonObject: JSONObject, listener: OnMeetingListener)

    /**
     * This method is used to join Scheduled Call
     * @param callId
     * @param mediaType
     * @param listener [OnJoinScheduleCallListener]
     */
    fun joinMeeting(callId: String, mediaType: MediaType, listener: OnJoinScheduleCallListener)

    /**
     * This method is used to get all upcoming calls
     * @param listener [OnGetScheduleMeetingListener]
     */
    fun getAllUpcomingCalls(listener: OnGetScheduleMeetingListener)

    /**
     * This method is used to delete Upcoming calls
     * @param jsonObject
     * @param listener  [OnDeleteMeetingListener]
     */
    fun deleteMeeting(jsonObject: JSONObject, listener: OnDeleteMeetingListener)

    /**
     * This method is used to Start Screen Sharing
     * @param listener [OnScreenSharingListener]
     */
    fun startScreenSharing(listener: OnScreenSharingListener)

    /**
     * This method is used to Stop Screen Sharing
     */
    fun stopScreenSharing()

    /**
     * This method is required when app is in background to notify sdk ringing is happening.
     * This must be called before getting call connected event
     */
    fun notifyRinging()

    /**
     * This method is used to time out the incoming call
     */
    fun timeOutIncomingCall()

    /**
     * This method is used to get notified when some other user added in ongoing call
     * @param listener  [OnMemberAddedOnCallListener]
     */
    fun setOnMemberAddedOnCallListener(listener: OnMemberAddedOnCallListener)

    /**
     * This method is used to get incoming call event listener
     * @param listener [OnIncomingCallEventListener]
     */
    fun setOnIncomingCallEventListener(listener: OnIncomingCallEventListener)

    /**
     * This method is used call event listener
     * @param listener [OnCallEventListener]
     */
    fun setCallEventListener(listener: OnCallEventListener)

    /**
     * This method is used to get call hangup event listener
     * @param listener [CallHangupEventListener]
     */
    fun setCallHangupEventListener(listener: CallHangupEventListener)

    /**
     * This method is used to get listener when an user stopped the video/audio during a call
     * @param listener [MediaToggleEventListener]
     */
    fun setMediaToggleEventListener(listener: MediaToggleEventListener)

    /**
     * This method is used to get notification if incoming call is aborted
     * @param listener [OnIncomingCallAbortedListener]
     */
    fun setOnIncomingCallAbortedListener(listener: OnIncomingCallAbortedListener)

    /**
     * This method is used to get scheduled call events listener inside sdk
     * @param listener [OnScheduleCallEventsListener]
     */
    fun setOnScheduleCallEventsListener(listener: OnScheduleCallEventsListener)

}

package com.telretia.sdk.api

import android.content.Intent
import com.telretia.sdk.body.MeetingBody
import com.telretia.sdk.enums.RoleType
import com.telretia.sdk.iconference.RemoteStream
import com.telretia.sdk.listener.OnEndMeetingListener
import com.telretia.sdk.listener.OnHostedMeetingListener
import com.telretia.sdk.listener.OnInitMeetingListener
import com.telretia.sdk.listener.OnLeaveMeetingListener
import com.telretia.sdk.listener.OnMeetingCallback
import com.telretia.sdk.listener.OnPublishStreamListener
import com.telretia.sdk.listener.OnStartCallRecordingListener
import com.telretia.sdk.listener.OnStopCallRecordingListener
import com.telretia.sdk.listener.OnSubscribeStreamListener
import com.telretia.sdk.model.MeetingParams
import com.telretia.sdk.view.TelretiaVideoView
import java.util.ArrayList

/**
 * This TelretiaMeetingmanager interface provides functionality of Meeting
 */
interface TelretiaMeetingManager {

    /**
     * This method is used for initializing Meeting
     * @param meetingParams [MeetingParams]
     * @param listener [OnInitMeetingListener]
     */
    fun joinMeeting(meetingParams: MeetingParams, listener: OnInitMeetingListener)

    /**
     * This method is used for setting meeting listener for host
     * @param listener [OnHostedMeetingListener]
     */
    fun setMeetingListener(listener: OnHostedMeetingListener)

    /**
     * This method is used for get all remote stream
     */
    fun getAllRemoteStream(): ArrayList<RemoteStream>

    /**
     * This method is used for attaching camera stream to video view
     * @param videoView [com.telretia.sdk.view.TelretiaVideoView]
     */
    fun attachLocalCameraStream(videoView: TelretiaVideoView)

    /**
     * This method is used for detaching camera stream to video view
     * @param videoView [com.telretia.sdk.view.TelretiaVideoView]
     */
    fun detachLocalCameraStream(videoView: TelretiaVideoView)

    /**
     * This method is used for attaching local screen stream to video view
     * @param videoView [com.telretia.sdk.view.TelretiaVideoView]
     */
    fun attachLocalScreenStream(videoView: TelretiaVideoView)

    /**
     * This method is used for detaching local screen stream to video view
     * @param videoView [com.telretia.sdk.view.TelretiaVideoView]
     */
    fun detachLocalScreenStream(videoView: TelretiaVideoView)

    /**
     * This method is used for attaching remote stream
     * @param videoView [com.telretia.sdk.view.TelretiaVideoView]
     * @param stream [RemoteStream]
     */
    fun attachRemoteStream(videoView: TelretiaVideoView, stream: RemoteStream): Boolean

    /**
     * This method is used for detaching remote stream to video view
     * @param videoView [com.telretia.sdk.view.TelretiaVideoView]
     * @param stream [RemoteStream]
     */
    fun detachRemoteStream(videoView: TelretiaVideoView, stream: RemoteStream)

    /**
     * This method is used for subscribe to remote stream
     * @param videoView [com.telretia.sdk.view.TelretiaVideoView]
     * @param stream [RemoteStream]
     * @param listener [OnSubscribeStreamListener]
     */
    fun subscribeRemoteStream(videoView: TelretiaVideoView, stream: RemoteStream, listener: OnSubscribeStreamListener)

    /**
     * This method is used for switching camera between front and back
     */
    fun switchCamera()

    /**
     * This method is used for making audio, video on and off
     * @param isAudioEnabled true if need to enable audio stream otherwise false
     * @param isVideoEnabled true if need to enable camera stream otherwise false
     */
    fun setMediaEnabled(isAudioEnabled: Boolean, isVideoEnabled: Boolean)

    /**
     * This method is used for publishing local steam
     * @param roleType [RoleType]
     * @param listener [OnPublishStreamListener]
     */
    fun publishCameraStream(roleType: RoleType, listener: OnPublishStreamListener)

    /**
     * This method is used for unpublish camera stream
     */
    fun unpublishCameraStream()

    /**
     * This method is used for publishing local screen steam
     * @param data Data returned from MediaProjection callback onActivityResult method
     * @param roleType [RoleType]
     * @param listener [OnPublishStreamListener]
     */
    fun publishScreenStream(data: Intent, roleType: RoleType, listener: OnPublishStreamListener)

    /**
     * This method is used for unpublish screen stream
     */
    fun unpublishScreenStream()

    /**
     * This method is used for update presenter status
     * @param body [MeetingBody.CallPresenterBody]
     * @param roleType [RoleType]
     * @param listener [OnMeetingCallback]
     */
    fun updatePresenterStatus(body: MeetingBody.CallPresenterBody, roleType: RoleType, listener: OnMeetingCallback)

    /**
     * This method is used for start recording of ongoing meeting
     * @param roleType [RoleType]
     * @param senderUserId
     * @param mongoId current logged in user mongo id
     * @param listener [OnStartCallRecordingListener]
     */
    fun startCallRecording(roleType: RoleType, senderUserId: String?, mongoId: String?, listener: OnStartCallRecordingListener)

    /**
     * This method is used for stop recording of ongoing meeting
     * @param recordingId
     * @param mongoId
     * @param listener [OnStopCallRecordingListener]
     */
    fun stopCallRecording(recordingId: String, mongoId: String?, listener: OnStopCallRecordingListener)

    /**
     * This method is used for start screen recording for ongoing meeting
     * @param roleType [RoleType]
     * @param senderUserId
     * @param mongoId current logged in user mongo id
     * @param listener [OnStartCallRecordingListener]
     */
    fun startScreenRecording(roleType: RoleType, senderUserId: String?, mongoId: String?, listener: OnStartCallRecordingListener)

    /**
     * This method is used for stop screen recording of ongoing meeting
     * @param recordingId
     * @param mongoId
     * @param listener [OnStopCallRecordingListener]
     */
    fun stopScreenRecording(recordingId: String, mongoId: String?, listener: OnStopCallRecordingListener)

    /**
     * This method is used for registering in a meeting
     * @param registerMeetingBody [MeetingBody.RegisterMeetingBody]
     * @param listener [OnMeetingCallback]
     */
    fun registerInMeeting(registerMeetingBody: MeetingBody.RegisterMeetingBody, listener: OnMeetingCallback)

    /**
     * This method is used for host a new meeting
     * @param hostMeetingBody [MeetingBody.HostMeetingBody]
     * @param listener [OnMeetingCallback]
     */
    fun hostMeeting(hostMeetingBody: MeetingBody.HostMeetingBody, listener: OnMeetingCallback)

    /**
     * This method is used for edit existing meeting
     * @param body [MeetingBody.EditMeetingBody]
     * @param listener [OnMeetingCallback]
     */
    fun editMeeting(body: MeetingBody.EditMeetingBody, listener: OnMeetingCallback)

    /**
     * This method is used for delete existing meeting
     * @param meetingTokenId Meeting token
     * @param listener [OnMeetingCallback]
     */
    fun deleteMeeting(meetingTokenId: String, listener: OnMeetingCallback)

    /**
     * This method is used for give admin rights to user
     * @param body [MeetingBody.CallAdminBody]
     * @param listener [OnMeetingCallback]
     */
    fun makeOrRevokeAdmin(body: MeetingBody.CallAdminBody, listener: OnMeetingCallback)

    /**
     * This method is used for end ongoing meeting
     * @param listener [OnEndMeetingListener]
     */
    fun endMeeting(listener: OnEndMeetingListener)

    /**
     * This method is used for remove participant from ongoing meeting
     * @param body [MeetingBody.DropParticipantBody]
     * @param listener [OnMeetingCallback]
     */
    fun dropParticipant(body: MeetingBody.DropParticipantBody, listener: OnMeetingCallback)

    /**
     * This method is used for leave ongoing meeting
     * @param listener [OnLeaveMeetingListener]
     */
    fun leaveMeeting(listener: OnLeaveMeetingListener)

    /**
     * This method is used for raise hand in ongoing meeting
     * @param body [MeetingBody.HandRaiseBody]
     * @param listener [OnMeetingCallback]
     */
    fun toggleHandRaise(body: MeetingBody.HandRaiseBody, listener: OnMeetingCallback)

    /**
     * This method is used for fetch active meetings
     * @param listener [OnMeetingCallback]
     */
    fun fetchActiveMeetings(listener: OnMeetingCallback)

    /**
     * This method is used for fetch active participants in ongoing meeting
     * @param listener [OnMeetingCallback]
     */
    fun fetchActiveParticipantsList(listener: OnMeetingCallback)

    /**
     * This method is used for mute unmute participants in meeting
     * @param body [MeetingBody.MuteUnmuteBody]
     * @param listener [OnMeetingCallback]
     */
    fun toggleParticipantAudio(body: MeetingBody.MuteUnmuteBody, listener: OnMeetingCallback)
}

/*
 * Runs one meeting session on top of the conference client. It checks the join parameters, then
 * builds the shared rendering context, conference client, audio routing and local camera stream
 * once, and joins with the meeting token. Publish, subscribe and unpublish work is queued on a
 * single background thread, while REST calls go through Retrofit and report back through the
 * caller's listener. Socket and conference events are passed on to every registered
 * OnHostedMeetingListener. The fields meetingParams, publication, screenPublication and
 * listenerList are shared by all these paths, so joinMeeting must run first, and cleanResources
 * (posted to the main thread) tears everything down so the next join starts from scratch.
 */
package com.telretia.sdk.api_impl

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.telretia.sdk.R
import com.telretia.sdk.Telretia
import com.telretia.sdk.api.TelretiaMeetingManager
import com.telretia.sdk.body.MeetingBody
import com.telretia.sdk.comm.TelretiaMeetingCommListener
import com.telretia.sdk.enums.MeetingType
import com.telretia.sdk.enums.RoleType
import com.telretia.sdk.ibase.AudioEncodingParameters
import com.telretia.sdk.ibase.ContextInitialization
import com.telretia.sdk.ibase.LocalStream
import com.telretia.sdk.ibase.MediaCodecs
import com.telretia.sdk.ibase.MediaConstraints
import com.telretia.sdk.ibase.Stream
import com.telretia.sdk.ibase.VideoEncodingParameters
import com.telretia.sdk.icapturer.OwtScreenCapturer
import com.telretia.sdk.icapturer.OwtVideoCapturer
import com.telretia.sdk.iconference.ConferenceClient
import com.telretia.sdk.iconference.ConferenceClientConfiguration
import com.telretia.sdk.iconference.ConferenceInfo
import com.telretia.sdk.iconference.Participant
import com.telretia.sdk.iconference.Publication
import com.telretia.sdk.iconference.PublishOptions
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
import com.telretia.sdk.meet_class.StreamSubscription
import com.telretia.sdk.model.MeetingParams
import com.telretia.sdk.model.start_recording.StartCallRecording
import com.telretia.sdk.model.start_screen_recording.StartScreenRecording
import com.telretia.sdk.model.stop_recording.StopCallRecording
import com.telretia.sdk.retrofit.Body
import com.telretia.sdk.retrofit.RetrofitHelper
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.utils.AppRTCAudioManager
import com.telretia.sdk.utils.L
import com.telretia.sdk.utils.Utils
import com.telretia.sdk.utils.log
import com.telretia.sdk.view.TelretiaVideoView
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.RendererCommon
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * The constructor is private, so instances come only from newInstance in the companion. The class
 * is also the conference observer and ICE listener that it hands to its own ConferenceClient.
 */
class TelretiaMeeting private constructor(): TelretiaMeetingManager, TelretiaMeetingCommListener,
    ConferenceClient.ConferenceClientObserver, ConferenceClient.OwtIceConnectionStateListener {

    /**
     * Declared lateinit, so reading it before it is assigned throws
     * UninitializedPropertyAccessException. The camera attach and detach methods call
     * ensureInitialized before touching it.
     */
    internal lateinit var localStream: LocalStream
    /**
     * Also acts as the setup marker. joinMeeting builds the rendering context, conference client,
     * audio manager and local stream only while this is null, and cleanResources releases and
     * nulls it so the next join rebuilds all of them. Every video view is initialised with its
     * context.
     */
    private var rootEglBase: EglBase? = null
    /**
     * Read by ensureInitialized, which guards most camera and stream methods. cleanResources sets
     * it back to false.
     */
    internal var isInitDone = false
    /**
     * Assigned in joinMeeting only after every required field has passed validation. Methods that
     * read callId or roomId from it throw UninitializedPropertyAccessException if joinMeeting has
     * not run yet.
     */
    internal lateinit var meetingParams: MeetingParams
    /**
     * Created once per setup and registered as observer. A null value makes the leave paths skip
     * both leave() and the cleanup post, because null == false is false.
     */
    internal var conferenceClient: ConferenceClient? = null
    /**
     * Set to null by unpublishCameraStream and cleanResources. startCallRecording refuses to start
     * while it is null.
     */
    internal var publication: Publication? = null
    /**
     * startScreenRecording refuses to start while this is null. unpublishScreenStream stops it and
     * clears it.
     */
    internal var screenPublication: Publication? = null
    internal var screenStream: LocalStream? = null
    internal var screenCapturer: OwtScreenCapturer? = null
    internal var conferenceInfo: ConferenceInfo? = null
    private var audioManager: AppRTCAudioManager? = null
    /**
     * Checked by ensureScreenSharingOn. It is reset to false at the end of the unpublish task and
     * in cleanResources.
     */
    internal var isScreenSharingOn = false
    internal var meetingLeaveListener: OnLeaveMeetingListener? = null
    internal var meetingEndListener: OnEndMeetingListener? = null
    /**
     * Set true when a start-recording response succeeds, and false on a successful stop or on a
     * relayed "stopped" event. Its value is sent with every active-speaker update.
     */
    internal var isRecordingStarted = false
    private var recordingId: String? = null
    /**
     * Overwritten from start-recording responses and from relayed "started" events that carry a
     * mongoId. It is sent with active-speaker updates.
     */
    internal lateinit var mongoId: String
    /**
     * A single worker runs tasks one at a time in submission order. The local stream setup queued
     * by joinMeeting therefore runs before any publish, subscribe or unpublish task submitted
     * after it.
     */
    private var executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * attachRemoteStream looks up entries here by streamId. cleanResources stops every entry and
     * then empties the list.
     */
    internal val subscriptionList = ArrayList<StreamSubscription>()
    /**
     * setMeetingListener appends without checking for duplicates, so a listener added twice gets
     * every callback twice. cleanResources empties the list, so listeners must be registered again
     * for the next meeting.
     */
    internal val listenerList = ArrayList<OnHostedMeetingListener>()

    internal var capturer: OwtVideoCapturer? = null

    /**
     * Filled from the subPresRes width and height in a successful registerInMeeting response. Both
     * fall back to 0 when those nested objects are absent.
     */
    internal var subPresenterWidth = 0
    internal var subPresenterHeight = 0
    /**
     * Created lazily by startStatsTimer. stopStatsTimer cancels it and sets it back to null.
     */
    internal var statsTimer: Timer? = null
    internal var statsTimerTask: StatsTimerTask? = null

    /**
     * Gives the lateinit mongoId a value at construction, so sendActiveSpeakerSocket can read it
     * before any recording has started without throwing.
     */
    init {
        mongoId = ""
    }

    /**
     * The five required fields are checked in order, and the first empty one throws
     * IllegalArgumentException. For example, with both callId and token empty, the message is
     * "callId is invalid". Setup happens only when rootEglBase is null, but join is called on
     * every invocation.
     */
    override fun joinMeeting(meetingParams: MeetingParams, listener: OnInitMeetingListener) {
        if (meetingParams.callId.isEmpty()) {
            throw IllegalArgumentException("callId is invalid")
        }

        if (meetingParams.icsCallResourceId.isEmpty()) {
            throw IllegalArgumentException("icsCallResourceId is invalid")
        }

        if (meetingParams.userId.isEmpty()) {
            throw IllegalArgumentException("userId is invalid")
        }

        if (meetingParams.token.isEmpty()) {
            throw IllegalArgumentException("token is invalid")
        }

        if (meetingParams.roomId.isEmpty()) {
            throw IllegalArgumentException("roomId is invalid")
        }

        // Stored before setup and join, because the queued setup task and the join callback both
        // read these parameters.
        this.meetingParams = meetingParams

        // do initialization here
        if (rootEglBase == null) {
            // One context is created and passed for both hardware-acceleration arguments, so local
            // and remote video share it. initVideoView reuses the same context for every view.
            rootEglBase = EglBase.create()

            // init ContextInitialization
            ContextInitialization.create()
                .setApplicationContext(Telretia.instance.context)
                .setVideoHardwareAccelerationOptions(
                    rootEglBase?.eglBaseContext,
                    rootEglBase?.eglBaseContext
                )
                .initialize()

            // create conferenceClient
            val configuration = ConferenceClientConfiguration.builder().build()
            // This object is passed to the constructor as the ICE connection listener. addObserver
            // then registers it for conference events such as onStreamAdded and
            // onServerDisconnected, and cleanResources removes that observer.
            conferenceClient = ConferenceClient(configuration, this)
            conferenceClient?.addObserver(this)

            // start & initialize audio manager
            audioManager = AppRTCAudioManager.create(Telretia.instance.context)
            // After init the wired headset is kept if it is the selected device; any other
            // selection is switched to speakerphone. For example, with no headset plugged in,
            // audio goes to the speaker.
            audioManager?.let {
                it.init()

                if (it.selectedAudioDevice == AppRTCAudioManager.AudioDevice.WIRED_HEADSET) {
                    it.setAudioDevice(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)
                } else {
                    it.setAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
                }
            }

            // create local stream
            executor.execute(LocalStreamSetup(this))
        }

        // call join meeting api
        SocketImpl.getInstance().sendCallEventLog("Join meeting started.", this.meetingParams.callId)
        // The local stream setup was only queued on the executor, so this join is sent without
        // waiting for it. The outcome reaches the caller's listener through JoinMeetingCallback.
        conferenceClient?.join(
            this.meetingParams.token, JoinMeetingCallback(this, listener)
        )
    }

    /**
     * Throws IllegalStateException before initialisation. The view is released and re-initialised
     * with the shared context before the local stream is attached.
     */
    override fun attachLocalCameraStream(videoView: TelretiaVideoView) {
        ensureInitialized()
        initVideoView(videoView)
        localStream.attach(videoView)
    }

    /**
     * Requires isScreenSharingOn. If screenStream is null the view is initialised but nothing is
     * attached to it.
     */
    override fun attachLocalScreenStream(videoView: TelretiaVideoView) {
        ensureScreenSharingOn()
        initVideoView(videoView)
        screenStream?.attach(videoView)
    }

    /**
     * Only detaches; the view is not released here.
     */
    override fun detachLocalCameraStream(videoView: TelretiaVideoView) {
        ensureInitialized()
        localStream.detach(videoView)
    }

    override fun detachLocalScreenStream(videoView: TelretiaVideoView) {
        ensureScreenSharingOn()
        screenStream?.detach(videoView)
    }

    /**
     * The subscription runs on the executor, after any task queued earlier, and its outcome
     * reaches the listener through SubscribeStreamTask.
     */
    override fun subscribeRemoteStream(
        videoView: TelretiaVideoView,
        stream: RemoteStream,
        listener: OnSubscribeStreamListener
    ) {
        ensureInitialized()
        executor.execute(SubscribeStreamTask(this, stream, videoView, listener))
    }

    /**
     * Attaches only when subscriptionList already holds an entry with the stream's id. Otherwise
     * every listener gets onError and the method returns false. A true result means the attach was
     * posted to the main thread, not that it has already happened.
     */
    override fun attachRemoteStream(videoView: TelretiaVideoView, stream: RemoteStream): Boolean {
        val subscription = subscriptionList.find { it.streamId == stream.id() }
        subscription?.let {
            attachStreamToView(videoView, stream)
            return true
        } ?: run {
            listenerList.forEach {
                it?.onError("The stream is not subscribed yet!")
            }
            return false
        }
    }

    /**
     * Audio-only streams were never attached to a view, so only streams with video are detached.
     */
    override fun detachRemoteStream(videoView: TelretiaVideoView, stream: RemoteStream) {
        ensureInitialized()
        if (stream.hasVideo()) {
            stream.detach(videoView)
        }
    }

    /**
     * Queued behind any earlier executor work, such as the local stream setup from joinMeeting.
     */
    override fun publishCameraStream(roleType: RoleType, listener: OnPublishStreamListener) {
        ensureInitialized()
        executor.execute(CameraPublishTask(this, roleType, listener))
    }

    override fun publishScreenStream(
        data: Intent,
        roleType: RoleType,
        listener: OnPublishStreamListener
    ) {
        // The capturer and stream are built on the caller's thread at a fixed 1280 by 720. Only
        // the publish step is queued on the executor.
        screenCapturer = OwtScreenCapturer(data, 1280, 720)

        screenStream = LocalStream(
            screenCapturer, MediaConstraints.AudioTrackConstraints()
        )

        // These attributes travel with the stream. onStreamAdded compares the userId attribute
        // with the session user id to drop the user's own streams. Note that userName is filled
        // from the session email.
        val map = HashMap<String, String>()
        map[USER_ID] = AppSession.instance.data.userId
        map[ROLE] = roleType.type
        map[USER_NAME] = AppSession.instance.data.userEmail
        map[STREAM_TYPE] = "screen"

        screenStream?.attributes = map
        // The screen stream carries video only, although an audio track constraint was passed in
        // when it was created.
        screenStream?.disableAudio()

        val videoVP8Parameters =
            VideoEncodingParameters(MediaCodecs.VideoCodec.VP8)
        val videoVP9Parameters =
            VideoEncodingParameters(MediaCodecs.VideoCodec.VP9)

        // VP9 parameters are added before VP8. An Opus audio parameter is still included even
        // though the stream's audio is disabled.
        val publishOptions = PublishOptions.builder()
            .addVideoParameter(videoVP9Parameters)
            .addVideoParameter(videoVP8Parameters)
            .addAudioParameter(AudioEncodingParameters(MediaCodecs.AudioCodec.OPUS))
            .build()

        executor.execute(ScreenPublishTask(this, publishOptions, listener))
    }

    /**
     * Does nothing when no capturer has been assigned.
     */
    override fun switchCamera() {
        ensureInitialized()
        capturer?.switchCamera()
    }

    /**
     * No duplicate check is made. Registrations last until cleanResources clears the list.
     */
    override fun setMeetingListener(listener: OnHostedMeetingListener) {
        listenerList.add(listener)
    }

    /**
     * Because it runs on the executor, it stops the publication created by a publish task queued
     * earlier. Clearing the field makes any later startCallRecording fail straight away.
     */
    override fun unpublishCameraStream() {
        ensureInitialized()
        executor.execute {
            kotlin.run {
                publication?.stop()
                publication = null
            }
        }
    }

    /**
     * The flag check runs on the caller's thread, but the teardown runs on the executor in this
     * order: stop the publication, stop and dispose the capturer, dispose the stream, announce
     * sharing off over the socket, and finally clear isScreenSharingOn.
     */
    override fun unpublishScreenStream() {
        ensureScreenSharingOn()
        executor.execute {
            kotlin.run {
                screenPublication?.stop()
                screenPublication = null

                screenCapturer?.stopCapture()
                screenCapturer?.dispose()
                screenCapturer = null

                screenStream?.dispose()
                screenStream = null

                sendScreenSharingSocket(false)
                isScreenSharingOn = false
            }
        }
    }

    /**
     * The listener is kept in meetingLeaveListener. When online, the hang-up API is called with
     * three false flags, and both its success and failure branches run the same teardown. When
     * offline, the API call is skipped and the teardown runs immediately.
     */
    override fun leaveMeeting(listener: OnLeaveMeetingListener) {
        ensureInitialized()
        meetingLeaveListener = listener

        if (Utils.isInternetOn()) {
            RetrofitHelper.getAllService().hangUpIntelIcsCall(meetingParams.icsCallResourceId,
                meetingParams.callId,
                false,
                false,
                false).enqueue(
                object : Callback<Any> {
                    // The response status is not checked, so any HTTP result leads to the
                    // teardown.
                    override fun onResponse(
                        call: Call<Any>,
                        response: Response<Any>
                    ) {
                        // stop publication if publication exist
                        publication?.stop()
                        screenPublication?.stop()

                        // When leave() returns true, no cleanup is posted here;
                        // onServerDisconnected posts cleanResources when the client reports the
                        // disconnect. Only a false return posts cleanup directly on the main
                        // thread.
                        if (conferenceClient?.leave() == false) {
                            Handler(Looper.getMainLooper()).post(
                                Runnable {
                                    cleanResources()
                                }
                            )
                        }
                    }

                    override fun onFailure(
                        call: Call<Any>,
                        t: Throwable
                    ) {
                        // stop publication if publication exist
                        publication?.stop()
                        screenPublication?.stop()

                        if (conferenceClient?.leave() == false) {
                            Handler(Looper.getMainLooper()).post(
                                Runnable {
                                    cleanResources()
                                }
                            )
                        }
                    }
                })
        } else {
            // stop publication if publication exist
            publication?.stop()
            screenPublication?.stop()

            if (conferenceClient?.leave() == false) {
                Handler(Looper.getMainLooper()).post(
                    Runnable {
                        cleanResources()
                    }
                )
            }
        }
    }

    /**
     * The listener is kept in meetingEndListener. When online, the end API is called with the
     * meeting token id, and both callback branches then run the same teardown as leaveMeeting.
     */
    override fun endMeeting(listener: OnEndMeetingListener) {
        ensureInitialized()
        meetingEndListener = listener

        if (Utils.isInternetOn()) {
            val body = MeetingBody.EndMeetingBody()
            body.meetingTokenId = meetingParams.meetingTokenId
            RetrofitHelper.getAllService().endMeeting(body)
                .enqueue(
                    object : Callback<Any> {
                        override fun onResponse(
                            call: Call<Any>,
                            response: Response<Any>
                        ) {
                            // stop publication if publication exist
                            publication?.stop()
                            screenPublication?.stop()

                            if (conferenceClient?.leave() == false) {
                                Handler(Looper.getMainLooper()).post(
                                    Runnable {
                                        cleanResources()
                                    }
                                )
                            }
                        }

                        override fun onFailure(
                            call: Call<Any>,
                            t: Throwable
                        ) {
                            // stop publication if publication exist
                            publication?.stop()
                            screenPublication?.stop()

                            if (conferenceClient?.leave() == false) {
                                Handler(Looper.getMainLooper()).post(
                                    Runnable {
                                        cleanResources()
                                    }
                                )
                            }
                        }
                    }
                )
        } else {
            // Unlike leaveMeeting, the offline path only reports the no-internet error.
            // Publications keep running and the client stays in the conference.
            meetingEndListener?.onEndMeetingError(
                Telretia.instance.context
                    .getString(R.string.common_no_internet)
            )
        }
    }

    /**
     * The local audio and video tracks change immediately, before the server is told. There is no
     * ensureInitialized call, so this throws if localStream or meetingParams has not been
     * assigned. The server's reply is handled by UpdateParticipantStatusCallback.
     */
    override fun setMediaEnabled(isAudioEnabled: Boolean, isVideoEnabled: Boolean) {
        if (isAudioEnabled) {
            localStream.enableAudio()
        } else {
            localStream.disableAudio()
        }

        if (isVideoEnabled) {
            localStream.enableVideo()
        } else {
            localStream.disableVideo()
        }

        val userId = meetingParams.userId
        RetrofitHelper.getAllService().updateParticipantStatus(
            userId, meetingParams.callId, isAudioEnabled, isVideoEnabled
        ).enqueue(UpdateParticipantStatusCallback(this))
    }

    /**
     * Returns a new list filtered from the remote streams in conferenceInfo; a null conferenceInfo
     * gives an empty list. Conference meetings keep mixed and screen-cast streams. Other meeting
     * types keep camera streams, screen-cast streams and any remaining stream whose audio comes
     * from the mic. For example, in training, a stream with MIXED video and MIC audio falls
     * through to the mic branch and is kept.
     */
    override fun getAllRemoteStream(): ArrayList<RemoteStream> {
        ensureInitialized()
        val data = conferenceInfo?.remoteStreams

        val streams = ArrayList<RemoteStream>()

        data?.forEach {
            // check if meeting is conference
            if (meetingParams.meetingType == MeetingType.CONFERENCE) {
                // take mixed stream for conference
                if (it.streamSourceInfo.videoSourceInfo == Stream.StreamSourceInfo.VideoSourceInfo.MIXED) {
                    streams.add(it)
                } else if (it.streamSourceInfo.videoSourceInfo == Stream.StreamSourceInfo.VideoSourceInfo.SCREEN_CAST) {
                    // screen share is taken as well
                    streams.add(it)
                }
            } else {// else training workflow will be applied
                // take camera and screen both
                if (it.streamSourceInfo.videoSourceInfo == Stream.StreamSourceInfo.VideoSourceInfo.CAMERA) {
                    streams.add(it)
                } else if (it.streamSourceInfo.videoSourceInfo == Stream.StreamSourceInfo.VideoSourceInfo.SCREEN_CAST) {
                    streams.add(it)
                } else if (it.streamSourceInfo.audioSourceInfo == Stream.StreamSourceInfo.AudioSourceInfo.MIC) {
                    // if mic stream exist add it also
                    streams.add(it)
                }
            }
        }

        return streams
    }

    /**
     * Releasing first lets a view that was used for another stream be initialised again. It is
     * then bound to the shared context, with the hardware scaler on and balanced aspect scaling.
     */
    private fun initVideoView(view: TelretiaVideoView) {
        // reset the video view
        view.release()

        view.init(rootEglBase?.eglBaseContext, null)
        view.setEnableHardwareScaler(true)
        view.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED)
    }

    /**
     * Thrown synchronously on the caller's thread, except inside attachStreamToView, where the
     * check runs in the posted main-thread task.
     */
    private fun ensureInitialized() {
        if (!isInitDone) {
            throw IllegalStateException(
                "Please call initMeeting(MeetingParams, OnInitMeetingListener) " +
                        "before calling this function"
            )
        }
    }

    /**
     * Guards the screen attach, detach and unpublish methods. It relies only on the flag, not on
     * screenStream being non-null.
     */
    private fun ensureScreenSharingOn() {
        if (!isScreenSharingOn) {
            throw IllegalStateException(
                "Please call publishScreenStream(Intent, OnPublishStreamListener) " +
                        "before calling this function"
            )
        }
    }

    /**
     * These are the attribute keys written onto the screen stream. USER_ID is also read back from
     * remote streams in onStreamAdded.
     */
    companion object {
        private const val USER_ID = "userId"
        private const val ROLE = "role"
        private const val USER_NAME = "userName"
        private const val STREAM_TYPE = "streamType"

        /**
         * The only way to construct this class, because the constructor is private.
         */
        internal fun newInstance(): TelretiaMeeting {
            return TelretiaMeeting()
        }
    }

    /**
     * All the work is posted to the main looper, so a failing initialisation check surfaces there
     * rather than to the caller. A stream without video gets a freshly initialised view but no
     * attachment.
     */
    internal fun attachStreamToView(view: TelretiaVideoView, stream: RemoteStream) {
        Handler(Looper.getMainLooper()).post(
            Runnable {
                ensureInitialized()
                initVideoView(view)
                if (stream.hasVideo()) {
                    stream.attach(view)
                }
            }
        )
    }

    /**
     * For training meetings, every stream except MIXED video is reported. For conferences, only
     * SCREEN_CAST is reported, and mixed streams are found through getAllRemoteStream instead. A
     * null streamSourceInfo passes the training check but fails the conference check. The user's
     * own streams are skipped by a case-insensitive userId comparison. A stream with no userId
     * attribute compares as unequal and is therefore reported.
     */
    override fun onStreamAdded(stream: RemoteStream?) {
        stream?.let {
            // check if the meeting workflow is training
            if (meetingParams.meetingType == MeetingType.TRAINING) {
                // the mixed stream is not reported in training
                val sourceInfo = stream.streamSourceInfo
                if (sourceInfo?.videoSourceInfo != Stream.StreamSourceInfo.VideoSourceInfo.MIXED) {
                    // check is stream created by the current user itself?
                    // if yes, then no need to show that stream
                    if (!stream.attributes[USER_ID].equals(AppSession.instance.data.userId, ignoreCase = true)) {
                        // Listeners are invoked on the main thread, unlike the socket event
                        // handlers further down.
                        Handler(Looper.getMainLooper()).post(
                            Runnable {
                                // for each listener set onStreamAdded callback
                                listenerList.forEach { listener ->
                                    listener?.onStreamAdded(stream)
                                }
                            }
                        )
                    }
                }
            } else { // else it must be a conference call
                // check is stream is screen sharing
                val sourceInfo = stream.streamSourceInfo
                if (sourceInfo?.videoSourceInfo == Stream.StreamSourceInfo.VideoSourceInfo.SCREEN_CAST) {
                    // check is stream created by the current user itself?
                    // if yes, then no need to show that stream
                    if (!stream.attributes[USER_ID].equals(AppSession.instance.data.userId, ignoreCase = true)) {
                        Handler(Looper.getMainLooper()).post(
                            Runnable {
                                // for each listener set onStreamAdded callback
                                listenerList.forEach { listener ->
                                    listener?.onStreamAdded(stream)
                                }
                            }
                        )
                    }
                }
            }
        }
    }

    /**
     * Posting to the main looper makes cleanup run on the same thread as the other cleanup posts
     * and as the view work.
     */
    override fun onServerDisconnected() {
        Handler(Looper.getMainLooper()).post(
            Runnable {
                cleanResources()
            }
        )
    }

    /**
     * Does not read meetingParams, so it can be called before joinMeeting. The reply goes through
     * HostMeetingCallback.
     */
    override fun hostMeeting(hostMeetingBody: MeetingBody.HostMeetingBody, listener: OnMeetingCallback) {
        RetrofitHelper.getAllService().hostMeeting(hostMeetingBody)
            .enqueue(HostMeetingCallback(listener))
    }

    /**
     * Does not read meetingParams. The response body is converted to a JSON string with Gson and
     * then parsed with org.json. A status of "success" in any letter case counts as success.
     * getString throws JSONException when status is missing, and that read is outside the try
     * block.
     */
    override fun registerInMeeting(
        registerMeetingBody: MeetingBody.RegisterMeetingBody,
        listener: OnMeetingCallback
    ) {
        RetrofitHelper.getAllService().registerInMeeting(registerMeetingBody)
            .enqueue(
                object : Callback<Any> {
                    override fun onResponse(
                        call: Call<Any>,
                        response: Response<Any>
                    ) {
                        if (response.isSuccessful) {
                            val json = Gson().toJson(response.body())
                            val data = JSONObject(json)
                            if (data.getString("status").equals("success", ignoreCase = true)
                            ) {
                                try {
                                    // A missing result, mediaInfo, res or subPresRes object throws
                                    // and lands in the catch, which sets both dimensions to 0. A
                                    // missing width or height key alone yields 0 through optInt.
                                    subPresenterWidth = data.getJSONObject("result")
                                        .getJSONObject("mediaInfo")
                                        .getJSONObject("res")
                                        .getJSONObject("subPresRes")
                                        .optInt("width", 0)

                                    subPresenterHeight = data.getJSONObject("result")
                                        .getJSONObject("mediaInfo")
                                        .getJSONObject("res")
                                        .getJSONObject("subPresRes")
                                        .optInt("height", 0)

                                } catch (e: Exception) {
                                    e.printStackTrace()

                                    subPresenterWidth = 0
                                    subPresenterHeight = 0
                                }

                                // The listener gets the whole response, even when the dimensions
                                // fell back to 0.
                                listener.onSuccess(data)
                            } else {
                                listener.onError(data.getString("message"))
                            }
                        } else {
                            // Non-2xx responses pass on their JSON error body. An empty or
                            // non-JSON body reports the common error message.
                            val data = try { JSONObject(response.errorBody()?.string() as String) } catch (e: Exception) { null }
                            listener.onError(data?.toString() ?: Telretia.instance.context.getString(R.string.common_error_message))
                        }
                    }

                    // Transport failures report only the generic error string; the throwable is
                    // not passed on.
                    override fun onFailure(
                        call: Call<Any>,
                        t: Throwable
                    ) {
                        listener.onError(
                            Telretia.instance.context
                                .getString(R.string.common_error_message))
                    }
                }
            )
    }

    /**
     * Independent of meetingParams, so it can run before joining. The result goes through
     * FetchActiveMeetingsCallback.
     */
    override fun fetchActiveMeetings(listener: OnMeetingCallback) {
        RetrofitHelper.getAllService().getAllMeeting()
            .enqueue(FetchActiveMeetingsCallback(listener))
    }

    /**
     * Overwrites the caller's callId and userId with the current meeting's values before sending,
     * so any values the caller set are ignored.
     */
    override fun toggleParticipantAudio(
        body: MeetingBody.MuteUnmuteBody,
        listener: OnMeetingCallback
    ) {
        body.callId = meetingParams.callId
        body.userId = meetingParams.userId
        RetrofitHelper.getAllService().toggleParticipantAudio(body)
            .enqueue(ToggleParticipantAudioCallback(listener))
    }

    /**
     * Only callId is overwritten; the other fields of the body are sent as the caller set them.
     */
    override fun dropParticipant(
        body: MeetingBody.DropParticipantBody,
        listener: OnMeetingCallback
    ) {
        body.callId = meetingParams.callId
        RetrofitHelper.getAllService().dropParticipant(body)
            .enqueue(DropParticipantCallback(listener))
    }

    /**
     * newRole is taken from roleType.type, overwriting whatever the body held.
     */
    override fun updatePresenterStatus(
        body: MeetingBody.CallPresenterBody,
        roleType: RoleType,
        listener: OnMeetingCallback
    ) {
        body.callId = meetingParams.callId
        body.newRole = roleType.type
        RetrofitHelper.getAllService().makeOrRevokePresenter(body)
            .enqueue(UpdatePresenterStatusCallback(listener))
    }

    /**
     * callId comes from the joined meeting; the rest of the body is used as given.
     */
    override fun makeOrRevokeAdmin(
        body: MeetingBody.CallAdminBody,
        listener: OnMeetingCallback
    ) {
        body.callId = meetingParams.callId
        RetrofitHelper.getAllService().makeOrRevokeAdmin(body)
            .enqueue(MakeOrRevokeAdminCallback(listener))
    }

    /**
     * Sets callId from the joined meeting before sending.
     */
    override fun toggleHandRaise(body: MeetingBody.HandRaiseBody, listener: OnMeetingCallback) {
        body.callId = meetingParams.callId
        RetrofitHelper.getAllService().toggleHandRaise(body)
            .enqueue(ToggleHandRaiseCallback(listener))
    }

    /**
     * The body is built here, and only callId is filled in.
     */
    override fun fetchActiveParticipantsList(listener: OnMeetingCallback) {
        val body = Body.ActiveParticipantBody()
        body.callId = meetingParams.callId
        RetrofitHelper.getAllService().getActiveParticipantList(body)
            .enqueue(FetchActiveParticipantsListCallback(listener))
    }

    /**
     * Fails at once, without any request, while no camera publication exists. The mongoId
     * parameter hides the field of the same name: the request uses the parameter, and the response
     * is written to the field through this@TelretiaMeeting. The settings are fixed: 1280 by 720 at
     * 30 fps, maxBitrate 2000, VP8 video, and Opus audio with 2 channels at 48000 Hz, with both
     * audio and video taken from the publication id.
     */
    override fun startCallRecording(
        roleType: RoleType,
        senderUserId: String?,
        mongoId: String?,
        listener: OnStartCallRecordingListener
    ) {
        if (publication == null) {
            listener.onStartCallRecordingFailed()
        } else {
            val body = StartCallRecording()
            body.mongoId = mongoId
            body.callId = meetingParams.callId
            body.streamId = publication?.id()
            body.streamType = "user"
            body.type = "forward"
            body.userId = AppSession.instance.data.userId
            body.userName = AppSession.instance.data.userName
            body.userRole = roleType.type.lowercase()

            body.resolution.height = 720
            body.resolution.width = 1280
            body.resolution.maxBitrate = 2000

            body.media.audio.status = "active"
            body.media.audio.source = "mic"
            body.media.audio.format.codec = "opus"
            body.media.audio.format.channelNum = 2
            body.media.audio.format.sampleRate = 48000
            body.media.audio.from = publication?.id()

            body.media.video.format.codec = "vp8"
            body.media.video.status = "active"
            body.media.video.from = publication?.id()
            body.media.video.source = "camera"
            body.media.video.parameters.framerate = 30
            body.media.video.parameters.resolution.height = 720
            body.media.video.parameters.resolution.width = 1280

            RetrofitHelper.getAllService().startCallRecording(body)
                .enqueue(
                    object : Callback<Any> {
                        override fun onResponse(
                            call: Call<Any>,
                            response: Response<Any>
                        ) {
                            if (response.isSuccessful) {
                                val json = Gson().toJson(response.body())
                                val data = JSONObject(json)
                                if (data.getString("status")
                                        .equals("success", ignoreCase = true)
                                ) {
                                    // The flag is set before mongoId is read. getString throws
                                    // JSONException when result.result.mongoId is missing, and
                                    // that read is outside the try block.
                                    isRecordingStarted = true

                                    // define mongo id
                                    this@TelretiaMeeting.mongoId = data.getJSONObject("result")
                                        .getJSONObject("result")
                                        .getString("mongoId")

                                    val pendingEventObject = JSONObject()
                                    val dataObject = JSONObject()

                                    try {
                                        dataObject.put("status", "started")
                                        dataObject.put("callId", meetingParams.callId)
                                        dataObject.put("senderUserId", meetingParams.userId)
                                        dataObject.put("mongoId", this@TelretiaMeeting.mongoId)

                                        pendingEventObject.put("room", meetingParams.roomId)
                                        pendingEventObject.put("type", "cloudRecording")
                                        pendingEventObject.put("data", dataObject)

                                        // The "started" relay goes out only when senderUserId is
                                        // null; a caller that passes a sender id gets no
                                        // broadcast.
                                        if (senderUserId == null) {
                                            SocketImpl.getInstance().sendCallRelayInfo(
                                                pendingEventObject.toString()
                                            )
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    // The listener gets the inner result object, the same object
                                    // the mongoId was read from.
                                    listener.onStartCallRecordingSuccess(
                                        data.getJSONObject("result")
                                            .getJSONObject("result")
                                    )
                                } else {
                                    listener.onStartCallRecordingFailed()
                                }
                            } else {
                                listener.onStartCallRecordingFailed()
                            }
                        }

                        override fun onFailure(
                            call: Call<Any>,
                            t: Throwable
                        ) {
                            listener.onStartCallRecordingFailed()
                        }
                    }
                )
        }
    }

    /**
     * The "stopped" relay and the upload event are sent before the stop request, so they go out
     * whether or not the request succeeds. On Android, putting a null mongoId removes the key, so
     * a null parameter sends no mongoId at all.
     */
    override fun stopCallRecording(
        recordingId: String,
        mongoId: String?,
        listener: OnStopCallRecordingListener
    ) {
        val pendingEventObject = JSONObject()
        val dataObject = JSONObject()

        try {
            dataObject.put("status", "stopped")
            dataObject.put("callId", meetingParams.callId)
            dataObject.put("mongoId", mongoId)

            pendingEventObject.put("room", meetingParams.roomId)
            pendingEventObject.put("type", "cloudRecording")
            pendingEventObject.put("data", dataObject)

            SocketImpl.getInstance().sendCallRelayInfo(pendingEventObject.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // send pending event to upload the recording to S3
        val uloadsEventObject = JSONObject()
        // These puts are outside the try block above, unlike the relay payload.
        uloadsEventObject.put("callId", meetingParams.callId)
        uloadsEventObject.put("recordingId", recordingId)
        uloadsEventObject.put("mongoId", mongoId)
        SocketImpl.getInstance().sendUploads3Event(uloadsEventObject)

        val body = StopCallRecording()
        body.callId = meetingParams.callId
        body.mongoId = mongoId
        body.recordingId = recordingId
        RetrofitHelper.getAllService().stopCallRecording(body)
            .enqueue(
                object : Callback<Any> {
                    override fun onResponse(
                        call: Call<Any>,
                        response: Response<Any>
                    ) {
                        if (response.isSuccessful) {
                            val json = Gson().toJson(response.body())
                            val data = JSONObject(json)
                            if (data.getString("status").equals("success", ignoreCase = true)
                            ) {
                                // The flag is cleared only when the server reports success;
                                // failures leave it unchanged.
                                isRecordingStarted = false
                                listener.onStopCallRecordingSuccess()
                            } else {
                                listener.onStopCallRecordingFailed()
                            }
                        } else {
                            listener.onStopCallRecordingFailed()
                        }
                    }

                    override fun onFailure(
                        call: Call<Any>,
                        t: Throwable
                    ) {
                        listener.onStopCallRecordingFailed()
                    }
                }
            )
    }

    /**
     * Fails at once while no screen publication exists. It shares the single isRecordingStarted
     * flag and the mongoId field with camera recording, so whichever start succeeds last decides
     * their values. The request has no audio and uses the screen-cast source with VP8 at 30 fps.
     */
    override fun startScreenRecording(
        roleType: RoleType,
        senderUserId: String?,
        mongoId: String?,
        listener: OnStartCallRecordingListener
    ) {
        if (screenPublication == null) {
            listener.onStartCallRecordingFailed()
        } else {
            val body = StartScreenRecording()
            body.callId = meetingParams.callId
            body.mongoId = mongoId
            body.streamId = screenPublication?.id()
            body.streamType = "screen"
            body.type = "forward"
            body.userId = AppSession.instance.data.userId
            body.userName = AppSession.instance.data.userName
            body.userRole = roleType.type.lowercase()
            body.resolution.height = 1280
            body.resolution.width = 720
            body.resolution.maxBitrate = 2000

            body.media.audio = false

            body.media.video.format.codec = "vp8"
            body.media.video.status = "active"
            body.media.video.from = screenPublication?.id()
            body.media.video.source = "screen-cast"
            body.media.video.parameters.framerate = 30
            body.media.video.parameters.resolution.height = 1280
            body.media.video.parameters.resolution.width = 720

            RetrofitHelper.getAllService().startScreenRecording(body)
                .enqueue(
                    object : Callback<Any> {
                        override fun onResponse(
                            call: Call<Any>,
                            response: Response<Any>
                        ) {
                            if (response.isSuccessful) {
                                val json = Gson().toJson(response.body())
                                val data = JSONObject(json)
                                if (data.getString("status")
                                        .equals("success", ignoreCase = true)
                                ) {
                                    isRecordingStarted = true

                                    // define mongo id
                                    this@TelretiaMeeting.mongoId = data.getJSONObject("result")
                                        .getJSONObject("result")
                                        .getString("mongoId")

                                    val pendingEventObject = JSONObject()
                                    val dataObject = JSONObject()

                                    try {
                                        dataObject.put("status", "started")
                                        dataObject.put("callId", meetingParams.callId)
                                        dataObject.put("senderUserId", meetingParams.userId)
                                        dataObject.put("mongoId", this@TelretiaMeeting.mongoId)

                                        pendingEventObject.put("room", meetingParams.roomId)
                                        pendingEventObject.put("type", "cloudRecording")
                                        pendingEventObject.put("data", dataObject)

                                        if (senderUserId == null) {
                                            SocketImpl.getInstance().sendCallRelayInfo(
                                                pendingEventObject.toString()
                                            )
                                        }
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                    }

                                    listener.onStartCallRecordingSuccess(
                                        data.getJSONObject("result")
                                            .getJSONObject("result")
                                    )
                                } else {
                                    listener.onStartCallRecordingFailed()
                                }
                            } else {
                                listener.onStartCallRecordingFailed()
                            }
                        }

                        override fun onFailure(
                            call: Call<Any>,
                            t: Throwable
                        ) {
                            listener.onStartCallRecordingFailed()
                        }
                    }
                )
        }
    }

    /**
     * Uses the same endpoint as stopCallRecording, with stopScreen set to true. Unlike that
     * method, it sends no relay and no upload event. On success it clears the shared
     * isRecordingStarted flag.
     */
    override fun stopScreenRecording(
        recordingId: String,
        mongoId: String?,
        listener: OnStopCallRecordingListener
    ) {
        val body = StopCallRecording()
        body.callId = meetingParams.callId
        body.mongoId = mongoId
        body.recordingId = recordingId
        body.stopScreen = true
        RetrofitHelper.getAllService().stopCallRecording(body)
            .enqueue(
                object : Callback<Any> {
                    override fun onResponse(
                        call: Call<Any>,
                        response: Response<Any>
                    ) {
                        if (response.isSuccessful) {
                            val json = Gson().toJson(response.body())
                            val data = JSONObject(json)
                            if (data.getString("status").equals("success", ignoreCase = true)
                            ) {
                                isRecordingStarted = false
                                listener.onStopCallRecordingSuccess()
                            } else {
                                listener.onStopCallRecordingFailed()
                            }
                        } else {
                            listener.onStopCallRecordingFailed()
                        }
                    }

                    override fun onFailure(
                        call: Call<Any>,
                        t: Throwable
                    ) {
                        listener.onStopCallRecordingFailed()
                    }
                }
            )
    }

    /**
     * Independent of meetingParams. The body is built from the given token id alone.
     */
    override fun deleteMeeting(meetingTokenId: String, listener: OnMeetingCallback) {
        val body = Body.DeleteMeetingBody()
        body.meetingTokenId = meetingTokenId
        RetrofitHelper.getAllService().deleteMeeting(body)
            .enqueue(DeleteHostedMeetingCallback(listener))
    }

    /**
     * The caller's body is sent unchanged.
     */
    override fun editMeeting(body: MeetingBody.EditMeetingBody, listener: OnMeetingCallback) {
        RetrofitHelper.getAllService().editMeeting(body)
            .enqueue(EditMeetingCallback(listener))
    }

    /**
     * An inner class, so the Timer's background thread can call addPublicationStats on this
     * instance.
     */
    inner class StatsTimerTask : TimerTask() {
        override fun run() {
            addPublicationStats()
        }
    }

    /**
     * Does nothing while no camera publication exists, but the timer keeps firing. Results go to
     * PublicationStatsCallback.
     */
    private fun addPublicationStats() {
        publication?.getStats(PublicationStatsCallback(this))
    }

    /**
     * Alongside the speaking state, it sends the current recording flag and mongoId, which stays
     * empty until a recording start or relay event sets it. A JSONException is logged and the send
     * is skipped.
     */
    internal fun sendActiveSpeakerSocket(isSpeaking: Boolean) {
        val data = JSONObject()
        try {
            data.put("callId", meetingParams.callId)
            data.put("isSpeaking", isSpeaking)
            data.put("isRecording", isRecordingStarted)
            data.put("room", meetingParams.roomId)
            data.put("mongoId", mongoId)
            log("Active Speaker Data: $data")
            SocketImpl.getInstance().sendActiveSpeaker(data)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * A cancelled Timer cannot be scheduled again, so the field is nulled to let startStatsTimer
     * create a new one.
     */
    internal fun stopStatsTimer() {
        statsTimer?.cancel()
        statsTimer = null
        statsTimerTask?.cancel()
        statsTimerTask = null
    }

    /**
     * Asks the server to mix the given stream into this call. The reply goes to MixStreamCallback,
     * which does not take a listener.
     */
    internal fun mixStream(streamId: String) {
        val body = MeetingBody.MixStreamBody()
        body.callId = meetingParams.callId
        body.streamId = streamId
        RetrofitHelper.getAllService().mixStream(body)
            .enqueue(MixStreamCallback())
    }

    /**
     * Does nothing while a timer exists. With a delay of 0, the first stats collection runs
     * immediately.
     */
    internal fun startStatsTimer() {
        if (statsTimer == null) {
            statsTimer = Timer()
            val task = StatsTimerTask()
            statsTimerTask = task
            // collect publication stats every second
            statsTimer?.schedule(task, 0L, 1000L)
        }
    }

    /**
     * Puts a payload carrying callId, userId, room, requestType and a nested isScreenSharingOn
     * flag onto the call message channel. None of these puts are wrapped in a try block.
     */
    internal fun sendScreenSharingSocket(isSharing: Boolean) {
        val dataRoot = JSONObject()
        dataRoot.put("callId", meetingParams.callId)
        dataRoot.put("userId", AppSession.instance.data.userId)
        dataRoot.put("requestType", "screenToggled")
        dataRoot.put("room", meetingParams.roomId)

        val dataData = JSONObject()
        dataData.put("isScreenSharingOn", isSharing)

        dataRoot.put("data", dataData)

        SocketImpl.getInstance().sendCallMessage(dataRoot.toString())
    }

    /**
     * Runs from main-thread posts. Nulling rootEglBase makes the next joinMeeting redo the full
     * setup. A failing audio manager close is logged, and cleanup carries on. conferenceClient is
     * not nulled here; the next setup replaces it.
     */
    internal fun cleanResources() {
        rootEglBase?.release()
        rootEglBase = null

        try {
            audioManager?.close()
            audioManager = null
        } catch (e: Exception) {
            e.printStackTrace()
        }

        capturer?.stopCapture()
        capturer?.dispose()
        capturer = null

        screenCapturer?.stopCapture()
        screenCapturer?.dispose()
        screenCapturer = null

        localStream.dispose()

        screenStream?.dispose()
        screenStream = null

        // Listeners are removed before the end notifier is posted, so the onHostedMeetingListener
        // callbacks stop while the notifier still runs.
        listenerList.clear()

        publication?.stop()
        publication = null

        screenPublication?.stop()
        screenPublication = null

        subscriptionList.forEach {
            it.stop()
        }
        subscriptionList.clear()

        conferenceClient?.removeObserver(this)
        // The global context is released here, and the next setup initialises it again because
        // rootEglBase is now null.
        ContextInitialization.release()

        // From here on, methods guarded by ensureInitialized or ensureScreenSharingOn throw
        // IllegalStateException until the meeting is set up again.
        isInitDone = false
        isScreenSharingOn = false

        // Posted rather than run inline, so the notifier runs in a later main-loop message after
        // cleanup finishes.
        Handler(Looper.getMainLooper()).post(MeetingEndNotifier(this))
    }

    /**
     * Sends the user id together with the conference-assigned id. UpdateIcsUserIdCallback gets
     * this instance and the join listener.
     */
    internal fun updateIcsUserId(icsUserId: String, userId: String, listener: OnInitMeetingListener) {
        RetrofitHelper.getAllService().updateParticipantId(userId, icsUserId)
            .enqueue(UpdateIcsUserIdCallback(this, listener))
    }

    /**
     * Events listener
     */
    override fun onCallPresentersUpdated(data: JSONObject) {
        // This and each event handler below pass the data on unchanged, in registration order, to
        // every listener on the thread that delivered the event. Unlike onStreamAdded, nothing is
        // posted to the main thread.
        listenerList.forEach {
            it?.onCallPresentersUpdated(data)
        }
    }

    override fun onCallAdminsUpdated(data: JSONObject) {
        listenerList.forEach {
            it?.onCallAdminsUpdated(data)
        }
    }

    override fun onCallParticipantMuted(data: JSONObject) {
        listenerList.forEach {
            it?.onCallParticipantMuted(data)
        }
    }

    override fun onCallParticipantDropped(data: JSONObject) {
        listenerList.forEach {
            it?.onCallParticipantDropped(data)
        }
    }

    override fun onCallParticipantJoined(data: JSONObject) {
        listenerList.forEach {
            it?.onCallParticipantJoined(data)
        }
    }

    override fun onCallParticipantLeft(data: JSONObject) {
        listenerList.forEach {
            it?.onCallParticipantLeft(data)
        }
    }

    override fun onCallParticipantStatusUpdated(data: JSONObject) {
        listenerList.forEach {
            it?.onCallParticipantStatusUpdated(data)
        }
    }

    override fun onCallHandRaised(data: JSONObject) {
        listenerList.forEach {
            it?.onCallHandRaised(data)
        }
    }

    override fun onMeetingEnded(data: JSONObject) {
        listenerList.forEach {
            it?.onMeetingEnded(data)
        }
    }

    override fun onCallActiveSpeaker(data: JSONObject) {
        listenerList.forEach {
            it?.onCallActiveSpeaker(data)
        }
    }

    override fun onCallRelayInfo(data: JSONObject) {
        // Only "cloudRecording" relays are handled, and others are ignored. getString throws
        // JSONException when type is missing.
        if (data.getString("type").equals("cloudRecording", ignoreCase = true)) {
            val json = data.getJSONObject("data")
            // "stopped" clears the flag, and "started" with a mongoId stores it. A "started" event
            // without a mongoId, or any other status, changes no state but is still passed on.
            if (json.getString("status").equals("stopped", ignoreCase = true)) {
                isRecordingStarted = false
            } else if (json.getString("status").equals("started", ignoreCase = true) &&
                json.has("mongoId")
            ) {
                mongoId = json.getString("mongoId")
            }

            // Listeners get the inner data object, not the whole relay message.
            listenerList.forEach {
                it?.onCallRecordingStatusChanged(json)
            }
        }
    }

    /**
     * Only logs the payload; no state changes and no listener is called.
     */
    override fun onUploadRecordingS3(data: JSONObject) {
        L.e("onUploadRecordingS3 $data")
    }

    /**
     * These conference and ICE callbacks must be implemented, but none of these events triggers
     * any action here.
     */
    override fun onLocalDescriptionSet() {
    }

    override fun onMessageReceived(message: String?, from: String?, to: String?) {
    }

    override fun onParticipantJoined(participant: Participant?) {
    }

    override fun onRemoteDescriptionSet() {
    }

    override fun iceConnectionClosed() {
    }

    override fun iceConnectionConnected() {
    }

    override fun iceConnectionDisconnected() {
    }

    override fun iceConnectionFailed() {
    }
}

/*
 * Runs one audio and video call screen and its signaling over the SDK socket and REST services,
 * choosing in init between a peer-to-peer WebRTC session through PeerConnectionClient and a
 * ConferenceClient session, which is used when the call is not P2P and isIntelMCU is set. init
 * builds the renderers, the audio manager and the session, then registers the call with the
 * server. Incoming socket messages arrive through onCurrentCallStatusMessage, which passes SDP and
 * ICE data to the peer connection and call events to Telretia.instance.telretiaCallCommListener;
 * outgoing events go through triggerMessage. Hang-up takes one of three server paths by call type,
 * and each reports through onCallHangUp. An ICE failure starts a once-per-second timer that
 * retries until network and socket are back or callReconnectionTimeout ticks have passed.
 * Conference work runs in submission order on a single-thread executor, and most call state lives
 * in TelretiaConstant statics that onDestroy clears.
 */
package com.telretia.sdk

import android.content.Context
import android.content.Intent
import android.media.projection.MediaProjectionManager
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.telretia.sdk.body.MeetingBody
import com.telretia.sdk.enums.CallType
import com.telretia.sdk.ibase.ActionCallback
import com.telretia.sdk.ibase.AudioEncodingParameters
import com.telretia.sdk.ibase.ContextInitialization
import com.telretia.sdk.ibase.LocalStream
import com.telretia.sdk.ibase.MediaCodecs
import com.telretia.sdk.ibase.MediaConstraints
import com.telretia.sdk.ibase.OwtError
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
import com.telretia.sdk.iconference.Subscription
import com.telretia.sdk.listener.OnScreenSharingListener
import com.telretia.sdk.model.CallConfig
import com.telretia.sdk.model.CallDeRegister
import com.telretia.sdk.model.mcu.MCURegisterResponse.MCURegisterResponse
import com.telretia.sdk.retrofit.RetrofitHelper
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.session.TelretiaConstant
import com.telretia.sdk.utils.AppRTCAudioManager
import com.telretia.sdk.utils.L
import com.telretia.sdk.utils.Utils
import com.telretia.sdk.view.TelretiaVideoView
import org.json.JSONException
import org.json.JSONObject
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.RendererCommon
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.SurfaceViewRenderer
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.util.Calendar
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Base activity for a call screen. It drives either a peer-to-peer WebRTC session through
 * PeerConnectionClient, or a conference session through ConferenceClient when
 * TelretiaConstant.isIntelMCU is true. Call state is shared with the rest of the SDK through
 * TelretiaConstant statics, so only one call activity should be alive at a time.
 */
abstract class TelretiaCallActivity : AppCompatActivity(), PeerConnectionClient.McuSignalingListener,
    PeerConnectionClient.PeerConnectionEvents, ConferenceClient.ConferenceClientObserver,
    ConferenceClient.OwtIceConnectionStateListener {
    /**
     * Set by hangUpCall when the hang-up is not user-initiated, and cleared again when a
     * reconnection succeeds or fails.
     */
    var isForceConnectCalled = false
    /**
     * True from onIceFailed until ICE reconnects, the user hangs up, or a hang-up fails while
     * reconnecting. While it is true, deregisterCall2 skips the callEnded message and onCallHangUp
     * reports only a reconnection failure.
     */
    var isReconnecting = false
    /**
     * Assigned in init, where a null argument becomes a default CallConfig. Reading it before init
     * throws, and forceReconnectCall reads callReconnectionTimeout from it.
     */
    lateinit var callConfig: CallConfig
    /**
     * Shared EGL context created in init. Both renderers are initialized with it, so
     * releaseResources frees them before releasing it.
     */
    var rootEglBase: EglBase? = null
    var localVideoRenderer: TelretiaVideoView? = null
    var remoteVideoRenderer: TelretiaVideoView? = null
    /**
     * Filled only on the peer-connection path. Key 0 holds the local renderer and key 1 the remote
     * one, which onCurrentCallStatusMessage hands to addRemoteStream for each new sender.
     */
    var videoRendererIdMap = SparseArray<SurfaceViewRenderer>()

    /**
     * Set by callConnected when ICE connects and cleared when ICE disconnects; stats reports are
     * logged only while it is true.
     */
    private var iceConnected: Boolean = false
    /**
     * Set when ICE connects or when an offer or answer arrives. A host who hangs up a conference
     * call before it is true sends callAborted instead of callEnded.
     */
    internal var callStarted: Boolean = false
    private var isIceDisconnectedOnce = false
    private var isIceRestarted = false

    private var prevVideoByteRecv: Long = 0
    private var prevVideoByteSent: Long = 0
    private var prevAudioByteRecv: Long = 0
    private var prevAudioByteSent: Long = 0

    /**
     * Null on the conference path and after releaseResources; every use in this class goes through
     * a null check or a safe call.
     */
    var peerConnectionClient: PeerConnectionClient? = null
    private var audioManager: AppRTCAudioManager? = null
    var peerConnectionParameters: PeerConnectionClient.PeerConnectionParameters? = null

    /**
     * Reconnection timer state. reconnectTimer is non-null while retries run, which stops
     * onIceDisconnected and onIceFailed from starting a second timer; reconnectionTry counts its
     * ticks and stopReconnectTimer resets it to 0.
     */
    private var reconnectTimerTask: ReconnectTimerTask? = null
    private var reconnectTimer: Timer? = null
    private var reconnectionTry = 0

    /*INTEL McU CONF*/
    var localStream: LocalStream? = null
    var remoteStream: RemoteStream? = null
    var subscription: Subscription? = null
    var publication: Publication? = null
    /**
     * Camera capturer for the conference stream. switchCamera uses it on that path, and
     * cleanResources stops and disposes it.
     */
    var capturer: OwtVideoCapturer? = null
    /**
     * Created in init on the conference path, with this activity as both its ICE state listener
     * and its observer.
     */
    var conferenceClient: ConferenceClient? = null
    var conferenceInfo: ConferenceInfo? = null
    /**
     * Resource id from the MCU registration, stored by mcuCallJoin. hangUpMcuCall needs it to
     * reach the server; without it only the socket message is sent.
     */
    var callResId: String? = null
    /**
     * Resource id of the conference call; hangUpIcsCall calls the server only when it is set.
     */
    var icsCallResID: String? = null
    /**
     * Peer id that forceReconnectCall sends its new offer to.
     */
    var opponentId = ""
    var senderId = ""
    /**
     * Starts empty and is passed to both call registrations and to deregisterCall.
     */
    var p2pCallResourceId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.window.addFlags(6816896)
        // Registers this instance globally. onDestroy clears TelretiaConstant, so a second call
        // activity created before this one is destroyed would be wiped too.
        TelretiaConstant.activity = this
        // isScreenStreamActive lives in the companion and is shared by all instances, so each new
        // call screen resets it here.
        isScreenStreamActive = false
        TelretiaConstant.isOnCall = true
    }

    /**
     * Builds the call: views and audio first, then either the peer-connection setup or the
     * conference client with its server registration. Any ContextInitialization left from an
     * earlier session is released first, and the conference branch initializes it again.
     */
    fun init(callConfig: CallConfig?) {
        this.callConfig = if (callConfig == null) CallConfig() else callConfig
        ContextInitialization.release()
        localVideoRenderer = setLocalVideoView()
        remoteVideoRenderer = setRemoteVideoView()
        // An empty conferenceId falls back to the callId, so the later MCU join and hang-up
        // requests have an id to send.
        if(TextUtils.isEmpty(TelretiaConstant.conferenceId)){
            TelretiaConstant.conferenceId = TelretiaConstant.callId
        }
        // Group calls hide the local view. setLocalVideoView is called a second time here, so it
        // must return the same view it returned above for the rendered view to be hidden.
        if (!TelretiaConstant.isP2PCall) {
            setLocalVideoView().visibility = View.GONE
        }
        // Calls start on the speakerphone; enableEarPiece and enableWiredHeadSet switch the route
        // later.
        audioManager = AppRTCAudioManager.create(Telretia.instance.context)
        L.e("Initializing the audio manager...")
        audioManager?.init()
        audioManager?.setAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
        // A P2P call, or any call when isIntelMCU is false, takes the peer-connection route. Only
        // a group call with isIntelMCU set uses ConferenceClient.
        if (TelretiaConstant.isP2PCall || !TelretiaConstant.isIntelMCU) {
            rootEglBase = EglBase.create()
            remoteVideoRenderer?.init(rootEglBase?.eglBaseContext, null)
            videoRendererIdMap.put(1, remoteVideoRenderer)
            // The local view is drawn as a media overlay so it stays above the remote surface.
            localVideoRenderer?.setZOrderMediaOverlay(true)
            localVideoRenderer?.init(rootEglBase?.eglBaseContext, null)
            videoRendererIdMap.put(0, localVideoRenderer)
            // Video bit rate and audio sample rate come from callConfig; the codecs are fixed to
            // VP8 and opus.
            peerConnectionParameters = PeerConnectionClient.PeerConnectionParameters(
                this.callConfig.videoBitRate,
                "VP8",
                this.callConfig.audioSampleRate,
                "opus"
            )
            // Peer connection setup runs on the UI thread, after both renderers above have been
            // initialized.
            runOnUiThread(PeerConnectionSetupRunnable(this@TelretiaCallActivity))
        } else {
            rootEglBase = EglBase.create()
            // The conference library is initialized with the same EGL context for both hardware
            // acceleration options, before any renderer or client on this path is created.
            ContextInitialization.create()
                .setApplicationContext(Telretia.instance.context)
                .setVideoHardwareAccelerationOptions(
                    rootEglBase?.eglBaseContext,
                    rootEglBase?.eglBaseContext
                )
                .initialize()

            localVideoRenderer?.init(rootEglBase?.eglBaseContext, null)
            // Only the conference path mirrors the local preview.
            localVideoRenderer?.setMirror(true)
            localVideoRenderer?.setZOrderMediaOverlay(true)
            localVideoRenderer?.setEnableHardwareScaler(true)
            localVideoRenderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED)
            remoteVideoRenderer?.init(rootEglBase?.eglBaseContext, null)
            remoteVideoRenderer?.setEnableHardwareScaler(true)
            remoteVideoRenderer?.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_BALANCED)
            val configuration = ConferenceClientConfiguration.builder().build()
            // The activity is passed as the client's ICE state listener and, on the next line,
            // added as its observer, so the overrides below receive the client's callbacks.
            conferenceClient = ConferenceClient(configuration, this@TelretiaCallActivity)
            conferenceClient!!.addObserver(this@TelretiaCallActivity)
            // The single-thread executor runs tasks in submission order, so this local stream task
            // runs before the publish, subscribe, screen-share and leave tasks queued later.
            executor.execute(CreateLocalStreamRunnable(this@TelretiaCallActivity))
            try {
                // The incoming call object carries its payload as a JSON string under message, and
                // a schedule-call response there marks the call as scheduled. A parse error is
                // printed and leaves the flag false. The flag must be settled before the
                // registration below, which sends it, and both hang-up requests send it again.
                val message = TelretiaConstant.incomingCallObj?.optString("message")
                val jsonObject = JSONObject(message)
                if (jsonObject.optString("isScheduleCallResponse")
                        .equals("true", ignoreCase = true)
                ) {
                    isScheduleCall = true
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Registers the conference call, and IcsCallResourceCallback handles the reply. The
            // last argument becomes false once a P2P call has been upgraded.
            RetrofitHelper.getAllService().registerIntelIcsCall(
                TelretiaConstant.callId,
                isScheduleCall,
                "direct",
                p2pCallResourceId,
                !TelretiaConstant.isP2pToMcuCall
            ).enqueue(IcsCallResourceCallback(this@TelretiaCallActivity))
        }
    }

    /**
     * Queued on the executor, so leave runs after every conference task that was already
     * submitted.
     */
    fun leaveConference() {
        executor.execute { conferenceClient?.leave() }
    }

    /**
     * Without network or without a registered resource id, the call only leaves the conference and
     * onCallHangUp reports a failure. No hang-up socket message is sent.
     */
    fun hangUpIcsCall() {
        // Copied into a local so the null check still holds when the request below is built.
        val rId = icsCallResID
        if (Utils.isInternetOn() && rId != null) {
            RetrofitHelper.getAllService()
                .hangUpIntelIcsCall(
                    rId,
                    TelretiaConstant.callId,
                    false,
                    isScheduleCall,
                    isScreenCaptureStarted
                )
            .enqueue(object : Callback<Any> {
                // Retrofit calls onResponse for any HTTP reply, including error codes, so the
                // hang-up counts as successful whenever the server answered. A null body becomes
                // the JSON text null, which JSONObject rejects, and in that case no callEnded
                // message is sent.
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    leaveConference()
                    try {
                        // sendHangupSocket passes the server's confParticipantsCount on to the
                        // others in the callEnded message.
                        sendHangupSocket(JSONObject(Gson().toJson(response.body())))
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Unlike hangUpMcuCall and deregisterCall2, this path does not call end;
                    // renderers and the EGL base are freed in onDestroy.
                    onCallHangUp(true)
                }
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    leaveConference()
                    onCallHangUp(false)
                }
            })
        } else {
            leaveConference()
            onCallHangUp(false)
        }
    }

    /**
     * Called from init. The local view is required; the remote view may be null, and then every
     * remote renderer call is skipped by the safe calls.
     */
    protected abstract fun setLocalVideoView(): TelretiaVideoView
    protected abstract fun setRemoteVideoView(): TelretiaVideoView?

    override fun onLocalDescriptionSet() {}

    fun onLocalDescription(sdp: SessionDescription) {}

    @Override
    override fun onRemoteDescriptionSet() {}

    /**
     * Called with the local SDP offer for the MCU path. The server's answer comes back through
     * MCUCallRegistrationCallback.
     */
    override fun onGetSdpXML(sdp: String) {
        // Sends the same "direct" type, resource id and upgrade flag as the conference
        // registration in init.
        RetrofitHelper.getAllService().registerMCUCall(
            sdp,
            TelretiaConstant.callId,
            "direct",
            p2pCallResourceId,
            !TelretiaConstant.isP2pToMcuCall
        ).enqueue(MCUCallRegistrationCallback(this@TelretiaCallActivity))

    }

    @Override
    override fun onIceCandidate(candidate: IceCandidate, userId: String) {
        L.e(
            "onIceCandidate: " +
                    userId + " " +
                    AppSession.instance.data.userId
        )
        L.e("ON ICE CANDIDATE CALLED TRIGGER : $candidate")
        // The candidate goes out as a candidate message addressed to userId, and
        // onCurrentCallStatusMessage reads its label, id and candidate back on the receiving side.
        triggerMessage("candidate", buildCandidateJson(candidate, userId))
    }

    override fun onIceConnected(userId: String) {
        L.e("ICE CONNECTED ")
        SocketImpl.getInstance()
            .sendCallEventLog("WebRTC Ice Connected / Call Connected", TelretiaConstant.callId)
        // Listener callbacks and peer connection updates run on the UI thread. onCallConnected
        // fires on every ICE connect, so after a reconnection the listener gets onCallConnected
        // followed by onCallReconnected.
        runOnUiThread {
            callConnected()
            Telretia.instance.telretiaCallCommListener.onCallConnected()
            if (isReconnecting) {
                isReconnecting = false
                isForceConnectCalled = false
                Telretia.instance.telretiaCallCommListener.onCallReconnected()
            }
            peerConnectionClient?.onCallConnected()
            // Start statistics timer once ICE is connected.
            val client: PeerConnectionClient? = peerConnectionClient
            // The mutable property is read once into client because Kotlin cannot smart-cast a var
            // property after the null check.
            if (client != null) {
                try {
                    // If scheduling fails, the error is logged and the call continues without
                    // stats.
                    client.statsExecutor.schedule(
                        PeerConnectionStatsTask(client),
                        0,
                        1000
                    )
                } catch (e: Exception) {
                    L.e("Can not schedule statistics timer " + e.toString())
                }
            }
        }
    }

    @Override
    override fun onIceDisconnected() {
        L.e("ICE DISCONNECTED ")
        // Clearing iceConnected pauses stats logging until ICE connects again.
        iceConnected = false
        isIceDisconnectedOnce = true
        SocketImpl.getInstance()
            .sendCallEventLog("WebRTC Ice Disconnected", TelretiaConstant.callId)
        Telretia.instance.telretiaCallCommListener.onCallDisconnected()
        // A timer starts only if none is running and either the network or the socket is down;
        // with both up, no retry is scheduled from here.
        if (reconnectTimer == null && (!Utils.isInternetOn() || !SocketImpl.getInstance().isSocketOn())) {
            startReconnectTimer()
        }
    }

    @Override
    override fun iceConnectionConnected() {
    }

    @Override
    override fun iceConnectionDisconnected() {
    }

    @Override
    override fun iceConnectionFailed() {
    }

    @Override
    override fun iceConnectionClosed() {
    }

    @Override
    override fun onIceFailed() {
        SocketImpl.getInstance().sendCallEventLog("WebRTC Ice failed", TelretiaConstant.callId)
        // Marks a reconnection, so a later hang-up is reported as a reconnection result rather
        // than a normal hang-up.
        isReconnecting = true
        Telretia.instance.telretiaCallCommListener.onCallConnectionFailed()
        L.e("Ice Connection Failed. Call Reconnect within 20 sec if internet available")
        // Unlike onIceDisconnected, a failure starts the timer even when network and socket are
        // up; the first tick then runs at once and sends a new offer.
        if (reconnectTimer == null) {
            startReconnectTimer()
        }
    }

    /**
     * Dispatches one socket call message. callAborted, callRejected, callTimeout and userBusy from
     * other users are handled first and end the method. A callEnded from another user goes to the
     * last branch, and everything else except screenToggled falls through to the SDP and ICE
     * handling.
     */
    fun onCurrentCallStatusMessage(callMessageObject: JSONObject) {
        val requestType = callMessageObject.optString("requestType")
        // Each status check skips messages whose userId is the local user's own.
        if (requestType == "callAborted" && callMessageObject.optString("userId") != AppSession.instance.data.userId) {
            L.e("callAborted")
            // A remote abort hangs up locally through the normal hang-up path for the call type.
            hangUp()
            return
        }
        if (requestType == "callRejected" && callMessageObject.optString("userId") != AppSession.instance.data.userId) {
            L.e("callRejected")
            Telretia.instance.telretiaCallCommListener.onCallReject()
            SocketImpl.getInstance().sendCallEventLog("call rejected", TelretiaConstant.callId)
            return
        }
        if (requestType == "callTimeout" && callMessageObject.optString("userId") != AppSession.instance.data.userId) {
            L.e("ROBIN callTimeout")
            Telretia.instance.telretiaCallCommListener.onCallTimeOut()
            return
        }
        // A busy peer is only logged; the listener gets no callback.
        if (requestType == "userBusy" && callMessageObject.optString("userId") != AppSession.instance.data.userId) {
            L.e("ROBIN userBusy")

            return
        }
            // True for every request type except a callEnded from another user, which is handled
            // in the else branch at the end.
            if (requestType != "callEnded" || callMessageObject.optString("userId") == AppSession.instance.data.userId) {
                    // Toggle messages from other users reach the listener with the whole message;
                    // the local user's own toggles go on to the checks below.
                    if (requestType == "videoToggled" || requestType == "audioToggled") {
                        if (callMessageObject.optString("userId") != AppSession.instance.data.userId) {
                            if (requestType == "videoToggled") {
                                L.e("ROBIN videoToggled")

                                Telretia.instance.telretiaCallCommListener.onVideoToggle(callMessageObject)
                            } else {
                                L.e("ROBIN audioToggled")
                                Telretia.instance.telretiaCallCommListener.onAudioToggle(callMessageObject)
                            }

                            return
                        }
                    }
                    // Only a P2P call reacts here: when the remote user turns sharing off, its
                    // screen stream is stopped.
                    if (requestType == "screenToggled") {
                        L.e("Screen Sharing Toggled")
                        val data = callMessageObject.optJSONObject("data")
                        if (data != null) {
                            if (!data.optBoolean("isScreenSharingOn", false)
                                && TelretiaConstant.isP2PCall) {
                                peerConnectionClient?.stopRemoteScreenShare()
                            }
                        }
                    }
                else {
                    // From here, each remaining call event from another user is handed to the
                    // listener, and a message that matches none of them is read as SDP or ICE
                    // data.
                    if (requestType == "callAccepted" && callMessageObject.optString("userId") != AppSession.instance.data.userId) {
                        L.e("ROBIN callAccepted")

                        Telretia.instance.telretiaCallCommListener.onCallAccept()
                        SocketImpl.getInstance().sendCallEventLog("call accepted", TelretiaConstant.callId)
                        return
                    }
                    if (requestType == "callRinging" && callMessageObject.optString("userId") != AppSession.instance.data.userId) {
                        Telretia.instance.telretiaCallCommListener.onCallRinging()
                        SocketImpl.getInstance().sendCallEventLog("call ringing", TelretiaConstant.callId)
                        return
                    }
                    // stopRing and renegotiate messages are acknowledged only by a log line.
                    if (requestType == "stopRing" && callMessageObject.optString("userId") != AppSession.instance.data.userId) {
                        L.e("ROBIN stopRing")

                        return
                    }
                    if (requestType == "renegotiate" && callMessageObject.optString("userId") != AppSession.instance.data.userId) {
                        L.e("Renegotiate from Socket")
                        return
                    }
                    // A missing field or a wrong type here throws, and the catch prints it and
                    // drops the message.
                    try {
                        val data = callMessageObject.getJSONObject("data")
                        // type is read from the data object and must be a string. A candidate,
                        // offer or answer is used only when destinationId is the local user.
                        val type = data["type"] as String
                        val from = data.optString("senderUserId")
                        L.e("Offer Type: $type")
                        // Example: a candidate with label 0, id audio and destinationId equal to
                        // the local userId is rebuilt as IceCandidate(audio, 0, sdp) and added for
                        // the sender named in senderUserId.
                        if (type == "candidate" && callMessageObject.getJSONObject("data").optString("destinationId") == AppSession.instance.data.userId) {
                            val id = data["id"] as String
                            val label = data.getInt("label")
                            val candidate = data["candidate"] as String
                            val c = IceCandidate(id, label, candidate)
                            if (peerConnectionClient != null) peerConnectionClient!!.addIceCandidate(
                                c,
                                from
                            )
                            return
                        }
                        // Offers and answers share this path. fromCanonicalForm maps the type
                        // string to the SDP type, and the sender's remote stream is added on its
                        // first description, before that description is set.
                        if ((type == "answer" || type == "offer") &&
                            callMessageObject.getJSONObject("data").optString("destinationId") == AppSession.instance.data.userId
                        ) {
                            L.e("ROBIN answer || offer")
                            Telretia.instance.telretiaCallCommListener.onCallAnswer()

                            SocketImpl.getInstance().sendCallEventLog("call answered", TelretiaConstant.callId)
                            // Receiving a description counts as the call having started for the
                            // host-abort check in hangUpMcuCall.
                            callStarted = true
                            val description = SessionDescription(
                                SessionDescription.Type.fromCanonicalForm(type),
                                data["sdp"] as String
                            )
                            // remoteStreams is looked up by sender id, so a second description
                            // from the same sender does not add another stream.
                            if (peerConnectionClient != null && peerConnectionClient!!.remoteStreams
                                    .get(from) == null
                            ) {
                                peerConnectionClient!!.addRemoteStream(
                                    rootEglBase?.eglBaseContext, from, videoRendererIdMap[1]
                                )
                            }
                            if (peerConnectionClient != null) {
                                L.e("setRemoteDescription $from")
                                peerConnectionClient!!.setRemoteDescription(
                                    description,
                                    from,
                                    TelretiaConstant.roomId
                                )
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            } else {
                // A remote callEnded reaches the listener only when its data carries
                // confParticipantsCount. A missing count or data object leaves the call running.
                L.e("ROBIN callEnded")
                try {
                    val data = callMessageObject.getJSONObject("data")
                    if (data.has("confParticipantsCount")) {
                        val confParticipantsCount = data.optInt("confParticipantsCount", 1)
                        if (confParticipantsCount == 1) {


                            notifyRemoteCallEnded(callMessageObject)
                        } else {
                            notifyRemoteCallEnded(callMessageObject)
                        }
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
    }

    /**
     * hangUpCall(true) is a user hang-up: it clears isReconnecting, so onCallHangUp reports a
     * normal hang-up and the P2P path sends callEnded. hangUpCall(false) keeps any reconnection
     * state and sets isForceConnectCalled.
     */
    fun hangUpCall(isUserHangup:Boolean) {
        L.e("hangUpCall: $isUserHangup")
        isForceConnectCalled = !isUserHangup;
        if(isUserHangup) {
            isReconnecting = false
        }
        hangUp()
    }

    /**
     * Group calls unmute the published video track and P2P calls enable local video. Either way
     * the others get a videoToggled message with isVideoPaused false, even when there is no
     * publication or client to act on.
     */
    fun enableVideo() {
        L.e("enableVideo")
        if (!TelretiaConstant.isP2PCall) {
            unmuteTrack(false)
        } else {
            peerConnectionClient?.setVideoEnabled(true)
        }
        val videoToggle = JSONObject()
        try {
            videoToggle.put("isVideoPaused", false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        triggerMessage("videoToggled", videoToggle)
    }

    /**
     * Mirror of enableVideo: it mutes or disables video and announces isVideoPaused true.
     */
    fun disableVideo() {
        L.e("disableVideo")
        if (!TelretiaConstant.isP2PCall) {
            muteTrack(false)
        } else {
            peerConnectionClient?.setVideoEnabled(false)
        }
        val videoToggle = JSONObject()
        try {
            videoToggle.put("isVideoPaused", true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        triggerMessage("videoToggled", videoToggle)
    }

    /**
     * Audio counterpart of enableVideo, announcing isAudioMuted false in an audioToggled message.
     */
    fun enableAudio() {
        L.e("enableAudio")
        if (!TelretiaConstant.isP2PCall) {
            unmuteTrack(true)
        } else {
            peerConnectionClient?.setAudioEnabled(true)
        }
        val audioToggle = JSONObject()
        try {
            audioToggle.put("isAudioMuted", false)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        triggerMessage("audioToggled", audioToggle)
    }

    /**
     * Mutes the published audio track or disables P2P audio, and announces isAudioMuted true.
     */
    fun disableAudio() {
        L.e("disableAudio")
        if (!TelretiaConstant.isP2PCall) {
            muteTrack(true)
        } else {
            peerConnectionClient?.setAudioEnabled(false)
        }
        val audioToggle = JSONObject()
        try {
            audioToggle.put("isAudioMuted", true)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        triggerMessage("audioToggled", audioToggle)
    }

    /**
     * Group calls flip the conference capturer and P2P calls ask PeerConnectionClient; with
     * neither present, nothing happens.
     */
    fun switchCamera() {
        L.e("switchCamera")
        if (!TelretiaConstant.isP2PCall) {
            capturer?.switchCamera()
        } else {
            peerConnectionClient?.switchCamera()
        }
    }

    /**
     * Each audio-route method only changes the device, and does nothing once the audio manager has
     * been closed.
     */
    fun enableSpeaker() {
        audioManager?.setAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE)
    }

    fun enableEarPiece() {
        audioManager?.setAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE)
    }

    fun enableWiredHeadSet() {
        audioManager?.setAudioDevice(AppRTCAudioManager.AudioDevice.WIRED_HEADSET)
    }

    /**
     * Chooses the hang-up by call type: P2P deregisters the call, a group call with isIntelMCU
     * uses hangUpIcsCall, and any other group call uses hangUpMcuCall.
     */
    private fun hangUp() {
        if (TelretiaConstant.isP2PCall ) {
            SocketImpl.getInstance().sendCallEventLog(
                "Hangup p2p Call initiated.",
                TelretiaConstant.callId
            )
            deregisterCall2()
            return
        }else {
            if (TelretiaConstant.isIntelMCU) {
                hangUpIcsCall()
            } else {
                hangUpMcuCall()
            }
        }
    }

    /**
     * When the server hang-up fails or can't be made: tells the others over the socket that the
     * call ended (or is aborted), reports a failed hang-up and ends the call here.
     */
    private fun endMcuCallOnFailedHangUp() {
        try {
            // A host who hangs up before the call started aborts it for everyone. Otherwise
            // callEnded reports a count of 1, because no server count is available on this path.
            if (TelretiaConstant.isHost && !callStarted) {
                triggerMessage("callAborted", JSONObject())
            } else {
                val data = JSONObject()
                data.put("confParticipantsCount", 1)
                data.put("isHost", TelretiaConstant.isHost)
                triggerMessage("callEnded", data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Reports failure to the listener, or a reconnection failure while reconnecting, and then
        // frees local media.
        onCallHangUp(false)
        end()
    }

    private fun hangUpMcuCall() {
        // Without a call resource id from mcuCallJoin no server call is made; the others are
        // told over the socket and the call is ended here.
        if (callResId != null) {
            // Sends conferenceId, the resource id, callId, the user name and the schedule flag as
            // text.
            RetrofitHelper.getAllService().hangUpMCUCall(
                TelretiaConstant.conferenceId,
                callResId!!,
                TelretiaConstant.callId,
                AppSession.instance.data.userName,
                isScheduleCall.toString()
            ).enqueue(object : Callback<Any> {
                @Override
                override fun onResponse(call: Call<Any>, response: Response<Any>) {
                    var res: JSONObject? = null
                    var participantCount = 0
                    try {
                        // The body is turned back into JSON through Gson. A null or non-object
                        // body throws here, leaves res null and takes the failure path.
                        res = JSONObject(Gson().toJson(response.body()))
                        participantCount = res.optInt("confParticipantsCount")
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    // Success needs status equal to success in any letter case. Anything else,
                    // including HTTP errors with no body, is handled as a failed hang-up.
                    if (res == null || !res.optString("status").equals("success", ignoreCase = true)) {
                        L.e("Unable to deregister MCU call.")
                        endMcuCallOnFailedHangUp()
                    } else {
                        try {
                            // Example: a host hanging up an answered call, with the server
                            // reporting confParticipantsCount 3, sends callEnded with count 3 and
                            // isHost true.
                            if (TelretiaConstant.isHost && !callStarted) {
                                triggerMessage("callAborted", JSONObject())
                            } else {
                                val data = JSONObject()
                                data.put("confParticipantsCount", participantCount)
                                data.put("isHost", TelretiaConstant.isHost)
                                triggerMessage("callEnded", data)
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        onCallHangUp(true)
                        end()
                    }

                }

                @Override
                override fun onFailure(call: Call<Any>, t: Throwable) {
                    L.e("Unable to deregister MCU call.")
                    endMcuCallOnFailedHangUp()
                }
            })
        } else {
            endMcuCallOnFailedHangUp()
        }
    }

    /**
     * Tells the peer the call ended, unless a reconnection is running, then deregisters the call
     * with the server. The listener hears the result, and local media is freed whether or not the
     * request succeeds.
     */
    private fun deregisterCall2() {
        if (!isReconnecting) {

            if (TelretiaConstant.isP2PCall) {
                try {
                    val data = JSONObject()
                    data.put("room", TelretiaConstant.roomId)
                    // P2P calls report a participant count of 1, together with the room id.
                    data.put("confParticipantsCount", 1)
                    triggerMessage("callEnded", data)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        SocketImpl.getInstance().sendCallEventLog(
            "Deregister API call started",
            TelretiaConstant.callId
        )
        // Start time in milliseconds for the response time logged on success. For example, a
        // request started at 1000 and answered at 1350 logs Response Time: 350.
        val deRegCallStartTime = Calendar.getInstance().timeInMillis
        RetrofitHelper.getAllService().deregisterCall(TelretiaConstant.callId, TelretiaConstant.roomId,
            p2pCallResourceId
        ).enqueue(object : Callback<CallDeRegister?> {
            @Override
            override fun onResponse(call: Call<CallDeRegister?>, response: Response<CallDeRegister?>) {
                val deregisterCall = response.body()
                // Retrofit gives an error response no parsed body, so it fails this check and
                // takes the error branch.
                if (deregisterCall != null && deregisterCall.status.equals("success", ignoreCase = true)) {
                    val deRegCallEndTime = Calendar.getInstance().timeInMillis
                    val responseTime = deRegCallEndTime - deRegCallStartTime
                    SocketImpl.getInstance().sendCallEventLog(
                        "Deregister API call Response Success. Response Time: $responseTime",
                        TelretiaConstant.callId
                    )
                    // deregistered
                    onCallHangUp(true)
                    end()
                } else {
                    L.e("Unable to deregister.")
                    SocketImpl.getInstance().sendCallEventLog(
                        "Deregister API call Response Error",
                        TelretiaConstant.callId
                    )
                    onCallHangUp(false)
                    end()
                }
            }

            @Override
            override fun onFailure(call: Call<CallDeRegister?>, t: Throwable) {
                L.e("Unable to deregister.")
                SocketImpl.getInstance().sendCallEventLog(
                    "Deregister API call Timeout / Internet issue",
                    TelretiaConstant.callId
                )
                onCallHangUp(false)
                end()
            }
        })
    }

    /**
     * Statics are cleared first. releaseResources only posts its work, so the actual release runs
     * on the main thread after super.onDestroy returns.
     */
    protected override fun onDestroy() {
        TelretiaConstant.clear()
        releaseResources()
        super.onDestroy()
    }

    /**
     * Posts the release to the main looper, so callers return at once and the work runs later on
     * the main thread. The peer connection is closed first, then both renderers are released, then
     * the EGL base they were bound to, then the audio manager. A RuntimeException from the EGL
     * release or an IllegalStateException from the audio close is printed and does not stop the
     * rest.
     */
    private fun releaseResources() {
        Handler(Looper.getMainLooper()).post {
            if (peerConnectionClient != null) {
                peerConnectionClient!!.close()
                peerConnectionClient = null
            }
            if (localVideoRenderer != null) {
                localVideoRenderer!!.release()
            }
            if (remoteVideoRenderer != null) {
                remoteVideoRenderer!!.release()
            }
            videoRendererIdMap.clear()
            try {
                if (rootEglBase != null) {
                    rootEglBase!!.release()
                    rootEglBase = null
                }
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            try {
                if (audioManager != null) {
                    audioManager!!.close()
                    audioManager = null
                }
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }

            L.e("Ending the Call")
        }
    }

    /**
     * Video source control applies only to P2P calls; on a conference call both methods do
     * nothing.
     */
    fun stopVideoSource() {
        if( TelretiaConstant.isP2PCall) {
            peerConnectionClient?.stopVideoSource()
        }
    }

    fun startVideoSource() {
        if(TelretiaConstant.isP2PCall) {
            peerConnectionClient?.startVideoSource()
        }
    }

    /**
     * The timer ticks every second on its own background thread, the first tick at once. Example:
     * with callReconnectionTimeout 20 and the network still down, ticks 1 to 20 pass, and tick 21,
     * about 20 seconds in, stops the timer and reports reconnection failure.
     */
    private fun startReconnectTimer() {
        L.e("Start timer called")
        reconnectTimer = Timer()
        reconnectTimerTask = ReconnectTimerTask()
        reconnectTimer?.scheduleAtFixedRate(reconnectTimerTask, 0, 1000L)
    }

    /**
     * Cancelling both the timer and the task and resetting the count lets the next ICE failure
     * start a fresh timer from zero tries.
     */
    private fun stopReconnectTimer() {
        if (reconnectTimer != null) {
            reconnectTimer!!.cancel()
            reconnectTimer = null
        }
        if (reconnectTimerTask != null) {
            reconnectTimerTask!!.cancel()
            reconnectTimerTask = null
        }
        reconnectionTry = 0
    }

    /**
     * Only remote streams whose video source type is screen-cast are subscribed here; this method
     * ignores other added streams.
     */
    override fun onStreamAdded(stream: RemoteStream) {
        L.e("onStreamAdded")
        if (stream.streamSourceInfo.videoSourceInfo.type.equals("screen-cast", ignoreCase = true)) {
            isScreenCaptureStarted = true
            L.e("subscribeSingleScreenStream")
            executor.execute(SubscribeScreenStreamTask(this, stream))
        }
    }

    /**
     * Frees conference media on the UI thread once the server connection is gone.
     */
    override fun onServerDisconnected() {
        runOnUiThread { cleanResources() }
    }

    override fun onMessageReceived(message: String, fromUserId: String, toUserId: String) {}

    override fun onParticipantJoined(participant: Participant) {}

    /**
     * Outside a reconnection, the result goes straight to the listener. While reconnecting, a
     * successful hang-up is not reported at all, and a failed one ends the reconnection and
     * reports onCallReconnectionFailed.
     */
    private fun onCallHangUp(isCallHangupSucess: Boolean) {
        if (!isReconnecting) {
            Telretia.instance.telretiaCallCommListener.onCallHangUp(isCallHangupSucess)
        } else {
            if (!isCallHangupSucess) {
                isReconnecting = false
                isForceConnectCalled = false
                Telretia.instance.telretiaCallCommListener.onCallReconnectionFailed()
            }
        }
    }

    /**
     * Frees local media after a hang-up. The catch covers only the posting of the release, because
     * the work itself runs later.
     */
    private fun end() {
        try {
            releaseResources()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Registers this user in the call as "direct"; the start timestamp is handed to
     * CallRegisterCallback with the request.
     */
    internal fun callRegisterToRoom() {
        L.e("callRegisterToRoom")
        SocketImpl.getInstance().sendCallEventLog(
            "Register In Call Started. Connection Type: " + Utils.getConnectionType(),
            TelretiaConstant.callId
        )
        val registerCallStartTime = Calendar.getInstance().timeInMillis
        RetrofitHelper.getAllService().registerCall(
            TelretiaConstant.callId,
            AppSession.instance.data.userId, "direct"
        )
            .enqueue(CallRegisterCallback(this, registerCallStartTime))
    }

    /**
     * Runs on the Timer thread, so forceReconnectCall and the listener callbacks it makes are not
     * on the UI thread.
     */
    private inner class ReconnectTimerTask : TimerTask() {
        override fun run() {
            reconnectionTry++
            L.e("Start timer Run: $reconnectionTry")
            forceReconnectCall()
        }
    }

    private fun callConnected() {
        callStarted = true
        iceConnected = true
    }

    /**
     * Queues the local publish before the mixed-stream subscription, and the single-thread
     * executor keeps that order.
     */
    internal fun onMcuConnectSucceed() {
        executor.execute(PublishStreamRunnable(this))
        executor.execute(SubscribeMixedStreamTask(this))
    }

    /**
     * Joining runs on the executor, after the local stream task queued in init.
     */
    internal fun joinRoom(token: String) {
        executor.execute(JoinConferenceRunnable(this, token))
    }

    /**
     * Asks the server to add streamId to this call's mix, and MixStreamCallback handles the reply.
     */
    internal fun mixStream(streamId: String) {
        val body = MeetingBody.MixStreamBody()
        body.callId = TelretiaConstant.callId
        body.streamId = streamId
        RetrofitHelper.getAllService().mixStream(body).enqueue(MixStreamCallback())
    }

    /**
     * Both offer setups are posted to the UI thread.
     */
    internal fun setupPeerConnectionForOfferMCU() {
        runOnUiThread(ConnectXmsRunnable(this))
    }

    internal fun setupPeerConnectionForOffer(list: List<String>) {
        runOnUiThread(CreateOffersRunnable(this, list))
    }

    /**
     * Applies the server SDP as the answer for the peer named by MCU_USER_ID, stores the resource
     * id that hangUpMcuCall needs later, then joins the conference with the user name. Without a
     * peer connection the answer is skipped, but the id is still stored and the join is still
     * sent.
     */
    internal fun mcuCallJoin(mcuRegisterResponse: MCURegisterResponse) {
        if (peerConnectionClient != null) {
            val description = SessionDescription(
                SessionDescription.Type.fromCanonicalForm("answer"),
                mcuRegisterResponse.sdp
            )
            peerConnectionClient?.setRemoteDescription(description, MCU_USER_ID, TelretiaConstant.roomId)
        }
        callResId = mcuRegisterResponse.callId
        RetrofitHelper.getAllService().joinMCUCall(
            TelretiaConstant.conferenceId,
            mcuRegisterResponse.callId,
            AppSession.instance.data.userName
        ).enqueue(JoinMcuCallCallback())
    }

    /**
     * Does nothing until a remote screen stream has been stored.
     */
    internal fun addRemoteStreamObserver() {
        remoteScreenStream?.addObserver(RemoteStreamObserver(this))
    }

    /**
     * Frees conference media after the server disconnects: audio, both capturers (each stopped
     * before it is disposed), both publications and subscriptions, then the streams and the
     * observer, and finally the library context. Renderers and the EGL base are left for
     * releaseResources.
     */
    private fun cleanResources() {
        try {
            if (audioManager != null) {
                audioManager!!.close()
                audioManager = null
            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        }
        if (capturer != null) {
            capturer!!.stopCapture()
            capturer!!.dispose()
            capturer = null
        }
        if (screenCapturer != null) {
            screenCapturer!!.stopCapture()
            screenCapturer!!.dispose()
            screenCapturer = null
        }
        if (publication != null) {
            publication!!.stop()
            publication = null
        }
        if (screenPublication != null) {
            screenPublication!!.stop()
            screenPublication = null
        }
        if (subscription != null) {
            subscription!!.stop()
            subscription = null
        }
        if (screenSubscription != null) {
            screenSubscription!!.stop()
            screenSubscription = null
        }
        remoteStream = null
        remoteScreenStream = null
        conferenceClient?.removeObserver(this)
        ContextInitialization.release()
    }

    /**
     * Called once per timer tick. When network and socket are both up, it stops the timer,
     * restarts ICE and sends a new offer to opponentId; otherwise it waits until the tick count
     * passes callReconnectionTimeout.
     */
    private fun forceReconnectCall() {
        if (Utils.isInternetOn() && SocketImpl.getInstance().isSocketOn()) {
            L.e("forceReconnectCall Internet is ON")
            stopReconnectTimer()
            peerConnectionClient?.restartIce(true)
            peerConnectionClient?.createOffer(opponentId, TelretiaConstant.roomId)
            Telretia.instance.telretiaCallCommListener.onCallReConnecting()
        } else {
            if (reconnectionTry > callConfig.callReconnectionTimeout) {
                stopReconnectTimer()
                Telretia.instance.telretiaCallCommListener.onCallReconnectionFailed()
            }
        }
    }

    /**
     * Turns each WebRTC stats report into a socket log message while ICE is connected. Reports
     * whose id contains _send are read for bytesSent, mediaType and packetsLost, and those with
     * _recv for bytesReceived instead; a missing value stays 0.
     */
    @Override
    override fun onPeerConnectionStatsReady(reports: Array<StatsReport?>) {
        if (iceConnected) {
            try {
                for (report in reports) {
                    if (report!!.id.contains("_send")) {
                        var bytesSent = "0"
                        var mediaType = "0"
                        var packetsLost = "0"
                        for (value in report.values) {
                            if (value.name
                                    .equals("bytesSent", ignoreCase = true)
                            ) {
                                bytesSent = value.value
                            }
                            if (value.name.equals("mediaType", ignoreCase = true)) {
                                mediaType = value.value
                            }
                            if (value.name
                                    .equals("packetsLost", ignoreCase = true)
                            ) {
                                packetsLost = value.value
                            }
                        }
                        // Audio reports are sent even at zero bytes; video reports are sent only
                        // when the byte count is not zero, as checked below.
                        if (mediaType.equals("audio", ignoreCase = true)) {
                            val logObj = JSONObject()
                            logObj.put("env", "production")
                            logObj.put("y_ver", "6.1")
                            logObj.put("clientId", AppSession.instance.data.clientId)
                            logObj.put("isError", false)
                            logObj.put("timestamp", Calendar.getInstance().timeInMillis)
                            logObj.put("currentUserId", AppSession.instance.data.userId)
                            logObj.put("callId", TelretiaConstant.callId)
                            val eventObj = JSONObject()
                            eventObj.put("track", "p_aOu")

                            // toLong throws on a value that is not a number, and the outer catch
                            // then drops the rest of this batch of reports.
                            eventObj.put("bytesSent", bytesSent.toLong())
                            eventObj.put("packetLost", packetsLost.toLong())
                            logObj.put("eventData", eventObj)
                            SocketImpl.getInstance().sendLog(logObj)
                        } else if (mediaType.equals("video", ignoreCase = true)) {
                            val logObj = JSONObject()
                            logObj.put("env", "production")
                            logObj.put("y_ver", "6.1")
                            logObj.put("clientId", AppSession.instance.data.clientId)
                            logObj.put("isError", false)
                            logObj.put("timestamp", Calendar.getInstance().timeInMillis)
                            logObj.put("currentUserId", AppSession.instance.data.userId)
                            logObj.put("callId", TelretiaConstant.callId)
                            val eventObj = JSONObject()
                            eventObj.put("track", "p_vOu")

                            eventObj.put("bytesSent", bytesSent.toLong())
                            eventObj.put("packetLost", packetsLost.toLong())
                            logObj.put("eventData", eventObj)
                            if (bytesSent.toLong() != 0L) {
                                SocketImpl.getInstance().sendLog(logObj)
                            }
                        }
                    }
                    // Received stats use the same log shape as sent ones, with the received byte
                    // count in the event data.
                    if (report.id.contains("_recv")) {
                        var bytesReceived = "0"
                        var mediaType = "0"
                        var packetsLost = "0"
                        for (value in report.values) {
                            if (value.name.equals(
                                    "bytesReceived",
                                    ignoreCase = true
                                )
                            ) {
                                bytesReceived = value.value
                            }
                            if (value.name.equals("mediaType", ignoreCase = true)) {
                                mediaType = value.value
                            }
                            if (value.name
                                    .equals("packetsLost", ignoreCase = true)
                            ) {
                                packetsLost = value.value
                            }
                        }
                        if (mediaType.equals("audio", ignoreCase = true)) {
                            val logObj = JSONObject()
                            logObj.put("env", "production")
                            logObj.put("y_ver", "6.1")
                            logObj.put("clientId", AppSession.instance.data.clientId)
                            logObj.put("isError", false)
                            logObj.put("timestamp", Calendar.getInstance().timeInMillis)
                            logObj.put("currentUserId", AppSession.instance.data.userId)
                            logObj.put("callId", TelretiaConstant.callId)
                            val eventObj = JSONObject()
                            eventObj.put("track", "s_aIn")
                            eventObj.put("bytesSent", bytesReceived.toLong())
                            eventObj.put("packetLost", packetsLost.toLong())
                            logObj.put("eventData", eventObj)
                            SocketImpl.getInstance().sendLog(logObj)
                        } else if (mediaType.equals("video", ignoreCase = true)) {
                            val logObj = JSONObject()
                            logObj.put("env", "production")
                            logObj.put("y_ver", "6.1")
                            logObj.put("clientId", AppSession.instance.data.clientId)
                            logObj.put("isError", false)
                            logObj.put("timestamp", Calendar.getInstance().timeInMillis)
                            logObj.put("currentUserId", AppSession.instance.data.userId)
                            logObj.put("callId", TelretiaConstant.callId)
                            val eventObj = JSONObject()
                            eventObj.put("track", "s_vIn")
                            eventObj.put("bytesSent", bytesReceived.toLong())
                            eventObj.put("packetLost", packetsLost.toLong())
                            logObj.put("eventData", eventObj)
                            // As on the sending side, a received video report with zero bytes is
                            // not logged.
                            if (bytesReceived.toLong() != 0L) {
                                SocketImpl.getInstance().sendLog(logObj)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Peer connection close and error events are only written to the socket event log; neither one
     * ends the call.
     */
    @Override
    override fun onPeerConnectionClosed() {
        L.e("onPeerConnectionClosed")
        SocketImpl.getInstance()
            .sendCallEventLog("WebRTC Peer connection closed", TelretiaConstant.callId)
    }

    @Override
    override fun onPeerConnectionError(description: String?) {
        L.e("onPeerConnectionError")
        SocketImpl.getInstance().sendCallEventLog(
            "WebRTC Peer connection error $description", TelretiaConstant.callId
        )
    }

    //ICS stream configured  Start

    val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * Screen-sharing state for conference calls. The capturer and stream are set in
     * onActivityResult, and cleanResources stops the capturer and the publication.
     */
    var screenCapturer: OwtScreenCapturer? = null
    var screenStream: LocalStream? = null
    var screenPublication: Publication? = null
    var screenSharingListener: OnScreenSharingListener? = null
    /**
     * Read from the incoming call message in init and sent with both conference hang-up requests.
     */
    private var isScheduleCall = false
    /**
     * True while this client shares its screen, and also set when a remote screen-cast stream is
     * added. hangUpIcsCall sends it, and stopScreenSharing acts only when it is true.
     */
    var isScreenCaptureStarted = false
    var remoteScreenStream: RemoteStream? = null
    var screenSubscription: Subscription? = null
    /**
     * Announces callEnded to the others with the participant count from the hang-up response, or 0
     * when the count is absent.
     */
    private fun sendHangupSocket(res: JSONObject) {
        val participantCount = res.optInt("confParticipantsCount")
        try {
            val data = JSONObject()
            data.put("confParticipantsCount", participantCount)
            data.put("isHost", TelretiaConstant.isHost)
            triggerMessage("callEnded", data)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the system for screen-capture permission. MediaProjection needs API level 21, so older
     * devices get an error through the listener; the outcome arrives in onActivityResult under
     * SCREEN_SHARE.
     */
    fun startScreenSharing(listener: OnScreenSharingListener?) {
        screenSharingListener = listener
        if (Build.VERSION.SDK_INT >= 21) {
            val mediaProjectionManager = getSystemService(Context.MEDIA_PROJECTION_SERVICE) as MediaProjectionManager
            val captureIntent = mediaProjectionManager.createScreenCaptureIntent()
            startActivityForResult(captureIntent, SCREEN_SHARE)
        } else {
            screenSharingListener?.onScreenSharingError("Screen sharing is not supported.")
        }
    }

    /**
     * P2P calls stop sharing directly and tell the peer. Conference calls queue
     * StopScreenShareTask, and this method does not clear isScreenCaptureStarted on that path. The
     * shared view flag is reset either way.
     */
    fun stopScreenSharing() {
        if (isScreenCaptureStarted) {
            if (TelretiaConstant.isP2PCall) {
                try {
                    sendScreenSharingSocket(false)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                peerConnectionClient?.stopScreenShare()
                isScreenCaptureStarted = false
            } else {
                executor.execute(StopScreenShareTask(this))
            }
            isScreenStreamActive = false
        }
    }

    /**
     * Flips the remote view between the camera stream and the screen stream. Example: on a
     * conference call with isScreenStreamActive false, the camera stream is detached, the screen
     * stream attached and the flag becomes true; a second call reverses this.
     */
    fun switchRemoteStream() {
        if (isScreenStreamActive) {
            if (TelretiaConstant.isP2PCall) {
                peerConnectionClient?.switchRemoteStream(true)
            } else {
                remoteScreenStream?.detach(remoteVideoRenderer)
                remoteStream?.attach(remoteVideoRenderer)
            }
        } else {
            if (TelretiaConstant.isP2PCall) {
                peerConnectionClient?.switchRemoteStream(false)
            } else {
                remoteStream?.detach(remoteVideoRenderer)
                remoteScreenStream?.attach(remoteVideoRenderer)
            }
        }
        isScreenStreamActive = !isScreenStreamActive
    }

    /**
     * Does nothing without a publication. The result is ignored, so the toggle message the callers
     * send goes out even if muting fails.
     */
    private fun muteTrack(audio: Boolean) {
        publication?.mute(
            if (audio) MediaConstraints.TrackKind.AUDIO else MediaConstraints.TrackKind.VIDEO,
            object : ActionCallback<Void?> {
                override fun onSuccess(aVoid: Void?) {
                    runOnUiThread { }
                }

                override fun onFailure(e: OwtError) {
                }
            })
    }

    /**
     * Unmute counterpart of muteTrack; success and failure are both ignored.
     */
    private fun unmuteTrack(audio: Boolean) {
        publication?.unmute(
            if (audio) MediaConstraints.TrackKind.AUDIO else MediaConstraints.TrackKind.VIDEO,
            object :
                ActionCallback<Void?> {
                override fun onSuccess(aVoid: Void?) {
                    runOnUiThread { }
                }

                override fun onFailure(e: OwtError) {
                }
            })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A denied capture request is reported to the listener and does not reach the capturer.
        if (requestCode == SCREEN_SHARE) {
            if (resultCode != RESULT_OK || data == null) {
                screenSharingListener?.onScreenSharingError("Screen sharing permission denied.")
                return
            }
            // On a P2P call the permission data goes straight to PeerConnectionClient and the view
            // flag switches to the screen, and then the listener and the peer are told on the UI
            // thread.
            if (TelretiaConstant.isP2PCall) {
                peerConnectionClient?.startScreenShare(data)
                isScreenCaptureStarted = true
                isScreenStreamActive = true
                runOnUiThread {
                    if (screenSharingListener != null) {
                        screenSharingListener?.onScreenSharingSuccess()
                    }
                    try {
                        sendScreenSharingSocket(true)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                return
            }
            // Conference path: capture is fixed at 1280 by 720, the stream carries no audio, and
            // the publish options list VP9 before VP8, with opus for audio. The publish itself
            // runs on the executor.
            val capturer = OwtScreenCapturer(data, 1280, 720)
            screenCapturer = capturer
            val stream = LocalStream(capturer, MediaConstraints.AudioTrackConstraints())
            screenStream = stream
            stream.disableAudio()
            val vp8Parameters = VideoEncodingParameters(MediaCodecs.VideoCodec.VP8)
            val vp9Parameters = VideoEncodingParameters(MediaCodecs.VideoCodec.VP9)
            val options = PublishOptions.builder()
                .addVideoParameter(vp9Parameters)
                .addVideoParameter(vp8Parameters)
                .addAudioParameter(AudioEncodingParameters(MediaCodecs.AudioCodec.OPUS))
                .build()
            // Set before the publish is queued, so a hang-up in between already reports screen
            // capture as started.
            isScreenCaptureStarted = true
            executor.execute(PublishScreenTask(this, options))
        }
    }

    /**
     * Turns the current P2P call into a group call. Local media is released, the call ids and
     * flags are replaced from callObj, and InitRunnable is posted 2000 ms later. Both posts go to
     * the main looper, so the release runs first. isP2pToMcuCall set to true makes later
     * registrations send false as their last argument.
     */
    fun onNewMemberAddedOnP2PCall(callObj: JSONObject){
                L.e(
                    "convertToMCUCall"
                )
                val data = JSONObject()
                try {
                    data.put("isCallUpgrading", "true")
                    data.put("callId", TelretiaConstant.callId)
                    releaseResources()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

                TelretiaConstant.incomingCallObj = callObj
                TelretiaConstant.isP2PCall = false
                TelretiaConstant.callType = CallType.GROUP
                TelretiaConstant.callId = callObj.optString("callId")
        TelretiaConstant.callMessageId = callObj.optString("messageId")
                TelretiaConstant.roomId = callObj.optString("roomId")
                TelretiaConstant.conferenceId = callObj.optString("conferenceId")
                TelretiaConstant.isP2pToMcuCall = true
                Handler(Looper.getMainLooper()).postDelayed(InitRunnable(this@TelretiaCallActivity), 2000L)
    }

    /**
     * Switches the statics to the new group call from callObj without re-running any setup; callId
     * and roomId become empty strings when callObj lacks them.
     */
    fun onNewMemberAddedOnGroupCall(callObj: JSONObject){
        TelretiaConstant.incomingCallObj = callObj
        val incomingCallId = TelretiaConstant.incomingCallObj?.optString("callId")
        val roomId = TelretiaConstant.incomingCallObj?.optString("roomId")


        TelretiaConstant.roomId = roomId!!
        TelretiaConstant.callId = incomingCallId!!
        TelretiaConstant.callType = CallType.GROUP
        TelretiaConstant.isP2PCall = false
    }

    companion object {
        /**
         * Peer id under which mcuCallJoin sets the MCU answer.
         */
        private const val MCU_USER_ID = "XMS"
        /**
         * Request code for the screen-capture intent, matched in onActivityResult.
         */
        private const val SCREEN_SHARE = 18839

        /**
         * Static and shared by every instance; switchRemoteStream reads and flips it to choose
         * which remote stream to show.
         */
        @JvmField
        var isScreenStreamActive: Boolean = false


        /**
         * label and id carry sdpMLineIndex and sdpMid, the names the receiving side reads back
         * when it rebuilds the IceCandidate.
         */
        private fun buildCandidateJson(candidate: IceCandidate, userId: String): JSONObject {
            val obj = JSONObject()
            try {
                obj.put("type", "candidate")
                obj.put("label", candidate.sdpMLineIndex)
                obj.put("id", candidate.sdpMid)
                obj.put("candidate", candidate.sdp)
                obj.put("senderUserId", AppSession.instance.data.userId)
                obj.put("destinationId", userId)
                obj.put("room", TelretiaConstant.roomId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            return obj
        }

        /**
         * Wraps dataObj in the call envelope with messageId, callId, requestType and room from
         * TelretiaConstant, and sends it as a socket call message. A JSON error is only printed,
         * and whatever was built is still sent.
         */
        private fun triggerMessage(requestType: String, dataObj: JSONObject) {
            val data = JSONObject()
            try {
                data.put("messageId", TelretiaConstant.callMessageId)
                data.put("callId", TelretiaConstant.callId)
                data.put("requestType",requestType)
                data.put("data",dataObj)
                data.put("room", TelretiaConstant.roomId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            L.e(
                "user: " +
                        dataObj.optString("destinationId") +
                        "Sending Candidate and other Message :" + data.toString()
            )
            val reMsg = data.toString()
            SocketImpl.getInstance().sendCallMessage(reMsg)
        }

        private fun notifyRemoteCallEnded(callMessageObject: JSONObject) {
            Telretia.instance.telretiaCallCommListener.onRemoteCallEnded(callMessageObject)
        }

        /**
         * Unlike triggerMessage, this message carries userId but no messageId, and a JSON error is
         * not caught here, so callers wrap it in try.
         */
        internal fun sendScreenSharingSocket(isOn: Boolean) {
            val data = JSONObject()
            data.put("callId", TelretiaConstant.callId)
            data.put("userId", AppSession.instance.data.userId)
            data.put("requestType", "screenToggled")
            data.put("room", TelretiaConstant.roomId)
            val screenSharing = JSONObject()
            screenSharing.put("isScreenSharingOn", isOn)
            data.put("data", screenSharing)
            SocketImpl.getInstance().sendCallMessage(data.toString())
        }
    }
}

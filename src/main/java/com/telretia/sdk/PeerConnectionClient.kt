/*
 * Nothing works until init creates the factory: setupVideo, startScreenShare and the peer lookup
 * all return early without it, and close sets it back to null. Peers are made lazily, the first
 * time a user id is offered to, gets a description or sends a candidate. Each takes the local and
 * screen streams that exist at that moment. Each description a Peer creates is set locally before
 * it is sent, and each remote one drains the candidates queued for that peer. Remote video reaches
 * a renderer only once both the renderer and the peer's track exist; whichever arrives second
 * calls showRemote.
 */
package com.telretia.sdk

import android.content.Intent
import android.media.projection.MediaProjection
import com.telretia.sdk.session.AppSession
import com.telretia.sdk.session.SocketImpl
import com.telretia.sdk.session.TelretiaConstant
import com.telretia.sdk.utils.L
import org.json.JSONObject
import org.webrtc.AudioTrack
import org.webrtc.Camera1Enumerator
import org.webrtc.CameraVideoCapturer
import org.webrtc.EglBase
import org.webrtc.IceCandidate
import org.webrtc.MediaConstraints
import org.webrtc.MediaStream
import org.webrtc.PeerConnection
import org.webrtc.PeerConnectionFactory
import org.webrtc.ScreenCapturerAndroid
import org.webrtc.SdpObserver
import org.webrtc.SessionDescription
import org.webrtc.StatsReport
import org.webrtc.SurfaceViewRenderer
import org.webrtc.VideoCapturer
import org.webrtc.VideoTrack
import java.util.Timer
import java.util.concurrent.ConcurrentHashMap

/**
 * The WebRTC side of a direct call and of the MCU call: one peer connection per remote user (the
 * MCU is the peer "XMS"), each sending this device's microphone and camera, and the screen while
 * it is shared. Offers and answers go to the peer over the call socket (requestType offer or
 * answer, data {type, sdp, senderUserId, destinationId, room}); an offer to the MCU goes to
 * mCMUSignalingListener instead. The peer's answer or offer comes back through
 * setRemoteDescription, its candidates through addIceCandidate.
 */
class PeerConnectionClient {

    interface McuSignalingListener {
        fun onGetSdpXML(sdp: String)
    }

    interface PeerConnectionEvents {
        fun onIceCandidate(candidate: IceCandidate, userId: String)
        fun onIceConnected(userId: String)
        fun onIceDisconnected()
        fun onIceFailed()
        fun onPeerConnectionStatsReady(reports: Array<StatsReport?>)
        fun onPeerConnectionClosed()
        fun onPeerConnectionError(description: String?)
    }

    class PeerConnectionParameters(
        val videoMaxBitrate: Int,
        val videoCodec: String,
        val audioSampleRate: Int,
        val audioCodec: String
    )

    var opponentId = ""
    /**
     * Consulted only when sending a description to the peer with id XMS; while it is null, that
     * peer's description goes over the call socket like any other.
     */
    var mCMUSignalingListener: McuSignalingListener? = null
    /**
     * close cancels it, and a cancelled Timer rejects any later schedule, so stats tasks cannot be
     * restarted on this client.
     */
    val statsExecutor = Timer()

    /**
     * The renderer each remote user's video is shown in, by user id.
     */
    val remoteStreams = ConcurrentHashMap<String, SurfaceViewRenderer>()

    private var factory: PeerConnectionFactory? = null
    private var events: PeerConnectionEvents? = null
    /**
     * One Peer per user id; the room a Peer was made with stays for its life, whatever room later
     * calls pass.
     */
    private val peers = ConcurrentHashMap<String, Peer>()
    private var localStream: MediaStream? = null
    private var localAudioTrack: AudioTrack? = null
    private var localVideoTrack: VideoTrack? = null
    private var videoCapturer: VideoCapturer? = null
    private var screenStream: MediaStream? = null
    private var screenCapturer: ScreenCapturerAndroid? = null
    /**
     * The audio, video and capture flags are kept apart from the tracks, so choices made before
     * setupVideo still apply to the tracks it creates.
     */
    private var audioEnabled = true
    private var videoEnabled = true
    private var videoSourceStopped = false
    /**
     * One-shot: consumed by the next createOffer, whichever peer that offer is for.
     */
    private var iceRestart = false
    /**
     * When true, showRemote prefers a peer's shared screen over its camera.
     */
    private var showRemoteScreen = true

    /**
     * Nothing is encoded here (no media flows), so the parameters and the EGL context go unused.
     */
    fun init(eglContext: EglBase.Context?, parameters: PeerConnectionParameters?, events: PeerConnectionEvents) {
        this.events = events
        // Every later stream, track and Peer is made from this factory.
        factory = PeerConnectionFactory()
    }

    /**
     * Makes the local stream: the microphone, and the front (else the first) camera shown in
     * localRenderer when the call has video.
     */
    fun setupVideo(eglContext: EglBase.Context?, localRenderer: SurfaceViewRenderer?, isVideoCall: Boolean) {
        val factory = factory ?: return
        // A second call does nothing, so the isVideoCall of the first call decides whether there
        // is video.
        if (localStream != null) return
        val stream = factory.createLocalMediaStream(STREAM_ID)
        val audioTrack = factory.createAudioTrack(AUDIO_TRACK_ID, factory.createAudioSource(MediaConstraints()))
        audioTrack.setEnabled(audioEnabled)
        stream.addTrack(audioTrack)
        localAudioTrack = audioTrack
        if (isVideoCall) {
            val enumerator = Camera1Enumerator(false)
            val names = enumerator.deviceNames
            // A front-facing camera is preferred; with none, the first listed one is used. With no
            // cameras at all, an error is reported and the stream keeps only its audio track.
            val name = names.firstOrNull { enumerator.isFrontFacing(it) } ?: names.firstOrNull()
            if (name == null) {
                events?.onPeerConnectionError("No camera to capture from.")
            } else {
                val capturer = enumerator.createCapturer(name, null)
                val source = factory.createVideoSource(false)
                capturer.initialize(Telretia.instance.context, source.capturerObserver)
                // If stopVideoSource ran before this, the capturer is set up but stays idle until
                // startVideoSource.
                if (!videoSourceStopped) capturer.startCapture(WIDTH, HEIGHT, FPS)
                val videoTrack = factory.createVideoTrack(VIDEO_TRACK_ID, source)
                videoTrack.setEnabled(videoEnabled)
                // With no renderer the local video is still added to the stream, just not shown.
                if (localRenderer != null) videoTrack.addSink(localRenderer)
                stream.addTrack(videoTrack)
                videoCapturer = capturer
                localVideoTrack = videoTrack
            }
        }
        // Assigned last, so peers made from here on get the full stream in peer(); peers made
        // earlier are not given it here.
        localStream = stream
    }

    fun addRemoteRenderer(eglContext: EglBase.Context?, userId: String, renderer: SurfaceViewRenderer?) {
        // A null renderer keeps any renderer already stored for the user. Only an existing peer is
        // refreshed; a peer made later shows its tracks through onAddStream.
        if (renderer != null) remoteStreams[userId] = renderer
        peers[userId]?.showRemote()
    }

    fun addRemoteStream(eglContext: EglBase.Context?, userId: String, renderer: SurfaceViewRenderer?) {
        addRemoteRenderer(eglContext, userId, renderer)
    }

    fun createOffer(userId: String, roomId: String) {
        // Makes the peer if needed; before init nothing is offered.
        val peer = peer(userId, roomId) ?: return
        val constraints = MediaConstraints()
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveAudio", "true"))
        constraints.mandatory.add(MediaConstraints.KeyValuePair("OfferToReceiveVideo", "true"))
        // Example: restartIce(true) followed by offers to A and then B gives IceRestart only to
        // A's offer, since the flag is cleared on first use.
        if (iceRestart) {
            constraints.mandatory.add(MediaConstraints.KeyValuePair("IceRestart", "true"))
            iceRestart = false
        }
        // The created offer goes through sdpObserver: it is set as the local description and then
        // sent by sendDescription.
        peer.pc.createOffer(peer.sdpObserver(), constraints)
    }

    fun setRemoteDescription(sdp: SessionDescription, from: String, roomId: String) {
        val peer = peer(from, roomId) ?: return
        peer.pc.setRemoteDescription(object : SdpError() {
            override fun onSetSuccess() {
                // Candidates queued by addIceCandidate are added now that the remote description
                // is set.
                peer.drainCandidates()
                // A remote offer is answered on the same path as an offer: created, set locally,
                // then sent.
                if (sdp.type == SessionDescription.Type.OFFER) {
                    peer.pc.createAnswer(peer.sdpObserver(), MediaConstraints())
                }
            }
        }, sdp)
    }

    /**
     * Candidates that arrive before the peer's description are kept until it is set.
     */
    fun addIceCandidate(candidate: IceCandidate, from: String) {
        // The constant room id is used only when this candidate is the first contact with the user
        // and so creates the peer.
        val peer = peer(from, TelretiaConstant.roomId) ?: return
        // The check and the queueing share the peer's lock with drainCandidates, so no candidate
        // is added to the queue while it is being copied and cleared.
        synchronized(peer) {
            if (peer.pc.remoteDescription == null) {
                peer.queuedCandidates.add(candidate)
                return
            }
        }
        // A refused candidate is only logged; no event is raised.
        if (!peer.pc.addIceCandidate(candidate)) L.e("ICE candidate of $from refused")
    }

    fun restartIce(restart: Boolean) {
        // Passing false cancels a restart that no offer has used yet.
        iceRestart = restart
    }

    /**
     * Applies the audio and video states chosen while the call was connecting.
     */
    fun onCallConnected() {
        // Tracks not made yet are skipped; setupVideo applies the same flags when it makes them.
        localAudioTrack?.setEnabled(audioEnabled)
        localVideoTrack?.setEnabled(videoEnabled)
    }

    fun setAudioEnabled(enable: Boolean) {
        audioEnabled = enable
        localAudioTrack?.setEnabled(enable)
    }

    fun setVideoEnabled(enable: Boolean) {
        videoEnabled = enable
        localVideoTrack?.setEnabled(enable)
    }

    /**
     * Does nothing without a camera capturer; the null handler means the outcome of the switch is
     * not reported.
     */
    fun switchCamera() {
        (videoCapturer as? CameraVideoCapturer)?.switchCamera(null)
    }

    fun stopVideoSource() {
        // The flag turns a repeated stop or start into a no-op. setupVideo reads it too, so a stop
        // before the camera exists keeps the camera from starting.
        if (!videoSourceStopped) {
            videoSourceStopped = true
            videoCapturer?.stopCapture()
        }
    }

    fun startVideoSource() {
        if (videoSourceStopped) {
            videoSourceStopped = false
            // Restarts at the same fixed format that setupVideo uses.
            videoCapturer?.startCapture(WIDTH, HEIGHT, FPS)
        }
    }

    /**
     * Adds the screen, captured through the MediaProjection permission in data, to every peer
     * connection and offers again.
     */
    fun startScreenShare(data: Intent?) {
        val factory = factory ?: return
        // A second share is ignored until stopScreenShare has run.
        if (screenStream != null) return
        val capturer = ScreenCapturerAndroid(data, object : MediaProjection.Callback() {})
        val source = factory.createVideoSource(true)
        // The screen source is made as a screencast source and captured at the same fixed format
        // as the camera.
        capturer.initialize(Telretia.instance.context, source.capturerObserver)
        capturer.startCapture(WIDTH, HEIGHT, FPS)
        val stream = factory.createLocalMediaStream(SCREEN_STREAM_ID)
        stream.addTrack(factory.createVideoTrack(SCREEN_TRACK_ID, source))
        screenCapturer = capturer
        screenStream = stream
        // Each existing peer gets the stream and a new offer; peers made later get it in peer().
        // Any pending ICE restart goes only with the first of these offers.
        for (peer in peers.values) {
            peer.pc.addStream(stream)
            createOffer(peer.userId, peer.roomId)
        }
    }

    fun stopScreenShare() {
        val stream = screenStream ?: return
        // The stream is removed and renegotiated on every peer before the capturer stops and the
        // stream is disposed.
        for (peer in peers.values) {
            peer.pc.removeStream(stream)
            createOffer(peer.userId, peer.roomId)
        }
        screenCapturer?.stopCapture()
        screenCapturer?.dispose()
        screenCapturer = null
        stream.dispose()
        screenStream = null
    }

    /**
     * The peer stopped sharing its screen: its camera is shown again.
     */
    fun stopRemoteScreenShare() {
        // Resetting the flag means the next screen a peer shares is shown without a further
        // switch.
        showRemoteScreen = true
        for (peer in peers.values) {
            // Every peer's screen track is forgotten, so showRemote falls back to the camera.
            peer.screenTrack = null
            peer.showRemote()
        }
    }

    /**
     * Shows the peers' cameras while their screens are shown, and their screens otherwise.
     */
    fun switchRemoteStream(isScreenShown: Boolean) {
        // Example: passing true sets the flag false and moves every renderer to its peer's camera;
        // passing false moves each renderer whose peer has a screen track to that screen.
        showRemoteScreen = !isScreenShown
        for (peer in peers.values) peer.showRemote()
    }

    fun getStats() {
        for (peer in peers.values) {
            // Each peer reports separately, so one call gives one stats event per peer; the
            // reports are copied into an array of nullable entries for the event.
            peer.pc.getStats({ reports -> events?.onPeerConnectionStatsReady(arrayOf<StatsReport?>(*reports)) }, null)
        }
    }

    fun close() {
        // Cancelling the timer first keeps further stats tasks from being scheduled against the
        // disposed peers.
        statsExecutor.cancel()
        // Peers are disposed before the streams and the factory they were made from.
        for (peer in peers.values) peer.pc.dispose()
        peers.clear()
        videoCapturer?.dispose()
        videoCapturer = null
        screenCapturer?.stopCapture()
        screenCapturer?.dispose()
        screenCapturer = null
        screenStream?.dispose()
        screenStream = null
        localStream?.dispose()
        localStream = null
        remoteStreams.clear()
        // After this, init must run again before any other method does work.
        factory?.dispose()
        factory = null
        events?.onPeerConnectionClosed()
    }

    private fun peer(userId: String, roomId: String): Peer? {
        val factory = factory ?: return null
        // The first call for a user makes the Peer with the local and screen streams that exist at
        // that moment; later calls return it unchanged and ignore roomId.
        return peers.getOrPut(userId) {
            val peer = Peer(userId, roomId, factory)
            localStream?.let { peer.pc.addStream(it) }
            screenStream?.let { peer.pc.addStream(it) }
            peer
        }
    }

    /**
     * Sends this side's description: to the MCU's listener, or to the peer over the call socket.
     */
    private fun sendDescription(peer: Peer, sdp: SessionDescription) {
        val listener = mCMUSignalingListener
        // Example: a description for XMS while the listener is null still goes over the socket.
        if (peer.userId == MCU_USER_ID && listener != null) {
            listener.onGetSdpXML(sdp.description)
            return
        }
        // The lowercase form, offer or answer, serves as both the data type and the request type.
        val type = sdp.type.canonicalForm()
        val data = JSONObject()
            .put("type", type)
            .put("sdp", sdp.description)
            .put("senderUserId", AppSession.instance.data.userId)
            .put("destinationId", peer.userId)
            .put("room", peer.roomId)
        val message = JSONObject()
            .put("messageId", TelretiaConstant.callMessageId)
            .put("callId", TelretiaConstant.callId)
            .put("requestType", type)
            .put("data", data)
            .put("room", peer.roomId)
        SocketImpl.getInstance().sendCallMessage(message.toString())
    }

    private inner class Peer(val userId: String, val roomId: String, factory: PeerConnectionFactory) :
        PeerConnection.Observer {
        /**
         * The Peer is its own connection observer, so this user's ICE, stream and state events
         * arrive in the overrides below.
         */
        val pc: PeerConnection = factory.createPeerConnection(this)
        /**
         * Guarded by the Peer's lock; addIceCandidate fills it and drainCandidates empties it.
         */
        val queuedCandidates = ArrayList<IceCandidate>()
        var cameraTrack: VideoTrack? = null
        var screenTrack: VideoTrack? = null

        /**
         * A new observer is made on each call. The description is sent only after it is set as the
         * local description, so a failed set reports an error and sends nothing.
         */
        fun sdpObserver(): SdpObserver = object : SdpError() {
            override fun onCreateSuccess(sdp: SessionDescription) {
                pc.setLocalDescription(object : SdpError() {
                    override fun onSetSuccess() {
                        sendDescription(this@Peer, sdp)
                    }
                }, sdp)
            }
        }

        fun drainCandidates() {
            // The queue is copied and cleared under the lock, and the candidates are added outside
            // it.
            val candidates = synchronized(this) {
                val list = ArrayList(queuedCandidates)
                queuedCandidates.clear()
                list
            }
            for (candidate in candidates) pc.addIceCandidate(candidate)
        }

        /**
         * Feeds the user's renderer from its screen while one is shared and wanted, else its camera.
         */
        fun showRemote() {
            // Without a renderer for the user nothing is shown yet; addRemoteRenderer calls this
            // again once one arrives.
            val renderer = remoteStreams[userId] ?: return
            // Both tracks are detached first, so the renderer is fed by at most one of them.
            cameraTrack?.removeSink(renderer)
            screenTrack?.removeSink(renderer)
            // Example: a shared screen with showRemoteScreen true gives the screen; if either is
            // missing, the camera is used, and it may be null, leaving the renderer unfed.
            val track = if (showRemoteScreen && screenTrack != null) screenTrack else cameraTrack
            track?.addSink(renderer)
        }

        override fun onIceCandidate(candidate: IceCandidate) {
            events?.onIceCandidate(candidate, userId)
        }

        override fun onIceConnectionChange(newState: PeerConnection.IceConnectionState) {
            when (newState) {
                // Only a connect names the user; disconnect and failure events do not.
                PeerConnection.IceConnectionState.CONNECTED -> events?.onIceConnected(userId)
                PeerConnection.IceConnectionState.DISCONNECTED -> events?.onIceDisconnected()
                PeerConnection.IceConnectionState.FAILED -> events?.onIceFailed()
                else -> {}
            }
        }

        override fun onAddStream(stream: MediaStream) {
            // Streams without a video track are ignored for display.
            val track = stream.videoTracks.firstOrNull() ?: return
            // A stream counts as a screen only when its id matches the id this side uses for its
            // own screen stream; any other id replaces the camera track.
            if (stream.id == SCREEN_STREAM_ID) screenTrack = track else cameraTrack = track
            showRemote()
        }

        override fun onRemoveStream(stream: MediaStream) {
            // Only a removed screen track is cleared; the camera track is kept even when its
            // stream goes.
            if (stream.videoTracks.firstOrNull() == screenTrack) screenTrack = null
            showRemote()
        }

        override fun onSignalingChange(newState: PeerConnection.SignalingState) {}

        override fun onIceGatheringChange(newState: PeerConnection.IceGatheringState) {}

        override fun onRenegotiationNeeded() {}
    }

    /**
     * Reports WebRTC's failures to the events.
     */
    private open inner class SdpError : SdpObserver {
        override fun onCreateSuccess(sdp: SessionDescription) {}
        override fun onSetSuccess() {}
        override fun onCreateFailure(error: String) {
            events?.onPeerConnectionError("createSDP error: $error")
        }

        override fun onSetFailure(error: String) {
            events?.onPeerConnectionError("setSDP error: $error")
        }
    }

    companion object {
        private const val MCU_USER_ID = "XMS"
        private const val STREAM_ID = "ARDAMS"
        private const val AUDIO_TRACK_ID = "ARDAMSa0"
        private const val VIDEO_TRACK_ID = "ARDAMSv0"
        private const val SCREEN_STREAM_ID = "ARDAMS-screen"
        private const val SCREEN_TRACK_ID = "ARDAMSs0"
        /**
         * Camera and screen are both captured at 1280 by 720 at 30 frames per second.
         */
        private const val WIDTH = 1280
        private const val HEIGHT = 720
        private const val FPS = 30
    }
}

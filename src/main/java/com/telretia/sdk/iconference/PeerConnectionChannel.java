/*
 * Wraps one WebRTC peer connection per publication or subscription with the conference server.
 * offer creates the local offer, sets it and hands it on. Once the server replies, answer records
 * the server's id, sends the ICE candidates queued until then and sets the remote answer.
 * Candidates are queued because each candidate message must carry that id. The channel also
 * reports ICE state and SDP events to its ConferenceClient, passes on the remote media stream, and
 * turns WebRTC SDP failures into WEBRTC_FAILED errors.
 */
package com.telretia.sdk.iconference;

import com.telretia.sdk.ibase.ContextInitialization;
import com.telretia.sdk.ibase.OwtError;

import org.json.JSONException;
import org.json.JSONObject;
import org.webrtc.IceCandidate;
import org.webrtc.MediaConstraints;
import org.webrtc.MediaStream;
import org.webrtc.PeerConnection;
import org.webrtc.SdpObserver;
import org.webrtc.SessionDescription;

import java.util.ArrayList;
import java.util.List;

/**
 * The peer connection of one publication or subscription with the conference server: this side
 * offers, the server answers, and this side's ICE candidates are sent once the server has named
 * the publication or subscription.
 */
class PeerConnectionChannel implements PeerConnection.Observer {

    interface OfferListener {
        void onOffer(SessionDescription offer);
    }

    interface StreamListener {
        void onStream(MediaStream stream);
    }

    private final ConferenceClient client;
    final PeerConnection peerConnection;
    /**
     * Guarded by this object's lock together with id. onIceCandidate and answer both synchronize,
     * so no candidate is queued after the flush or sent without an id.
     */
    private final List<IceCandidate> pendingCandidates = new ArrayList<>();
    private String id;
    /**
     * Set only by subscribe; for publications it stays null.
     */
    private StreamListener streamListener;

    PeerConnectionChannel(ConferenceClient client) {
        this.client = client;
        peerConnection = ContextInitialization.factory().createPeerConnection(this);
    }

    void onRemoteStream(StreamListener listener) {
        streamListener = listener;
    }

    /**
     * Publications pass false for both flags, so their offer only sends; subscriptions ask to
     * receive only the kinds they chose.
     */
    void offer(boolean receiveAudio, boolean receiveVideo, OfferListener listener, ErrorListener onError) {
        MediaConstraints constraints = new MediaConstraints();
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveAudio", String.valueOf(receiveAudio)));
        constraints.mandatory.add(new MediaConstraints.KeyValuePair("OfferToReceiveVideo", String.valueOf(receiveVideo)));
        peerConnection.createOffer(new Sdp(onError) {
            @Override
            public void onCreateSuccess(SessionDescription offer) {
                // The listener runs only after the local description is set, and the client's
                // onLocalDescriptionSet fires first.
                peerConnection.setLocalDescription(new Sdp(onError) {
                    @Override
                    public void onSetSuccess() {
                        client.localDescriptionSet();
                        listener.onOffer(offer);
                    }
                }, offer);
            }
        }, constraints);
    }

    /**
     * Sets the id before the remote description so the queued candidates go out at once. done runs
     * only after setRemoteDescription succeeds; otherwise onError gets WEBRTC_FAILED.
     */
    void answer(String id, String sdp, Runnable done, ErrorListener onError) {
        synchronized (this) {
            this.id = id;
            for (IceCandidate candidate : pendingCandidates) sendCandidate(candidate);
            pendingCandidates.clear();
        }
        peerConnection.setRemoteDescription(new Sdp(onError) {
            @Override
            public void onSetSuccess() {
                client.remoteDescriptionSet();
                done.run();
            }
        }, new SessionDescription(SessionDescription.Type.ANSWER, sdp));
    }

    /**
     * Disposes the peer connection. It is called on operation errors, by end and when the
     * session's socket goes away.
     */
    void close() {
        peerConnection.dispose();
    }

    private void sendCandidate(IceCandidate candidate) {
        try {
            JSONObject c = new JSONObject()
                    .put("sdpMid", candidate.sdpMid)
                    .put("sdpMLineIndex", candidate.sdpMLineIndex)
                    .put("candidate", candidate.sdp);
            client.send("candidate", new JSONObject().put("id", id).put("candidate", c));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public synchronized void onIceCandidate(IceCandidate candidate) {
        // Called from WebRTC's thread. Candidates wait in the queue until answer supplies the id.
        if (id == null) pendingCandidates.add(candidate);
        else sendCandidate(candidate);
    }

    @Override
    public void onIceConnectionChange(PeerConnection.IceConnectionState newState) {
        client.iceConnectionChanged(newState);
    }

    @Override
    public void onAddStream(MediaStream stream) {
        // Passes the received stream to the listener set in subscribe. Publications set none, so
        // for them nothing happens.
        if (streamListener != null) streamListener.onStream(stream);
    }

    @Override
    public void onSignalingChange(PeerConnection.SignalingState newState) {
    }

    @Override
    public void onIceGatheringChange(PeerConnection.IceGatheringState newState) {
    }

    @Override
    public void onRemoveStream(MediaStream stream) {
    }

    @Override
    public void onRenegotiationNeeded() {
    }

    interface ErrorListener {
        void onError(OwtError error);
    }

    /** Reports WebRTC's failures as errors of the operation. */
    private abstract static class Sdp implements SdpObserver {
        private final ErrorListener onError;

        Sdp(ErrorListener onError) {
            this.onError = onError;
        }

        /**
         * The empty defaults let each anonymous subclass override only the success it waits for.
         */
        @Override
        public void onCreateSuccess(SessionDescription sdp) {
        }

        @Override
        public void onSetSuccess() {
        }

        @Override
        public void onCreateFailure(String error) {
            onError.onError(new OwtError(OwtError.WEBRTC_FAILED, error));
        }

        @Override
        public void onSetFailure(String error) {
            onError.onError(new OwtError(OwtError.WEBRTC_FAILED, error));
        }
    }
}

/*
 * Wraps one published local stream for pausing, resuming, reading statistics and unpublishing.
 * Each public call first checks the stopped flag and, once stop has run, fails at once through
 * ConferenceClient.fail. Otherwise, mute and unmute go through the client's control request,
 * getStats reads the channel's peer connection, and stop hands the id and channel to the client's
 * end. The local tracks change only after the server accepts a control request, so a refused
 * request leaves them as they were.
 */
package com.telretia.sdk.iconference;

import com.telretia.sdk.ibase.ActionCallback;
import com.telretia.sdk.ibase.LocalStream;
import com.telretia.sdk.ibase.MediaConstraints;
import com.telretia.sdk.ibase.OwtError;

import org.webrtc.MediaStreamTrack;
import org.webrtc.RTCStatsReport;

/**
 * A local stream published to the conference, under the id the server gave it.
 */
public class Publication {
    private final String id;
    private final ConferenceClient client;
    private final PeerConnectionChannel channel;
    private final LocalStream stream;
    /**
     * Only stop writes this, and nothing clears it. It is volatile so that a stop on one thread is
     * seen by calls on another.
     */
    private volatile boolean stopped;

    Publication(String id, ConferenceClient client, PeerConnectionChannel channel, LocalStream stream) {
        this.id = id;
        this.client = client;
        this.channel = channel;
        this.stream = stream;
    }

    public String id() {
        return id;
    }

    /**
     * Pauses sending the track kind; the local tracks are turned off once the server agrees.
     */
    public void mute(MediaConstraints.TrackKind trackKind, ActionCallback<Void> callback) {
        control("pause", trackKind, false, callback);
    }

    public void unmute(MediaConstraints.TrackKind trackKind, ActionCallback<Void> callback) {
        control("play", trackKind, true, callback);
    }

    private void control(String operation, MediaConstraints.TrackKind trackKind, boolean enabled, ActionCallback<Void> callback) {
        if (stopped) {
            ConferenceClient.fail(callback, new OwtError(OwtError.INVALID_ARGUMENT, "Publication has stopped."));
            return;
        }
        client.control("stream-control", id, operation, trackKind, new ActionCallback<Void>() {
            @Override
            public void onSuccess(Void result) {
                // A kind other than VIDEO switches the audio tracks, and a kind other than AUDIO
                // switches the video tracks. So AUDIO touches only audio, VIDEO touches only
                // video, and any other kind touches both.
                if (trackKind != MediaConstraints.TrackKind.VIDEO) {
                    for (MediaStreamTrack track : stream.getMediaStream().audioTracks) track.setEnabled(enabled);
                }
                if (trackKind != MediaConstraints.TrackKind.AUDIO) {
                    for (MediaStreamTrack track : stream.getMediaStream().videoTracks) track.setEnabled(enabled);
                }
                // The callback may be null here, so success is only reported when one was given.
                if (callback != null) callback.onSuccess(null);
            }

            @Override
            public void onFailure(OwtError error) {
                ConferenceClient.fail(callback, error);
            }
        });
    }

    public void getStats(ActionCallback<RTCStatsReport> callback) {
        if (stopped) {
            ConferenceClient.fail(callback, new OwtError(OwtError.INVALID_ARGUMENT, "Publication has stopped."));
            return;
        }
        channel.peerConnection.getStats(callback::onSuccess);
    }

    /**
     * Unpublishes the stream; the local stream itself stays as it is.
     */
    public void stop() {
        // A repeated stop returns here without sending another unpublish.
        if (stopped) return;
        stopped = true;
        client.end("unpublish", id, channel);
    }
}

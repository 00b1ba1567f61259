/*
 * The constructor needs ContextInitialization.factory, so it throws until initialize has run. It
 * names the media stream with a random UUID and adds a video track only when a capturer is given.
 * It adds an audio track only when audio constraints are given, and records the sources used in
 * streamSourceInfo. Enabling and disabling switch tracks on and off without stopping capture;
 * dispose stops capture and frees the sources and the stream.
 */
package com.telretia.sdk.ibase;

import org.webrtc.AudioSource;
import org.webrtc.AudioTrack;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.VideoSource;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * A stream of this device's camera (or screen, or file) and microphone, ready to publish. The
 * capturer starts capturing at its own format when the stream is made.
 */
public class LocalStream extends Stream {
    /**
     * A fresh UUID per stream; it is both the media stream's label and what id() returns.
     */
    private final String id = UUID.randomUUID().toString();
    private final VideoCapturer videoCapturer;
    private Map<String, Object> attributes = new HashMap<>();
    private VideoSource videoSource;
    private AudioSource audioSource;

    public LocalStream(VideoCapturer videoCapturer, MediaConstraints.AudioTrackConstraints audioConstraints) {
        PeerConnectionFactory factory = ContextInitialization.factory();
        this.videoCapturer = videoCapturer;
        mediaStream = factory.createLocalMediaStream(id);
        StreamSourceInfo.VideoSourceInfo videoSourceInfo = null;
        StreamSourceInfo.AudioSourceInfo audioSourceInfo = null;
        // Example: a null capturer with audio constraints gives an audio-only stream whose video
        // source info stays null.
        if (videoCapturer != null) {
            videoSource = factory.createVideoSource(videoCapturer.isScreencast());
            videoCapturer.initialize(ContextInitialization.context(), videoSource.getCapturerObserver());
            // Capture starts at the capturer's own width, height and frame rate, before the track
            // exists.
            videoCapturer.startCapture(videoCapturer.getWidth(), videoCapturer.getHeight(), videoCapturer.getFps());
            mediaStream.addTrack(factory.createVideoTrack(factory.nextTrackId("LSv"), videoSource));
            videoSourceInfo = videoCapturer.getVideoSource();
        }
        if (audioConstraints != null) {
            org.webrtc.MediaConstraints constraints = new org.webrtc.MediaConstraints();
            // Of the audio constraints, only echo cancellation is passed on, as the mandatory
            // googEchoCancellation value true or false.
            constraints.mandatory.add(new org.webrtc.MediaConstraints.KeyValuePair(
                    "googEchoCancellation", String.valueOf(audioConstraints.echoCancellation)));
            audioSource = factory.createAudioSource(constraints);
            mediaStream.addTrack(factory.createAudioTrack(factory.nextTrackId("LSa"), audioSource));
            audioSourceInfo = StreamSourceInfo.AudioSourceInfo.MIC;
        }
        streamSourceInfo = new StreamSourceInfo(videoSourceInfo, audioSourceInfo);
    }

    @Override
    public String id() {
        return id;
    }

    public String audioTrackId() {
        // Null when the stream has no audio track; only the first track's id is given.
        return mediaStream.audioTracks.isEmpty() ? null : mediaStream.audioTracks.get(0).id();
    }

    public String videoTrackId() {
        return mediaStream.videoTracks.isEmpty() ? null : mediaStream.videoTracks.get(0).id();
    }

    /**
     * The attributes sent with the stream when it is published.
     */
    public Map<String, Object> getAttributes() {
        // The live map: changes made to it apply to the stream directly.
        return attributes;
    }

    public void setAttributes(Map<String, Object> attributes) {
        // The map is copied, so later changes to the caller's map do not reach the stream; a null
        // map throws.
        this.attributes = new HashMap<>(attributes);
    }

    public void enableAudio() {
        // Every audio track is switched, while isAudioEnabled looks only at the first.
        for (AudioTrack track : mediaStream.audioTracks) track.setEnabled(true);
    }

    public void disableAudio() {
        for (AudioTrack track : mediaStream.audioTracks) track.setEnabled(false);
    }

    public void enableVideo() {
        if (videoTrack() != null) videoTrack().setEnabled(true);
    }

    public void disableVideo() {
        if (videoTrack() != null) videoTrack().setEnabled(false);
    }

    public boolean isAudioEnabled() {
        // False when there is no audio track.
        return !mediaStream.audioTracks.isEmpty() && mediaStream.audioTracks.get(0).enabled();
    }

    public boolean isVideoEnabled() {
        return videoTrack() != null && videoTrack().enabled();
    }

    /**
     * Stops the capturer and ends the tracks.
     */
    public void dispose() {
        if (videoCapturer != null) {
            // An interrupt during stopCapture is set again on the thread, and the sources are
            // still disposed.
            try {
                videoCapturer.stopCapture();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // Sources are freed before the stream; either may be null when its kind of track was not
        // made.
        if (videoSource != null) videoSource.dispose();
        if (audioSource != null) audioSource.dispose();
        mediaStream.dispose();
    }
}

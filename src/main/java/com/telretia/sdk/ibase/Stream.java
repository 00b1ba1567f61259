/*
 * Base for conference streams. It holds the WebRTC MediaStream and the source description, and
 * hasAudio and hasVideo come from which source kinds are set. Rendering uses the first video track
 * of the media stream, so attach and detach do nothing until a media stream with video exists.
 */
package com.telretia.sdk.ibase;

import org.webrtc.MediaStream;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoTrack;

/**
 * A conference stream: its id, where its audio and video come from and the WebRTC media stream
 * that carries it (once there is one).
 */
public abstract class Stream {

    public static class StreamSourceInfo {

        public enum AudioSourceInfo {
            MIC("mic"), SCREEN_CAST("screen-cast"), RAW_FILE("raw-file"), MIXED("mixed");

            public final String type;

            AudioSourceInfo(String type) {
                this.type = type;
            }

            /**
             * Case-insensitive lookup of a source name from the server. For example, "Mic" gives
             * MIC, while an unknown or null name gives null.
             */
            public static AudioSourceInfo get(String type) {
                for (AudioSourceInfo info : values()) {
                    if (info.type.equalsIgnoreCase(type)) return info;
                }
                return null;
            }
        }

        public enum VideoSourceInfo {
            CAMERA("camera"), SCREEN_CAST("screen-cast"), RAW_FILE("raw-file"), MIXED("mixed");

            public final String type;

            VideoSourceInfo(String type) {
                this.type = type;
            }

            /**
             * Same lookup for video. A null result stored in StreamSourceInfo makes hasVideo
             * false.
             */
            public static VideoSourceInfo get(String type) {
                for (VideoSourceInfo info : values()) {
                    if (info.type.equalsIgnoreCase(type)) return info;
                }
                return null;
            }
        }

        public final AudioSourceInfo audioSourceInfo;
        public final VideoSourceInfo videoSourceInfo;

        /**
         * Video comes first in the constructor, although the fields list audio first.
         */
        public StreamSourceInfo(VideoSourceInfo videoSourceInfo, AudioSourceInfo audioSourceInfo) {
            this.videoSourceInfo = videoSourceInfo;
            this.audioSourceInfo = audioSourceInfo;
        }
    }

    protected MediaStream mediaStream;
    protected StreamSourceInfo streamSourceInfo;
    public abstract String id();

    public StreamSourceInfo getStreamSourceInfo() {
        return streamSourceInfo;
    }

    /**
     * Judged from the declared sources, not from the tracks actually present in mediaStream.
     */
    public boolean hasAudio() {
        return streamSourceInfo != null && streamSourceInfo.audioSourceInfo != null;
    }

    public boolean hasVideo() {
        return streamSourceInfo != null && streamSourceInfo.videoSourceInfo != null;
    }

    /**
     * Shows the stream's video in renderer (nothing without video or a renderer).
     */
    public void attach(SurfaceViewRenderer renderer) {
        VideoTrack track = videoTrack();
        if (track != null && renderer != null) track.addSink(renderer);
    }

    /**
     * Takes the same renderer that attach added; with no video track yet it does nothing.
     */
    public void detach(SurfaceViewRenderer renderer) {
        VideoTrack track = videoTrack();
        if (track != null && renderer != null) track.removeSink(renderer);
    }

    protected VideoTrack videoTrack() {
        // Read once into a local so that a concurrent change of mediaStream cannot slip between
        // the emptiness check and the get.
        MediaStream stream = mediaStream;
        // Only the first video track is used; a stream with two video tracks renders the one at
        // index 0.
        return stream == null || stream.videoTracks.isEmpty() ? null : stream.videoTracks.get(0);
    }

    public MediaStream getMediaStream() {
        return mediaStream;
    }
}

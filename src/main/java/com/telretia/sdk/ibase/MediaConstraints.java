package com.telretia.sdk.ibase;

/**
 * Constraints of a local stream's tracks, and the kinds of track an operation applies to.
 */
public final class MediaConstraints {

    public enum TrackKind {
        /**
         * kind is the track value of stream-control and subscription-control. Both tracks together
         * are "av".
         */
        AUDIO("audio"), VIDEO("video"), AUDIO_AND_VIDEO("av");

        public final String kind;

        TrackKind(String kind) {
            this.kind = kind;
        }
    }

    /**
     * Asks for the microphone; echo cancellation is on unless turned off.
     */
    public static class AudioTrackConstraints {
        public boolean echoCancellation = true;
    }

    private MediaConstraints() {
    }
}

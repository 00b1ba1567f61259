// Stands in for org.webrtc.MediaStreamTrack (WebRTC): a track's id, kind and enabled state; no
// media flows through it.
package org.webrtc;

public abstract class MediaStreamTrack {
    public static final String AUDIO_TRACK_KIND = "audio";
    public static final String VIDEO_TRACK_KIND = "video";

    public enum State { LIVE, ENDED }

    private final String id;
    private boolean enabled = true;
    private State state = State.LIVE;

    MediaStreamTrack(String id) {
        this.id = id;
    }

    public String id() {
        return id;
    }

    public abstract String kind();

    public boolean enabled() {
        return enabled;
    }

    public boolean setEnabled(boolean enable) {
        if (state == State.ENDED) return false;
        enabled = enable;
        return true;
    }

    public State state() {
        return state;
    }

    public void dispose() {
        state = State.ENDED;
    }
}

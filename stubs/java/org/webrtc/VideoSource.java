// Stands in for org.webrtc.VideoSource (WebRTC): the source a capturer feeds; it is live while its
// capturer runs.
package org.webrtc;

public class VideoSource {
    public enum State { INITIALIZING, LIVE, ENDED }

    private final boolean isScreencast;
    private State state = State.INITIALIZING;

    private final CapturerObserver capturerObserver = new CapturerObserver() {
        @Override
        public void onCapturerStarted(boolean success) {
            state = success ? State.LIVE : State.ENDED;
        }

        @Override
        public void onCapturerStopped() {
            state = State.ENDED;
        }
    };

    public VideoSource(boolean isScreencast) {
        this.isScreencast = isScreencast;
    }

    public boolean isScreencast() {
        return isScreencast;
    }

    public CapturerObserver getCapturerObserver() {
        return capturerObserver;
    }

    public State state() {
        return state;
    }

    /**
     * After dispose, state() still answers ENDED here; WebRTC throws once a source is disposed.
     */
    public void dispose() {
        state = State.ENDED;
    }
}

// Stands in for org.webrtc.AudioSource (WebRTC): the microphone source of an audio track.
package org.webrtc;

public class AudioSource {
    private boolean disposed;

    public void dispose() {
        // Only sets a flag; WebRTC frees the native source here.
        disposed = true;
    }

    public boolean isDisposed() {
        return disposed;
    }
}

// Stands in for org.webrtc.PeerConnectionFactory (WebRTC): makes peer connections, local streams,
// sources and tracks.
package org.webrtc;

import java.util.concurrent.atomic.AtomicInteger;

public class PeerConnectionFactory {
    private final AtomicInteger nextTrack = new AtomicInteger();
    private boolean disposed;

    public PeerConnection createPeerConnection(PeerConnection.Observer observer) {
        checkNotDisposed();
        return new PeerConnection(observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        checkNotDisposed();
        return new MediaStream(label);
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        checkNotDisposed();
        return new AudioSource();
    }

    /**
     * Both track factories here ignore the source, unlike WebRTC, whose new track carries that
     * source's media.
     */
    public AudioTrack createAudioTrack(String id, AudioSource source) {
        checkNotDisposed();
        return new AudioTrack(id);
    }

    public VideoSource createVideoSource(boolean isScreencast) {
        checkNotDisposed();
        return new VideoSource(isScreencast);
    }

    public VideoTrack createVideoTrack(String id, VideoSource source) {
        checkNotDisposed();
        return new VideoTrack(id);
    }

    /** The EGL contexts hardware video encoding and decoding use; no frames are coded here. */
    public void setVideoHwAccelerationOptions(EglBase.Context localEglContext, EglBase.Context remoteEglContext) {
        checkNotDisposed();
    }

    /** A track id unique within this factory, e.g. "ARDAMSv3". */
    public String nextTrackId(String prefix) {
        return prefix + nextTrack.incrementAndGet();
    }

    public void dispose() {
        disposed = true;
    }

    private void checkNotDisposed() {
        if (disposed) throw new IllegalStateException("PeerConnectionFactory has been disposed.");
    }
}

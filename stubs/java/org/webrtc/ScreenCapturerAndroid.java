// Stands in for org.webrtc.ScreenCapturerAndroid (WebRTC's MediaProjection capturer): keeps the
// projection permission it was given and whether it runs; the screen isn't captured.
package org.webrtc;

import android.content.Context;
import android.content.Intent;
import android.media.projection.MediaProjection;

public class ScreenCapturerAndroid implements VideoCapturer {
    private final Intent mediaProjectionPermissionResultData;
    private final MediaProjection.Callback mediaProjectionCallback;
    private CapturerObserver capturerObserver;
    private boolean capturing;
    private boolean disposed;

    public ScreenCapturerAndroid(Intent mediaProjectionPermissionResultData, MediaProjection.Callback mediaProjectionCallback) {
        this.mediaProjectionPermissionResultData = mediaProjectionPermissionResultData;
        this.mediaProjectionCallback = mediaProjectionCallback;
    }

    /**
     * A null observer is accepted here; WebRTC throws.
     */
    @Override
    public synchronized void initialize(Context applicationContext, CapturerObserver capturerObserver) {
        if (disposed) throw new RuntimeException("capturer is disposed.");
        this.capturerObserver = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        if (disposed) throw new RuntimeException("capturer is disposed.");
        capturing = true;
        if (capturerObserver != null) capturerObserver.onCapturerStarted(true);
    }

    /**
     * After dispose this returns quietly here; WebRTC throws.
     */
    @Override
    public synchronized void stopCapture() {
        if (!capturing) return;
        capturing = false;
        if (capturerObserver != null) capturerObserver.onCapturerStopped();
        if (mediaProjectionCallback != null) mediaProjectionCallback.onStop();
    }

    /**
     * Ignores its arguments here; WebRTC keeps them and rebuilds its virtual display.
     */
    @Override
    public synchronized void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public synchronized void dispose() {
        disposed = true;
    }

    @Override
    public boolean isScreencast() {
        return true;
    }

    public synchronized boolean isCapturing() {
        return capturing;
    }
}

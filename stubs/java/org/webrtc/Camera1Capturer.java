// Stands in for org.webrtc.Camera1Capturer (WebRTC's camera capturer): keeps which camera is in
// use, the capture format and whether it runs, and switches between the enumerated cameras; no
// camera is opened and no frames are produced.
package org.webrtc;

import android.content.Context;

public class Camera1Capturer implements CameraVideoCapturer {
    private final Camera1Enumerator enumerator;
    private final CameraEventsHandler eventsHandler;
    private String cameraName;
    private CapturerObserver capturerObserver;
    private boolean capturing;
    private int width;
    private int height;
    private int framerate;

    public Camera1Capturer(String cameraName, CameraEventsHandler eventsHandler, boolean captureToTexture) {
        this.enumerator = new Camera1Enumerator(captureToTexture);
        this.cameraName = cameraName;
        this.eventsHandler = eventsHandler;
    }

    @Override
    public void initialize(Context applicationContext, CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
    }

    @Override
    public synchronized void startCapture(int width, int height, int framerate) {
        this.width = width;
        this.height = height;
        this.framerate = framerate;
        if (capturing) return;
        capturing = true;
        if (eventsHandler != null) eventsHandler.onCameraOpening(cameraName);
        // Reports success at once, with no camera opened and no frames to follow, where WebRTC
        // reports the outcome of actually opening the camera.
        if (capturerObserver != null) capturerObserver.onCapturerStarted(true);
    }

    @Override
    public synchronized void stopCapture() throws InterruptedException {
        if (!capturing) return;
        capturing = false;
        if (capturerObserver != null) capturerObserver.onCapturerStopped();
        if (eventsHandler != null) eventsHandler.onCameraClosed();
    }

    @Override
    public synchronized void changeCaptureFormat(int width, int height, int framerate) {
        // Only the stored numbers change, with no callbacks, whereas WebRTC stops and restarts
        // capture with the new format.
        this.width = width;
        this.height = height;
        this.framerate = framerate;
    }

    @Override
    public void switchCamera(CameraSwitchHandler switchEventsHandler) {
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchError("No camera to switch to.");
            return;
        }
        int index = 0;
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(cameraName)) index = i;
        }
        synchronized (this) {
            cameraName = names[(index + 1) % names.length];
        }
        if (switchEventsHandler != null) switchEventsHandler.onCameraSwitchDone(enumerator.isFrontFacing(cameraName));
    }

    public synchronized String getCameraName() {
        return cameraName;
    }

    public synchronized boolean isCapturing() {
        return capturing;
    }

    @Override
    public void dispose() {
        try {
            stopCapture();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    @Override
    public boolean isScreencast() {
        return false;
    }
}

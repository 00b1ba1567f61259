// Stands in for org.webrtc.FileVideoCapturer (WebRTC): a capturer reading a video file; the file
// must open, but no frames are read from it.
package org.webrtc;

import android.content.Context;

import java.io.IOException;
import java.io.RandomAccessFile;

public class FileVideoCapturer implements VideoCapturer {
    private final String inputFile;
    private CapturerObserver capturerObserver;
    private boolean capturing;

    public FileVideoCapturer(String inputFile) throws IOException {
        if (inputFile == null) throw new IOException("No input file");
        new RandomAccessFile(inputFile, "r").close();
        this.inputFile = inputFile;
    }

    @Override
    public void initialize(Context applicationContext, CapturerObserver capturerObserver) {
        this.capturerObserver = capturerObserver;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // No frames are read or sent, unlike WebRTC, which delivers the file's frames on a timer
        // at the requested framerate.
        capturing = true;
        if (capturerObserver != null) capturerObserver.onCapturerStarted(true);
    }

    @Override
    public void stopCapture() throws InterruptedException {
        if (!capturing) return;
        capturing = false;
        if (capturerObserver != null) capturerObserver.onCapturerStopped();
    }

    @Override
    public void changeCaptureFormat(int width, int height, int framerate) {
    }

    @Override
    public void dispose() {
        capturing = false;
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    public String getInputFile() {
        return inputFile;
    }
}

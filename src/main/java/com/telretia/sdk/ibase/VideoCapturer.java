package com.telretia.sdk.ibase;

/**
 * A video capturer of a LocalStream: the format it captures at and the kind of source it is.
 */
public interface VideoCapturer extends org.webrtc.VideoCapturer {
    /**
     * Width, height and fps are what LocalStream passes to startCapture.
     */
    int getWidth();

    int getHeight();

    int getFps();

    Stream.StreamSourceInfo.VideoSourceInfo getVideoSource();
}

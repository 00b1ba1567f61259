// Stands in for org.webrtc.CapturerObserver (WebRTC): a capturer tells its video source when it
// starts and stops (no frames are delivered).
package org.webrtc;

public interface CapturerObserver {
    void onCapturerStarted(boolean success);

    void onCapturerStopped();
}

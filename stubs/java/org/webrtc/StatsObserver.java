// Stands in for org.webrtc.StatsObserver (WebRTC's legacy stats callback).
package org.webrtc;

public interface StatsObserver {
    void onComplete(StatsReport[] reports);
}

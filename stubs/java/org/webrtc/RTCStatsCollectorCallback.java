// Stands in for org.webrtc.RTCStatsCollectorCallback (WebRTC's standard stats callback).
package org.webrtc;

public interface RTCStatsCollectorCallback {
    void onStatsDelivered(RTCStatsReport report);
}

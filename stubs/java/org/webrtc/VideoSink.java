// Stands in for org.webrtc.VideoSink (WebRTC): what a video track delivers its frames to. No
// frames are produced here (no media flows), so a sink only tells which track feeds it.
package org.webrtc;

public interface VideoSink {
}

// Stands in for org.webrtc.VideoTrack (WebRTC): keeps the sinks (renderers) it feeds.
package org.webrtc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class VideoTrack extends MediaStreamTrack {
    private final List<VideoSink> sinks = new CopyOnWriteArrayList<>();

    public VideoTrack(String id) {
        super(id);
    }

    @Override
    public String kind() {
        return VIDEO_TRACK_KIND;
    }

    public void addSink(VideoSink sink) {
        if (sink == null) throw new IllegalArgumentException("The VideoSink is not allowed to be null");
        if (!sinks.contains(sink)) sinks.add(sink);
    }

    public void removeSink(VideoSink sink) {
        sinks.remove(sink);
    }

    public List<VideoSink> sinks() {
        return sinks;
    }

    @Override
    public void dispose() {
        sinks.clear();
        super.dispose();
    }
}

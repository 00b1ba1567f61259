/*
 * Builds the package's remote-stream objects from the server's stream info JSON and gives the
 * conference code hooks to update them. from picks the subclass by the info's type. The
 * constructor reads the id, origin, media sources, codec lists and attributes. The other package
 * methods swap the attributes and media stream and fire the base class's updated and ended events.
 */
package com.telretia.sdk.iconference;

import com.telretia.sdk.ibase.Stream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.webrtc.MediaStream;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * A stream the conference server forwards from another participant (or mixes, see
 * RemoteMixedStream), made from the server's stream info.
 */
public class RemoteStream extends com.telretia.sdk.ibase.RemoteStream {
    public final SubscriptionCapabilities extraSubscriptionCapability;

    RemoteStream(JSONObject info) {
        // optString yields an empty string, not null, when id or origin is missing.
        super(info.optString("id"), info.optString("origin"));
        JSONObject media = info.optJSONObject("media");
        // Without a media object, both kinds count as absent: the source info gets nulls and both
        // capability parts stay null.
        JSONObject audio = media == null ? null : media.optJSONObject("audio");
        JSONObject video = media == null ? null : media.optJSONObject("video");
        streamSourceInfo = new Stream.StreamSourceInfo(
                video == null ? null : Stream.StreamSourceInfo.VideoSourceInfo.get(video.optString("source")),
                audio == null ? null : Stream.StreamSourceInfo.AudioSourceInfo.get(audio.optString("source")));
        SubscriptionCapabilities.AudioSubscriptionCapabilities audioCapabilities = null;
        SubscriptionCapabilities.VideoSubscriptionCapabilities videoCapabilities = null;
        if (audio != null) {
            audioCapabilities = new SubscriptionCapabilities.AudioSubscriptionCapabilities();
            addCodecs(audioCapabilities.codecs, audio);
        }
        if (video != null) {
            videoCapabilities = new SubscriptionCapabilities.VideoSubscriptionCapabilities();
            addCodecs(videoCapabilities.codecs, video);
        }
        extraSubscriptionCapability = new SubscriptionCapabilities(audioCapabilities, videoCapabilities);
        setAttributes(info.optJSONObject("attributes"));
    }

    static RemoteStream from(JSONObject info) {
        // Only the exact type "mixed" gives a RemoteMixedStream; a missing or other type gives a
        // plain RemoteStream.
        return "mixed".equals(info.optString("type")) ? new RemoteMixedStream(info) : new RemoteStream(info);
    }

    /**
     * Replaces the whole map on each call. Null gives an empty map, and each value is stored in
     * its string form, so {"role":"host","seats":3} maps seats to "3".
     */
    void setAttributes(JSONObject values) {
        Map<String, String> map = new HashMap<>();
        if (values != null) {
            for (Iterator<String> keys = values.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, values.optString(key));
            }
        }
        attributes = map;
    }

    void setMediaStream(MediaStream stream) {
        mediaStream = stream;
    }

    void updated() {
        triggerUpdatedEvent();
    }

    void ended() {
        triggerEndedEvent();
    }

    private static void addCodecs(List<String> list, JSONObject media) {
        JSONArray codecs = media.optJSONArray("codecs");
        // A missing codecs array adds nothing, and each entry is taken as a string.
        for (int i = 0; codecs != null && i < codecs.length(); i++) list.add(codecs.optString(i));
    }
}

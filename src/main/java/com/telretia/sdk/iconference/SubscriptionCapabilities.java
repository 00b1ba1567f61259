package com.telretia.sdk.iconference;

import java.util.ArrayList;
import java.util.List;

/**
 * What a remote stream can be subscribed with besides its own format; a part is null when the
 * stream has no such media.
 */
public class SubscriptionCapabilities {

    public static class AudioSubscriptionCapabilities {
        /**
         * Codec names in the server's order; empty when it lists none.
         */
        public final List<String> codecs = new ArrayList<>();
    }

    public static class VideoSubscriptionCapabilities {
        public final List<String> codecs = new ArrayList<>();
    }

    /**
     * Null when the stream has no audio; likewise video below.
     */
    public final AudioSubscriptionCapabilities audioSubscriptionCapabilities;
    public final VideoSubscriptionCapabilities videoSubscriptionCapabilities;

    SubscriptionCapabilities(AudioSubscriptionCapabilities audio, VideoSubscriptionCapabilities video) {
        audioSubscriptionCapabilities = audio;
        videoSubscriptionCapabilities = video;
    }
}

/*
 * Collects, in the order they were added, the audio and video encoding parameters a publication
 * offers, so the first one added is the most wanted. The package reads the two lists directly
 * instead of going through getters.
 */
package com.telretia.sdk.iconference;

import com.telretia.sdk.ibase.AudioEncodingParameters;
import com.telretia.sdk.ibase.VideoEncodingParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * The codecs a publication may send, most wanted first.
 */
public class PublishOptions {
    final List<AudioEncodingParameters> audioEncodingParameters;
    final List<VideoEncodingParameters> videoEncodingParameters;

    private PublishOptions(List<AudioEncodingParameters> audio, List<VideoEncodingParameters> video) {
        audioEncodingParameters = audio;
        videoEncodingParameters = video;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private final List<AudioEncodingParameters> audio = new ArrayList<>();
        private final List<VideoEncodingParameters> video = new ArrayList<>();

        public Builder addAudioParameter(AudioEncodingParameters parameter) {
            audio.add(parameter);
            return this;
        }

        public Builder addVideoParameter(VideoEncodingParameters parameter) {
            video.add(parameter);
            return this;
        }

        /**
         * The options keep the builder's own lists, so parameters added to this builder afterwards
         * also show up in options already built.
         */
        public PublishOptions build() {
            return new PublishOptions(audio, video);
        }
    }
}

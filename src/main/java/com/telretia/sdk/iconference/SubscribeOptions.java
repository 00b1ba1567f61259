/*
 * Holds what a subscribe request asks for: whether to take audio and video, plus optional
 * constraints for each kind. The two flags are fixed when the builder is made through
 * builder(subscribeAudio, subscribeVideo). The constraint objects come from their own nested
 * builders and are set afterwards. The package reads every field directly.
 */
package com.telretia.sdk.iconference;

import com.telretia.sdk.ibase.AudioCodecParameters;
import com.telretia.sdk.ibase.VideoCodecParameters;

import java.util.ArrayList;
import java.util.List;

/**
 * Which media of a stream to receive, and in which codecs and format.
 */
public class SubscribeOptions {
    final boolean audio;
    final boolean video;
    /**
     * Both stay null when the matching setter was never called. A constraint is kept even when the
     * flag for its kind is false.
     */
    final AudioSubscriptionConstraints audioOption;
    final VideoSubscriptionConstraints videoOption;

    private SubscribeOptions(boolean audio, boolean video, AudioSubscriptionConstraints audioOption,
                             VideoSubscriptionConstraints videoOption) {
        this.audio = audio;
        this.video = video;
        this.audioOption = audioOption;
        this.videoOption = videoOption;
    }

    public static Builder builder(boolean subscribeAudio, boolean subscribeVideo) {
        return new Builder(subscribeAudio, subscribeVideo);
    }

    public static class Builder {
        private final boolean audio;
        private final boolean video;
        private AudioSubscriptionConstraints audioOption;
        private VideoSubscriptionConstraints videoOption;

        /**
         * This is package-private, so outside code gets a builder only from
         * builder(subscribeAudio, subscribeVideo).
         */
        Builder(boolean audio, boolean video) {
            this.audio = audio;
            this.video = video;
        }

        public Builder setAudioOption(AudioSubscriptionConstraints option) {
            audioOption = option;
            return this;
        }

        public Builder setVideoOption(VideoSubscriptionConstraints option) {
            videoOption = option;
            return this;
        }

        public SubscribeOptions build() {
            return new SubscribeOptions(audio, video, audioOption, videoOption);
        }
    }

    public static class AudioSubscriptionConstraints {
        final List<AudioCodecParameters> codecs;

        private AudioSubscriptionConstraints(List<AudioCodecParameters> codecs) {
            this.codecs = codecs;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            /**
             * Codecs keep the order they were added in. The built constraints share this list, so
             * later addCodec calls also reach them.
             */
            private final List<AudioCodecParameters> codecs = new ArrayList<>();

            public Builder addCodec(AudioCodecParameters codec) {
                codecs.add(codec);
                return this;
            }

            public AudioSubscriptionConstraints build() {
                return new AudioSubscriptionConstraints(codecs);
            }
        }
    }

    public static class VideoSubscriptionConstraints {
        final List<VideoCodecParameters> codecs;
        /**
         * Width, height and frame rate stay 0 when their setters are not called.
         */
        final int width;
        final int height;
        final int frameRate;

        private VideoSubscriptionConstraints(List<VideoCodecParameters> codecs, int width, int height, int frameRate) {
            this.codecs = codecs;
            this.width = width;
            this.height = height;
            this.frameRate = frameRate;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private final List<VideoCodecParameters> codecs = new ArrayList<>();
            private int width;
            private int height;
            private int frameRate;

            /**
             * Sets both sides together, and a later call overwrites the earlier pair.
             */
            public Builder setResolution(int width, int height) {
                this.width = width;
                this.height = height;
                return this;
            }

            public Builder setFrameRate(int frameRate) {
                this.frameRate = frameRate;
                return this;
            }

            public Builder addCodec(VideoCodecParameters codec) {
                codecs.add(codec);
                return this;
            }

            /**
             * Builds from the current values, so calling build twice gives two constraint objects
             * that share one codec list.
             */
            public VideoSubscriptionConstraints build() {
                return new VideoSubscriptionConstraints(codecs, width, height, frameRate);
            }
        }
    }
}

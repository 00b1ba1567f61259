/*
 * Codec names used in publish and subscribe requests. Each constant's name field holds the exact
 * string sent, such as "opus" in lower case for OPUS and "H264" for H264.
 */
package com.telretia.sdk.ibase;

/**
 * The codecs that publish and subscribe options name.
 */
public final class MediaCodecs {

    public enum VideoCodec {
        VP8("VP8"), VP9("VP9"), H264("H264"), H265("H265");

        public final String name;

        VideoCodec(String name) {
            this.name = name;
        }
    }

    public enum AudioCodec {
        OPUS("opus"), ISAC("ISAC"), G722("G722"), PCMU("PCMU"), PCMA("PCMA"), AAC("AAC"), AC3("AC3");

        public final String name;

        AudioCodec(String name) {
            this.name = name;
        }
    }

    private MediaCodecs() {
    }
}

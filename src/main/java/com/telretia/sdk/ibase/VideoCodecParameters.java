/*
 * Names one video codec for publish or subscribe codec lists.
 */
package com.telretia.sdk.ibase;

public class VideoCodecParameters {
    public final MediaCodecs.VideoCodec name;

    public VideoCodecParameters(MediaCodecs.VideoCodec codecName) {
        this.name = codecName;
    }
}

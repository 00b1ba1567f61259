package com.telretia.sdk.ibase;

/**
 * A video codec a publication may send, with its bitrate in kbps (0: the codec's own).
 */
public class VideoEncodingParameters {
    public final VideoCodecParameters codec;
    public int maxBitrate;

    public VideoEncodingParameters(MediaCodecs.VideoCodec codecName) {
        // publish sends this codec's name in the video codec list.
        this.codec = new VideoCodecParameters(codecName);
    }
}

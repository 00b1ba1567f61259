package com.telretia.sdk.ibase;

/**
 * An audio codec a publication may send, with its bitrate in kbps (0: the codec's own).
 */
public class AudioEncodingParameters {
    public final AudioCodecParameters codec;
    /**
     * The constructor leaves this at 0, so unset means the codec's own bitrate.
     */
    public int maxBitrate;

    public AudioEncodingParameters(MediaCodecs.AudioCodec codecName) {
        this.codec = new AudioCodecParameters(codecName);
    }
}

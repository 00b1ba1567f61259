/*
 * Holds an audio codec name in a final field set at construction.
 */
package com.telretia.sdk.ibase;

public class AudioCodecParameters {
    public final MediaCodecs.AudioCodec name;

    public AudioCodecParameters(MediaCodecs.AudioCodec codecName) {
        this.name = codecName;
    }
}

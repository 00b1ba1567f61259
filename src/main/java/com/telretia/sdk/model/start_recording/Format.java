/*
 * Audio format settings: channel count, sample rate and codec name.
 */
package com.telretia.sdk.model.start_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Format {

    /**
     * Primitive longs default to 0, so an unset value is sent as 0 rather than left out.
     */
    @SerializedName("channelNum")
    @Expose
    public long channelNum;
    @SerializedName("sampleRate")
    @Expose
    public long sampleRate;
    @SerializedName("codec")
    @Expose
    public String codec;

}

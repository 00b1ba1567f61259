/*
 * Top-level resolution of a recording request, used by StartCallRecording. It adds maxBitrate to
 * width and height, and each value is 0 until set.
 */
package com.telretia.sdk.model.start_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resolution_ {

    @SerializedName("width")
    @Expose
    public long width;
    @SerializedName("height")
    @Expose
    public long height;
    @SerializedName("maxBitrate")
    @Expose
    public long maxBitrate;

}

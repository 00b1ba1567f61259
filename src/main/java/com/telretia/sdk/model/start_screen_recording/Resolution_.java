/*
 * Resolution at the top level of a screen-recording request, with maxBitrate besides width and
 * height; all three start at 0.
 */
package com.telretia.sdk.model.start_screen_recording;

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

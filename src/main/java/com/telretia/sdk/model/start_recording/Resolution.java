/*
 * Width and height of the video in Parameters; both are longs that serialize as 0 when not set.
 */
package com.telretia.sdk.model.start_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Resolution {

    @SerializedName("width")
    @Expose
    public long width;
    @SerializedName("height")
    @Expose
    public long height;

}

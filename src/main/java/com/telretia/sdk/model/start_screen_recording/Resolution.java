/*
 * Width and height of the captured screen video, serialized as 0 when not set.
 */
package com.telretia.sdk.model.start_screen_recording;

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

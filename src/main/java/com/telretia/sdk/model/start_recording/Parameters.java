/*
 * Video capture parameters: a frame rate and a nested resolution. The resolution is created with
 * the object, so its width and height start at 0.
 */
package com.telretia.sdk.model.start_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Parameters {

    @SerializedName("framerate")
    @Expose
    public long framerate;
    @SerializedName("resolution")
    @Expose
    public Resolution resolution = new Resolution();

}

/*
 * Frame rate and a nested resolution for the screen video, both left at 0 until the caller fills
 * them.
 */
package com.telretia.sdk.model.start_screen_recording;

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

/*
 * Media section of a screen-recording request. Audio is a plain flag rather than a described
 * track, while video keeps the full description.
 */
package com.telretia.sdk.model.start_screen_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Media {

    /**
     * Defaults to false, so audio is sent as false unless it is set.
     */
    @SerializedName("audio")
    @Expose
    public boolean audio;
    @SerializedName("video")
    @Expose
    public Video video = new Video();

}

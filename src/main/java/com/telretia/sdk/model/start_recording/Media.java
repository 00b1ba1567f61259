/*
 * Groups the audio and video descriptions of a recording request. Both are created with the
 * object, so the nested tree is never null on a fresh instance.
 */
package com.telretia.sdk.model.start_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Media {

    @SerializedName("audio")
    @Expose
    public Audio audio = new Audio();
    @SerializedName("video")
    @Expose
    public Video video = new Video();

}

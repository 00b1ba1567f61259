/*
 * Video track of a screen recording: from, status and source strings with a codec-only format and
 * capture parameters.
 */
package com.telretia.sdk.model.start_screen_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Video {

    @SerializedName("from")
    @Expose
    public String from;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("source")
    @Expose
    public String source;
    @SerializedName("format")
    @Expose
    public Format format = new Format();
    /**
     * Created with the object so the frame rate and its resolution can be filled straight away.
     */
    @SerializedName("parameters")
    @Expose
    public Parameters parameters = new Parameters();

}

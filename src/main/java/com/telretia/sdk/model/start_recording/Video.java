/*
 * Describes the video track of a recording: from, status and source strings, a codec-only format
 * and capture parameters.
 */
package com.telretia.sdk.model.start_recording;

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
    public Format_ format = new Format_();
    /**
     * Built with the object, which in turn builds its Resolution, so parameters.resolution.height
     * can be set on a new Video without null checks.
     */
    @SerializedName("parameters")
    @Expose
    public Parameters parameters = new Parameters();

}

/*
 * Request body for starting a screen recording, carrying the same user, call and stream strings as
 * the call-recording request. It differs in its media tree, which takes audio as a boolean.
 * Construction builds Media, Video, Format, Parameters and both resolutions, so every nested field
 * can be assigned on a fresh instance.
 */
package com.telretia.sdk.model.start_screen_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartScreenRecording {

    @SerializedName("userId")
    @Expose
    public String userId;
    @SerializedName("userRole")
    @Expose
    public String userRole;
    @SerializedName("userName")
    @Expose
    public String userName;
    @SerializedName("mongoId")
    @Expose
    public String mongoId;
    @SerializedName("callId")
    @Expose
    public String callId;
    @SerializedName("streamId")
    @Expose
    public String streamId;
    @SerializedName("type")
    @Expose
    public String type;
    @SerializedName("streamType")
    @Expose
    public String streamType;
    /**
     * media.video.parameters.resolution and the resolution field below are distinct objects, each
     * with its own values.
     */
    @SerializedName("media")
    @Expose
    public Media media = new Media();
    @SerializedName("resolution")
    @Expose
    public Resolution_ resolution = new Resolution_();

}

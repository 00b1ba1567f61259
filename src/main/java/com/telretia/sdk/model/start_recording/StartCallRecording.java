/*
 * Request body for starting a call recording: user, call and stream identifiers as strings, plus a
 * media tree and a resolution. Constructing it builds the whole nested graph, from Media through
 * Audio, Video, their formats and Parameters down to each Resolution. A caller can therefore fill
 * any leaf directly, such as media.video.parameters.resolution.width, before Gson writes the
 * object out.
 */
package com.telretia.sdk.model.start_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartCallRecording {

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
    @SerializedName("media")
    @Expose
    public Media media = new Media();
    /**
     * Separate from media.video.parameters.resolution. This one is a Resolution_, so it also
     * carries maxBitrate.
     */
    @SerializedName("resolution")
    @Expose
    public Resolution_ resolution = new Resolution_();
}

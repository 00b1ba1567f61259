/*
 * Request body for stopping a recording, which names it by mongoId, callId and recordingId
 * strings.
 */
package com.telretia.sdk.model.stop_recording;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StopCallRecording {

    @SerializedName("mongoId")
    @Expose
    public String mongoId;
    @SerializedName("callId")
    @Expose
    public String callId;
    /**
     * A primitive, so Gson always writes it, and it is false when not set.
     */
    @SerializedName("stopScreen")
    @Expose
    public boolean stopScreen;
    @SerializedName("recordingId")
    @Expose
    public String recordingId;

}

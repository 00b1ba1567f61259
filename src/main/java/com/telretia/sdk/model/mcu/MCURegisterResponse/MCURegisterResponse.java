/*
 * Top-level Gson target for a register reply: a status, an SDP string, the call id, and the list
 * of online conference records.
 */
package com.telretia.sdk.model.mcu.MCURegisterResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class MCURegisterResponse {

    /**
     * Empty rather than null when the key is absent, because the initializer is kept.
     */
    @SerializedName("onlineData")
    @Expose
    public ArrayList<OnlineDatum> onlineData = new ArrayList<>();

    @SerializedName("status")
    @Expose
    public String status;

    @SerializedName("sdp")
    @Expose
    public String sdp;

    @SerializedName("callId")
    @Expose
    public String callId;

}

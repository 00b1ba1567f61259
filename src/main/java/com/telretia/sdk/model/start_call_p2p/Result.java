/*
 * Carries the result object of a call-start response. Caller and callee are nested objects, and
 * the conference, initiator, call and type details are strings.
 */
package com.telretia.sdk.model.start_call_p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("caller")
    @Expose
    public Caller caller;
    @SerializedName("callee")
    @Expose
    public Callee callee;
    @SerializedName("conferenceId")
    @Expose
    public String conferenceId;
    @SerializedName("initiator")
    @Expose
    public String initiator;
    @SerializedName("callId")
    @Expose
    public String callId;
    @SerializedName("callType")
    @Expose
    public String callType;
    /**
     * Kept as a raw string; no date parsing is done here.
     */
    @SerializedName("callOn")
    @Expose
    public String callOn;

}

/*
 * Describes the call that a group invitation creates: its caller, the invited callees, and strings
 * for the group, call, conference, mode, type and initiator.
 */
package com.telretia.sdk.model.group_invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Result {

    @SerializedName("caller")
    @Expose
    public Caller caller;

    /**
     * Starts as an empty list, so a reply without "callee" yields zero callees rather than null.
     */
    @SerializedName("callee")
    @Expose
    public ArrayList<Callee> callee = new ArrayList<>();

    @SerializedName("groupId")
    @Expose
    public String groupId;

    @SerializedName("callId")
    @Expose
    public String callId;

    /**
     * Typed Object, so Gson stores whatever JSON type arrives.
     */
    @SerializedName("messageId")
    @Expose
    public Object messageId;

    @SerializedName("callMode")
    @Expose
    public String callMode;

    @SerializedName("callType")
    @Expose
    public String callType;

    @SerializedName("conferenceId")
    @Expose
    public String conferenceId;

    @SerializedName("initiator")
    @Expose
    public String initiator;

    @SerializedName("callOn")
    @Expose
    public String callOn;

}

/*
 * Top-level Gson target for a group invitation reply: status and message strings around the Result
 * that describes the call.
 */
package com.telretia.sdk.model.group_invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupInvitationResponse {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("result")
    @Expose
    public Result result;
    @SerializedName("message")
    @Expose
    public String message;

}

/*
 * Top-level Gson target for a group update reply: status and message strings around the updated
 * group held in Result.
 */
package com.telretia.sdk.model.group_update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupUpdateResponse {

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

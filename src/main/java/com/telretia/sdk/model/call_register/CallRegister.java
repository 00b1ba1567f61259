/*
 * Top-level call registration response: status and message strings plus a nested Result with the
 * room details.
 */
package com.telretia.sdk.model.call_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallRegister {

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("result")
    public Result result;

    @Expose
    @SerializedName("status")
    public String status;

}

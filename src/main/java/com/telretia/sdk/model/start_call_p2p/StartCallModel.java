/*
 * Top-level response for starting a call. Gson fills result from the nested result object,
 * alongside the message and status strings.
 */
package com.telretia.sdk.model.start_call_p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class StartCallModel {

    @SerializedName("result")
    @Expose
    public Result result;
    @SerializedName("message")
    @Expose
    public String message;
    /**
     * A string, not a number, so any comparison must be against text values.
     */
    @SerializedName("status")
    @Expose
    public String status;

}

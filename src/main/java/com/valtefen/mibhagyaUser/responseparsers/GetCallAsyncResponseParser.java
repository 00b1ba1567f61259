/*
 * Gson model of a call reply: response code and message plus the returned call_id, all strings.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class GetCallAsyncResponseParser {

    @SerializedName("call_id")
    public String call_id;
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;


}

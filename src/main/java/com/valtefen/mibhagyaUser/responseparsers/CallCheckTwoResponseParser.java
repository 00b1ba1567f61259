/*
 * Gson model of a reply carrying only a response code and message, both read as strings.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class CallCheckTwoResponseParser {

    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;


}

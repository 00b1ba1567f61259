/*
 * Gson model of the guest-user reply: response code and message plus the returned device_id.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class GuestUserResponseParser {

    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("device_id")
    public String device_id;

}

/*
 * Gson model of the change-password reply, holding only the response code and message as strings.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class ChangePasswordResponseParser {
    @SerializedName("responseCode")
    public String responseCode;

    @SerializedName("responseMessage")
    public String responseMessage;
}

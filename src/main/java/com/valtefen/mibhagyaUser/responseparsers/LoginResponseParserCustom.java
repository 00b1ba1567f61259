/*
 * Gson model of a login reply holding an otp with the response code and message, and no token or
 * user fields.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class LoginResponseParserCustom {
    @SerializedName("otp")
    public String otp;

    @SerializedName("responseCode")
    public String responseCode;


    @SerializedName("responseMessage")
    public String responseMessage;
}

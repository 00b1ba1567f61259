/*
 * Gson model of the forgot-password reply: response code and message plus the otp value returned
 * by the server.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class ForgetPasswordResponseParser {
    @SerializedName("otp")
    public String otp;

    @SerializedName("responseCode")
    public String responseCode;


    @SerializedName("responseMessage")
    public String responseMessage;


}

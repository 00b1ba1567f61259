/*
 * Gson model of the sign-up reply: a response code and message, plus an otp value, all as strings.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class SignUpResponseParser {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("otp")
    public String otp;
}

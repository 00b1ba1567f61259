/*
 * Gson model of the OTP verification reply: response code and message, mobile, hash_token and
 * user_id, plus user_details nested the same way as in LoginResponseParser.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class OtpVerificationResponseParser {
    @SerializedName("responseCode")
    public String responseCode;

    @SerializedName("responseMessage")
    public String responseMessage;

    @SerializedName("mobile")
    public String mobile;

    @SerializedName("hash_token")
    public String hash_token;

    @SerializedName("user_id")
    public String user_id;
    public UserDetailsParser user_details;
}

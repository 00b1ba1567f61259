/*
 * Gson model of the login reply: response code and message, hash_token, user_id and isVerified,
 * plus a nested user_details object read by field name.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class LoginResponseParser {

    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("hash_token")
    public String hash_token;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("isVerified")
    public String isVerified;
    public UserDetailsParser user_details;


}

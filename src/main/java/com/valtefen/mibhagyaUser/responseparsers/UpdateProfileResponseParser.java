/*
 * Gson model of the profile-update reply: a response code and message, plus the user details
 * nested under "user_details".
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class UpdateProfileResponseParser {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    public UserDetailsParser user_details;

}

package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

/**
 * The user_details object of the login, OTP and profile replies; the screens save each field in
 * the login preferences.
 */
public class UserDetailsParser {
    @SerializedName("first_name")
    public String first_name;
    @SerializedName("last_name")
    public String last_name;
    @SerializedName("email")
    public String email;
    @SerializedName("mobile_no")
    public String mobile_no;
    @SerializedName("user_type")
    public String user_type;
    @SerializedName("profile_pic")
    public String profile_pic;
    /**
     * This key is camel case, unlike the snake_case keys above. The JSON name must match exactly,
     * or the field stays null.
     */
    @SerializedName("referalCode")
    public String referalCode;

}

/*
 * Top-level login response: the user result, message and status, plus the token fields. The two
 * token keys are snake case while tokenType and expiresIn are not, so each field relies on its own
 * SerializedName.
 */
package com.telretia.sdk.model.user_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserLoginResponse {

    @SerializedName("result")
    @Expose
    public Result result;
    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("access_token")
    @Expose
    public String accessToken;
    @SerializedName("tokenType")
    @Expose
    public String tokenType;
    @SerializedName("refresh_token")
    @Expose
    public String refreshToken;
    /**
     * A string, so any duration arithmetic needs parsing first.
     */
    @SerializedName("expiresIn")
    @Expose
    public String expiresIn;

}

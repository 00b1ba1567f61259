/*
 * Registration response with only a message and a status, both strings; this model carries no user
 * data.
 */
package com.telretia.sdk.model.user_reg;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserRegistrationResponse {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public String status;

}

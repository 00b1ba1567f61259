/*
 * Wraps the user object inside the result of a login response.
 */
package com.telretia.sdk.model.user_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("user")
    @Expose
    public User user;

}

/*
 * Profile of the logged-in user as returned in a login response: contact details, identifiers, a
 * key and an image, all kept as strings.
 */
package com.telretia.sdk.model.user_login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class User {

    @SerializedName("mobile")
    @Expose
    public String mobile;
    @SerializedName("userType")
    @Expose
    public String userType;
    /**
     * Mapped from the JSON key _id.
     */
    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("email")
    @Expose
    public String email;
    @SerializedName("accountId")
    @Expose
    public String accountId;
    /**
     * Held as a plain public string on the object once the response is parsed.
     */
    @SerializedName("privateKey")
    @Expose
    public String privateKey;
    @SerializedName("image")
    @Expose
    public String image;

}

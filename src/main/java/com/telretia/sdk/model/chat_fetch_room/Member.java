/*
 * Maps one entry of the group's "members" array; a boolean whose key is absent reads as false.
 */
package com.telretia.sdk.model.chat_fetch_room;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {

    @SerializedName("emailNotification")
    @Expose
    public boolean emailNotification;
    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("image")
    @Expose
    public String image;
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("email")
    @Expose
    public String email;
    /**
     * Reads false both when the server sends false and when the key is missing.
     */
    @SerializedName("hasLeft")
    @Expose
    public boolean hasLeft;

}

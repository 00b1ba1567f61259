/*
 * Maps one entry of the updated group's "members" array; it reads the same keys as the fetch-room
 * Member, and absent booleans read as false.
 */
package com.telretia.sdk.model.group_update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Member {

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

    @SerializedName("emailNotification")
    @Expose
    public boolean emailNotification;

    @SerializedName("hasLeft")
    @Expose
    public boolean hasLeft;

}

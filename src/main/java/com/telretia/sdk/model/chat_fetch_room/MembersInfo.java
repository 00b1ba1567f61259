/*
 * Maps one entry of Room's "membersInfo" array: a member's profile fields plus a roomStatus that
 * the group's Member class lacks.
 */
package com.telretia.sdk.model.chat_fetch_room;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MembersInfo {

    /**
     * A primitive int, so a missing key reads as 0.
     */
    @SerializedName("roomStatus")
    @Expose
    public int roomStatus;

    @SerializedName("_id")
    @Expose
    public String id;

    @SerializedName("emailNotification")
    @Expose
    public boolean emailNotification;

    @SerializedName("image")
    @Expose
    public String image;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("email")
    @Expose
    public String email;

    @SerializedName("hasLeft")
    @Expose
    public boolean hasLeft;

}

/*
 * Pairs a member's "_id" with that member's join date, kept as the raw string from the group's
 * "memberJoining" array.
 */
package com.telretia.sdk.model.chat_fetch_room;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MemberJoining {

    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("joinDate")
    @Expose
    public String joinDate;

}

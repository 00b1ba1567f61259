/*
 * Holds the updated group from a group update reply, with admin ids, members and join dates;
 * unlike the fetch-room GroupInfo, its roomId is a String and it has no "__v" field.
 */
package com.telretia.sdk.model.group_update;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Result {

    /**
     * Null, not empty, when the key is absent, because Gson keeps the initializer for missing
     * keys; the other lists here behave the same way.
     */
    @SerializedName("groupAdmins")
    @Expose
    public ArrayList<String> groupAdmins = null;

    @SerializedName("status")
    @Expose
    public int status;

    @SerializedName("_id")
    @Expose
    public String id;

    /**
     * Typed String, so a JSON object under this key makes Gson throw rather than store it.
     */
    @SerializedName("roomId")
    @Expose
    public String roomId;

    @SerializedName("dateOfCreation")
    @Expose
    public String dateOfCreation;

    @SerializedName("dateOfModification")
    @Expose
    public String dateOfModification;

    @SerializedName("name")
    @Expose
    public String name;

    @SerializedName("groupImageThumbnail")
    @Expose
    public Object groupImageThumbnail;

    @SerializedName("groupImage300x300")
    @Expose
    public Object groupImage300x300;

    @SerializedName("groupImage")
    @Expose
    public Object groupImage;

    @SerializedName("image")
    @Expose
    public Object image;

    @SerializedName("members")
    @Expose
    public ArrayList<Member> members = null;

    @SerializedName("memberJoining")
    @Expose
    public ArrayList<MemberJoining> memberJoining = null;

    @SerializedName("_scheduler")
    @Expose
    public ArrayList<Object> scheduler = null;

}

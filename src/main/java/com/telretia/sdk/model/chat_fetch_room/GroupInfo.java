/*
 * Holds a chat group's details as Gson reads them from the "groupInfo" object of a fetched room;
 * Room nests it, and it in turn nests lists of Member and MemberJoining.
 */
package com.telretia.sdk.model.chat_fetch_room;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class GroupInfo {

    /**
     * Stays null, not empty, when the JSON omits the key, because Gson keeps a field's initializer
     * for absent keys; the same holds for the other lists here.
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
     * Typed Object, so Gson may store a String, Double, List or Map here, depending on the JSON
     * value.
     */
    @SerializedName("roomId")
    @Expose
    public Object roomId;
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
    @SerializedName("__v")
    @Expose
    public int v;

}

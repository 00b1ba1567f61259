/*
 * Holds one chat room read from the "room" object: date strings, status, group id and flag,
 * per-member info, and the group's full details in groupInfo.
 */
package com.telretia.sdk.model.chat_fetch_room;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Room {

    @SerializedName("dateOfCreation")
    @Expose
    public String dateOfCreation;
    @SerializedName("membersInfo")
    @Expose
    public ArrayList<MembersInfo> membersInfo = null;
    @SerializedName("groupInfo")
    @Expose
    public GroupInfo groupInfo;
    @SerializedName("dateOfModification")
    @Expose
    public String dateOfModification;
    @SerializedName("status")
    @Expose
    public int status;
    @SerializedName("groupId")
    @Expose
    public String groupId;
    @SerializedName("isGroupChat")
    @Expose
    public boolean isGroupChat;
    /**
     * Filled from the JSON "_id" key, so the room's own id arrives under the name roomId.
     */
    @SerializedName("_id")
    @Expose
    public String roomId;

}

/*
 * Describes one conference record in the register reply's "onlineData" list: timing, scheduling
 * and call-kind flags, ids for the room, group, conference and call, the initiator, and
 * per-participant details.
 */
package com.telretia.sdk.model.mcu.MCURegisterResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class OnlineDatum {

    @SerializedName("startTime")
    @Expose
    public String startTime;

    /**
     * Typed Object, like scheduledCallExpiryTime and schedulerId, so Gson may fill it with null, a
     * String, a Double or a Map; check the type before casting.
     */
    @SerializedName("endTime")
    @Expose
    public Object endTime;

    @SerializedName("confName")
    @Expose
    public String confName;

    /**
     * Each int field here reads as 0 when its key is missing, so a real 0 cannot be told apart
     * from an absent key.
     */
    @SerializedName("currentUserRank")
    @Expose
    public int currentUserRank;

    @SerializedName("numberOfActiveMember")
    @Expose
    public int numberOfActiveMember;

    @SerializedName("status")
    @Expose
    public int status;

    @SerializedName("_id")
    @Expose
    public String id;

    @SerializedName("scheduledCallExpiryTime")
    @Expose
    public Object scheduledCallExpiryTime;

    @SerializedName("isScheduled")
    @Expose
    public boolean isScheduled;

    @SerializedName("isOngoing")
    @Expose
    public boolean isOngoing;

    @SerializedName("schedulerId")
    @Expose
    public Object schedulerId;

    @SerializedName("isConvertedToGroupCall")
    @Expose
    public boolean isConvertedToGroupCall;

    @SerializedName("roomId")
    @Expose
    public String roomId;

    @SerializedName("groupId")
    @Expose
    public String groupId;

    /**
     * Read from the "_initiator" key, not "initiator".
     */
    @SerializedName("_initiator")
    @Expose
    public Initiator initiator;

    @SerializedName("groupImage")
    @Expose
    public Object groupImage;

    @SerializedName("callType")
    @Expose
    public String callType;

    @SerializedName("isOneToOneCall")
    @Expose
    public boolean isOneToOneCall;

    @SerializedName("isGroupCall")
    @Expose
    public boolean isGroupCall;

    @SerializedName("conferenceId")
    @Expose
    public String conferenceId;

    @SerializedName("__v")
    @Expose
    public int v;

    @SerializedName("accountId")
    @Expose
    public String accountId;

    @SerializedName("mediaType")
    @Expose
    public int mediaType;

    /**
     * Starts empty, as deleteByUser does, so an absent key gives an empty list instead of null.
     */
    @SerializedName("participantsDetails")
    @Expose
    public ArrayList<ParticipantsDetail> participantsDetails = new ArrayList<>();

    @SerializedName("deleteByUser")
    @Expose
    public ArrayList<Object> deleteByUser = new ArrayList<>();

    @SerializedName("callId")
    @Expose
    public String callId;

}

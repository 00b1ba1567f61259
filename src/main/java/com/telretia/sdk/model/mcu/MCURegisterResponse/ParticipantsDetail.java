/*
 * Maps one participant in a conference record's "participantsDetails" list: profile fields, the
 * call category and resource id, and an isOngoing flag.
 */
package com.telretia.sdk.model.mcu.MCURegisterResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ParticipantsDetail {

    /**
     * Reads false when the key is missing.
     */
    @SerializedName("isOngoing")
    @Expose
    public boolean isOngoing;
    @SerializedName("callCategory")
    @Expose
    public String callCategory;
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
    @SerializedName("callResourceId")
    @Expose
    public String callResourceId;

}

/*
 * Result of a call registration response, carrying the room id, the call resource id and a list of
 * rank strings.
 */
package com.telretia.sdk.model.call_register;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Result {

    @Expose
    @SerializedName("roomId")
    public String roomId;

    @Expose
    @SerializedName("ranks")
    public ArrayList<String> ranks = new ArrayList<>();

    @Expose
    @SerializedName("callResourceId")
    public String callResourceId;

}

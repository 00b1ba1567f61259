/*
 * Top-level Gson target for a fetch-room reply: status and message strings beside the Result that
 * nests the Room.
 */
package com.telretia.sdk.model.chat_fetch_room;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelretiaRoomModel {

    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("result")
    @Expose
    public Result result;
    @SerializedName("message")
    @Expose
    public String message;

}

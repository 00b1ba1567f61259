/*
 * Wraps the "room" object of a fetch-room reply; room stays null if that key is absent.
 */
package com.telretia.sdk.model.chat_fetch_room;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("room")
    @Expose
    public Room room;

}

package com.telretia.sdk.model.chat_fetch_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Who sent a chat list entry's last message.
 */
public class SenderInfo {

    /**
     * The JSON key "_id" maps to id.
     */
    @Expose
    @SerializedName("_id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("email")
    public String email;

}

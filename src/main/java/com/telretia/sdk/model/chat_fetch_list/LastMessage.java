/*
 * Preview of the newest message in a chat: its text, its type, who sent it and its time as a long.
 */
package com.telretia.sdk.model.chat_fetch_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LastMessage {

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("messageType")
    public String messageType;

    @Expose
    @SerializedName("senderInfo")
    public SenderInfo senderInfo;

    /**
     * Stays 0 when the key is absent from the JSON.
     */
    @Expose
    @SerializedName("messageTime")
    public long messageTime;

}

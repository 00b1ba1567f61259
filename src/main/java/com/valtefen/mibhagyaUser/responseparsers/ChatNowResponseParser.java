/*
 * Gson model of the chat-now reply: response code and message plus the remaining minutes, which
 * arrive as a string and need parsing before use.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class ChatNowResponseParser {
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("responseRemainingMinutes")
    public String responseRemainingMinutes;
    @SerializedName("responseCode")
    public String responseCode;

}

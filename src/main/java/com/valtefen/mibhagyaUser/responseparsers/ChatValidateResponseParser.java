/*
 * Gson model of a chat validation reply: response code and message, remaining minutes and the
 * less_balance value, all strings left for callers to interpret.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class ChatValidateResponseParser {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("responseRemainingMinutes")
    public String responseRemainingMinutes;
    @SerializedName("less_balance")
    public String less_balance;

}

/*
 * Gson model of the reply to notifying a counsellor: response code and message, remaining minutes,
 * less_balance and the returned call_id, all strings.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class NotifyCounsellorResponseParser {
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("responseRemainingMinutes")
    public String responseRemainingMinutes;
    @SerializedName("less_balance")
    public String less_balance;
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("call_id")
    public String call_id;

}

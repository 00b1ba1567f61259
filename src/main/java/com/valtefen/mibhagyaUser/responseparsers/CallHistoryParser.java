/*
 * Gson model of one call-history entry: the counsellor's name, id, picture and verified flag, plus
 * the call's time, start time, total amount and status. Every field is a string, so callers parse
 * any numbers themselves.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class CallHistoryParser {
    @SerializedName("name")
    public String name;
    @SerializedName("call_time")
    public String call_time;
    @SerializedName("isVerified")
    public String isVerified;
    @SerializedName("counsellor_id")
    public String counsellor_id;
    @SerializedName("total_call_amount")
    public String total_call_amount;
    @SerializedName("status")
    public String status;
    @SerializedName("start_time")
    public String start_time;
    @SerializedName("pic")
    public String pic;


}

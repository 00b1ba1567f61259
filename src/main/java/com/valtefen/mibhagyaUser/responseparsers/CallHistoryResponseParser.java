/*
 * Gson model of the call-history reply; call_history is read by its field name and holds one
 * CallHistoryParser per entry.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CallHistoryResponseParser {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    public List<CallHistoryParser> call_history;


}

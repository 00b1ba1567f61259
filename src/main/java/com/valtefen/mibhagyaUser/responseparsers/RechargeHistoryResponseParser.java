/*
 * Gson model of the payment-history reply: a response code, a message and the list of entries.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class RechargeHistoryResponseParser {
    @SerializedName("responsecode")
    public String responsecode;
    @SerializedName("responsemessage")
    public String responsemessage;
  public List<RechargeHistoryParser> payment_history;
}

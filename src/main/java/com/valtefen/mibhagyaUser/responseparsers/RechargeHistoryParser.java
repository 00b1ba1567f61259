/*
 * Gson model of one payment-history entry: each JSON key maps to the public String field of the
 * same name. Amounts and call time arrive as text, not numbers.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class RechargeHistoryParser {
    @SerializedName("payment_id")
    public String payment_id;
    @SerializedName("name")
    public String name;
    @SerializedName("date")
    public String date;
    @SerializedName("credit")
    public String credit;
    @SerializedName("debit")
    public String debit;
    @SerializedName("call_time")
    public String call_time;
}

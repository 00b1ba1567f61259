/*
 * Gson model of the add-money reply: a response code and message plus the updated balance, all
 * kept as strings.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class AddMoneyResponseParser {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("updatedBal")
    public String updatedBal;

}

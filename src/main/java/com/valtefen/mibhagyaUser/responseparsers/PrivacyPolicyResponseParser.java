/*
 * Gson model of the privacy-policy reply: response code and message plus one page_data object
 * holding the title and description.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class PrivacyPolicyResponseParser {

    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    public PageDataParser page_data;

}

/*
 * Gson model of a reviews reply: a link, a response code and message, and the list of review
 * entries.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AllReviewResponseParser {
    @SerializedName("link")
    public String link;
    @SerializedName("responsecode")
    public String responsecode;
    @SerializedName("responsemessage")
    public String responsemessage;
    public List<CounsellorReviewParser> counsellor_review;


}

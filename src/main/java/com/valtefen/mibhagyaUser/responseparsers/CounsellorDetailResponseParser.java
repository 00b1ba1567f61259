/*
 * Gson model of a counsellor-detail reply. It holds status fields, session, title, description and
 * the total review count, with profile entries in counsellor_detail and reviews in
 * counsellor_review.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CounsellorDetailResponseParser {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("session")
    public String session;
    @SerializedName("description")
    public String description;
    @SerializedName("title")
    public String title;
    @SerializedName("total_review")
    public String total_review;

    public List<CounsellorDetailParser> counsellor_detail;
    public List<CounsellorReviewParser> counsellor_review;

}

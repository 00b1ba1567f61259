/*
 * Gson model of one review: the reviewer's name, the rating and review text for the counsellor,
 * and start_time, all strings.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class CounsellorReviewParser {
    @SerializedName("couns_rating")
    public String couns_rating;
    @SerializedName("couns_review")
    public String couns_review;
    @SerializedName("name")
    public String name;
    @SerializedName("start_time")
    public String start_time;

}

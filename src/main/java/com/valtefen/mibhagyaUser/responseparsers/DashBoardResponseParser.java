/*
 * Gson model of the dashboard reply. Besides status, title and description, it carries the user
 * app's Android version code, balance, free-minute and free-call values, pending feedback call
 * details, the first-call flag, the offer banner and the notification count. Its three lists hold
 * counsellors grouped by category, specialisations and banners.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashBoardResponseParser {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("AndroidVersionCodeUser")
    public String AndroidVersionCodeUser;
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;

    @SerializedName("free_minute")
    public String free_minute;
    @SerializedName("balance")
    public String balance;
    @SerializedName("feedback_call_id")
    public String feedback_call_id;
    @SerializedName("feedback_counsellor_name")
    public String feedback_counsellor_name;
    @SerializedName("first_call")
    public String first_call;
    @SerializedName("offer_banner")
    public String offer_banner;
    @SerializedName("free_call")
    public String free_call;

    @SerializedName("NotificationCount")
    public String NotificationCount;
    @SerializedName("free_call_price")
    public String free_call_price;


    /**
     * These lists are read by field name and are null when their key is missing, so check before
     * iterating.
     */
    public List<CounsellorsListingParser> counsellors;
    public List<CategoryListBanner> specialization_list;
    public List<BannerParser> banners;


}

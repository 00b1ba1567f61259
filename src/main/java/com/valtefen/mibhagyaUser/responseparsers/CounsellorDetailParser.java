/*
 * Gson model of one counsellor's full profile. It has the same fields and keys as
 * CategoryCounsellorsParser except sub_category_name, plus pro_content, address and a separate
 * chat_minute_price. Every value is a string and stays null when its key is missing.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class CounsellorDetailParser {
    @SerializedName("category")
    public String category;
    @SerializedName("minute_price")
    public String minute_price;
    @SerializedName("discount")
    public String discount;
    @SerializedName("isVerified")
    public String isVerified;
    @SerializedName("rating")
    public String rating;
    @SerializedName("name")
    public String name;
    @SerializedName("couns_id")
    public String couns_id;
    @SerializedName("chat_status")
    public String chat_status;
    @SerializedName("sub_category")
    public String sub_category;
    @SerializedName("language")
    public String language;
    @SerializedName("pic")
    public String pic;
    @SerializedName("online")
    public String online;
    @SerializedName("experiance")
    public String experiance;
    @SerializedName("pro_content")
    public String pro_content;
    @SerializedName("address")
    public String address;
    /**
     * Kept apart from minute_price, so the chat rate and the per-minute call price are read from
     * different keys.
     */
    @SerializedName("chat_minute_price")
    public String chat_minute_price;



}

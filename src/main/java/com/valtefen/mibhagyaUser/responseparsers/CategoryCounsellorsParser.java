/*
 * Gson model of one counsellor inside a category listing: name, id, picture, category,
 * sub-category and its display name, language, experience, rating, per-minute price and discount,
 * and online and chat status. All values are strings exactly as sent, so prices and ratings must
 * be parsed by callers, and a key missing from the JSON leaves its field null.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class CategoryCounsellorsParser {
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
    @SerializedName("sub_category_name")
    public String sub_category_name;
    @SerializedName("experiance")
    public String experiance;




}

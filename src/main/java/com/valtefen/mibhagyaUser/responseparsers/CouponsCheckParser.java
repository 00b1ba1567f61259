/*
 * Gson model of one coupon: id, title, discount type and value, user restrictions, start and end
 * dates, and minimum and maximum amounts. All fields are strings, so dates and amounts must be
 * parsed before comparing them. Being Serializable lets it travel in Intent extras.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponsCheckParser implements Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("title")
    public String title;
    @SerializedName("discount_type")
    public String discount_type;
    @SerializedName("discount_value")
    public String discount_value;
    @SerializedName("user_restrictions")
    public String user_restrictions;
    @SerializedName("start_date")
    public String start_date;
    @SerializedName("end_date")
    public String end_date;
    @SerializedName("max_amount")
    public String max_amount;
    @SerializedName("min_amount")
    public String min_amount;
}

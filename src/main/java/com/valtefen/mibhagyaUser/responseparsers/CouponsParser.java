/*
 * Gson model of one coupon with the same fields and keys as CouponsCheckParser. The two types are
 * separate, so a value of one can't be assigned to the other without copying fields, and
 * Serializable lets it travel in Intent extras.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class CouponsParser implements Serializable {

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

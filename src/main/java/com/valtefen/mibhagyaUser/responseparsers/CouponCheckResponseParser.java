/*
 * Gson model of a coupon-check reply. It is Serializable, as is its element type
 * CouponsCheckParser, so a parsed reply can go into an Intent or Bundle as a Serializable extra.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CouponCheckResponseParser implements Serializable {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    public List<CouponsCheckParser> coupon;

}

/*
 * Gson model of the wallet reply: a response code, a message, an otp, an amount as text and a list
 * of coupons.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, so Java serialization of an instance also needs each coupon element to
 * be serializable.
 */
public class WalletResponseParser implements Serializable {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("otp")
    public String otp;
    @SerializedName("amount")
    public String amount;
    public List<CouponsParser> coupons;

}

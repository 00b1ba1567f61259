package com.valtefen.mibhagyaUser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One recharge amount offered on the wallet screen. discount_value is the bonus added to the
 * amount; a title of "FreeCallPrice" marks the free-call offer, whose text is in discount_type.
 */
public class WalletRecharge {

    /**
     * Amounts arrive as strings, so parse them before adding discount_value: e.g. 100 and 10 give
     * 110, whereas joining the strings gives "10010".
     */
    @SerializedName("recharge_amount")
    @Expose
    private String rechargeAmount;
    @SerializedName("discount_value")
    @Expose
    private String discountValue;
    @SerializedName("title")
    @Expose
    private String title;
    /**
     * For the FreeCallPrice item this holds the offer text rather than a kind of discount.
     */
    @SerializedName("discount_type")
    @Expose
    private String discountType;

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public String getDiscountValue() {
        return discountValue;
    }

    public String getTitle() {
        return title;
    }

    public String getDiscountType() {
        return discountType;
    }
}

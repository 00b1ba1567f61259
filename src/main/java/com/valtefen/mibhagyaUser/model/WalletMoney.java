package com.valtefen.mibhagyaUser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of getRechargeAmountsList: the recharge amounts the wallet screen lists.
 */
public class WalletMoney {

    @SerializedName("responseCode")
    @Expose
    public String responseCode;
    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;
    /**
     * Null when the reply has no data key, since Gson leaves missing fields null.
     */
    @SerializedName("data")
    @Expose
    public List<WalletRecharge> data;
}

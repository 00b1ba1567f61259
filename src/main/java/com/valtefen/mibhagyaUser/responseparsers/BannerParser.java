/*
 * Gson model of one banner entry: its id and banner value, both strings.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class BannerParser {

    @SerializedName("id")
    public String id;
    @SerializedName("banner")
    public String banner;


}

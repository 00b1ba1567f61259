package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

/**
 * One specialisation on the dashboard: its id, name and picture URL.
 */
public class CategoryListBanner {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
    /**
     * A picture URL; null when the reply omits the key.
     */
    @SerializedName("image")
    public String image;


}

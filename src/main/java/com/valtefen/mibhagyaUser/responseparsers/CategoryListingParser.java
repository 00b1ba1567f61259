/*
 * Gson model of one category entry: its id and name, both strings.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class CategoryListingParser {
    @SerializedName("id")
    public String id;
    @SerializedName("category")
    public String category;



}

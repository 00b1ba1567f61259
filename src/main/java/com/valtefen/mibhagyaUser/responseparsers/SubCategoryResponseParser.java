/*
 * Gson model of the category reply: a response code, a message and a list of category entries.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubCategoryResponseParser {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    /**
     * Bound to the JSON key "category" by its field name.
     */
    public List<CategoryListingParser> category;
}

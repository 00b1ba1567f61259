/*
 * Gson model of the categories reply: response code and message, with the category and
 * specialisation lists read by their field names.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCategoryResponseParser {
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    public List<CategoryListingParser> category;
    public List<SpecialisationParser> specialisation;

}

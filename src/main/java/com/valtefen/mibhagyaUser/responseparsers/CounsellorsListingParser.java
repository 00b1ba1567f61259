/*
 * Gson model of one category group: its name and the counsellors listed under it, read by field
 * name.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CounsellorsListingParser {

    @SerializedName("category_name")
    public String category_name;
    public List<CategoryCounsellorsParser>counsellors;


}

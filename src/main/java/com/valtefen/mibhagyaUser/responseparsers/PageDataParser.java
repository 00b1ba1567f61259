/*
 * Gson model of a content page: its title and description text.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class PageDataParser {

    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;

}

/*
 * Gson model of one stored notification: title, description, date and image, each a string as
 * sent.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class NotificationParser {
    @SerializedName("title")
    public String title;
    @SerializedName("description")
    public String description;
    @SerializedName("date")
    public String date;
    @SerializedName("image")
    public String image;

}

package com.valtefen.mibhagyaUser.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of displayModel: the title and description (HTML) of the first-time add-money dialog.
 */
public class FirstTimeMoneyResponse {

    @SerializedName("responseCode")
    @Expose
    public String responseCode;
    @SerializedName("responseMessage")
    @Expose
    public String responseMessage;
    @SerializedName("title")
    @Expose
    public String title;
    /**
     * Holds HTML markup; set as plain text, the tags would show.
     */
    @SerializedName("description")
    @Expose
    public String description;
}

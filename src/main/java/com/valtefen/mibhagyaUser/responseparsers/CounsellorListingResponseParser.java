/*
 * Gson model of a counsellor-listing reply: response code, message, title and description, plus
 * counsellor_detail, read by its field name, with one CounsellorDetailParser per counsellor.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CounsellorListingResponseParser {

    public List<CounsellorDetailParser> counsellor_detail;
    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    @SerializedName("description")
    public String description;
    @SerializedName("title")
    public String title;

}

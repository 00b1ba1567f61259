/*
 * Gson model of the notification-list reply: response code and message plus notifications, one
 * NotificationParser per entry.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationListingResponseParser {


    @SerializedName("responseCode")
    public String responseCode;
    @SerializedName("responseMessage")
    public String responseMessage;
    public List<NotificationParser> notifications;

}

/*
 * Top-level chat list response: status and message strings wrapping the paged Result of chats.
 */
package com.telretia.sdk.model.chat_fetch_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TelretiaChatListModel {

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("result")
    public Result result;

    @Expose
    @SerializedName("status")
    public String status;

}

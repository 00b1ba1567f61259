/*
 * One page of the chat list: the ChatList entries and the page number.
 */
package com.telretia.sdk.model.chat_fetch_list;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class Result {

    @Expose
    @SerializedName("results")
    public ArrayList<ChatList> results = null;

    @Expose
    @SerializedName("page")
    public int page;

}

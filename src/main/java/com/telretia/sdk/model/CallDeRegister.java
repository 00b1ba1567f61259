/*
 * Holds the message and status strings that Gson reads from a call de-registration response.
 */
package com.telretia.sdk.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CallDeRegister {

    @Expose
    @SerializedName("message")
    public String message;

    @Expose
    @SerializedName("status")
    public String status;

}

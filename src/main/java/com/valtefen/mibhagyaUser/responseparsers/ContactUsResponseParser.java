package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * contact_us reply, with lowercase keys. A reply that carries only the camel-case keys (the
 * login-needed answer) leaves both fields null.
 */
public class ContactUsResponseParser {

    /**
     * Binds only the lowercase keys. A camel-case responseCode stays unbound, so check for null
     * before comparing.
     */
    @SerializedName("responsecode")
    @Expose
    private String responsecode;
    @SerializedName("responsemessage")
    @Expose
    private String responsemessage;

    public String getResponsecode() {
        return responsecode;
    }

    public String getResponsemessage() {
        return responsemessage;
    }
}

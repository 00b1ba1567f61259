/*
 * Holds the callee's identifier, mapped from the JSON key _id, and the callee's email address in a
 * call-start response.
 */
package com.telretia.sdk.model.start_call_p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Callee {

    @SerializedName("_id")
    @Expose
    public String id;
    @SerializedName("email")
    @Expose
    public String email;

}

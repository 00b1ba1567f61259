/*
 * Reads a join reply into just its message and status strings.
 */
package com.telretia.sdk.model.mcu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MCUJoinResponse {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("status")
    @Expose
    public String status;

}

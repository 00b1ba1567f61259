/*
 * Reads a hang-up reply: a status string and the conference participant count, which reads 0 when
 * that key is missing.
 */
package com.telretia.sdk.model.mcu;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MCUHangUpResponse {

    @SerializedName("confParticipantsCount")
    @Expose
    public int confParticipantsCount;

    @SerializedName("status")
    @Expose
    public String status;

}

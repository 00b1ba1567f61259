/*
 * Holds only the "_id" of the conference initiator, nested in OnlineDatum.
 */
package com.telretia.sdk.model.mcu.MCURegisterResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Initiator {

    @SerializedName("_id")
    @Expose
    public String id;

}

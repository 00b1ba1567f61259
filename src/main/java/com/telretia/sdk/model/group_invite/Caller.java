/*
 * Holds only the "_id" of the caller in an invitation result.
 */
package com.telretia.sdk.model.group_invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Caller {

    @SerializedName("_id")
    @Expose
    public String id;

}

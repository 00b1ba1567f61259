/*
 * Holds only the "_id" of one invited callee in an invitation result.
 */
package com.telretia.sdk.model.group_invite;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Callee {

    @SerializedName("_id")
    @Expose
    public String id;

}

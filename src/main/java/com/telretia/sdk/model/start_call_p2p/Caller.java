/*
 * Holds only the caller's identifier, mapped from the JSON key _id.
 */
package com.telretia.sdk.model.start_call_p2p;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

class Caller {

@SerializedName("_id")
@Expose
public String id;

}

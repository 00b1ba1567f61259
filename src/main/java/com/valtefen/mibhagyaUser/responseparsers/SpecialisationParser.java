/*
 * Gson model of a specialisation entry: string id and name.
 */
package com.valtefen.mibhagyaUser.responseparsers;

import com.google.gson.annotations.SerializedName;

public class SpecialisationParser {
    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String name;
}

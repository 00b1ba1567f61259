package com.valtefen.mibhagyaUser.responseparsers.LanguageFilter;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One language: the id sent back as the "language" filter, and the name the spinner shows.
 */
public class Language {

    /**
     * Sent back as the filter value, so keep it exactly as the server sent it.
     */
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}

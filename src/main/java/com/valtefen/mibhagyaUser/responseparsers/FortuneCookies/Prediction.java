package com.valtefen.mibhagyaUser.responseparsers.FortuneCookies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The cookie's message; FortuneCookies2 shows it from the extra "mcresult".
 */
public class Prediction {

    /**
     * Null when the reply has no result key.
     */
    @SerializedName("result")
    @Expose
    private String result;

    public String getResult() {
        return result;
    }

}

/*
 * Wraps the fortune-cookie reply's data object; getData is null when the reply has no "data" key.
 */
package com.valtefen.mibhagyaUser.responseparsers.FortuneCookies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * get_fortune_cookie.php reply: {"data":{"prediction":{...}}}.
 */
public class FortuneCookiesResponseParser {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}

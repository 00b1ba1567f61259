/*
 * Wraps the daily horoscope reply; getData gives its data object, or null when the reply lacks
 * "data".
 */
package com.valtefen.mibhagyaUser.responseparsers.Horoscope;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * get_daily_horoscope.php reply: {"data":{"prediction":{...}}}.
 */
public class HoroscopeResponseParser {

    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}

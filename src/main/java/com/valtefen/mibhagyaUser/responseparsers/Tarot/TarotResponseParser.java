package com.valtefen.mibhagyaUser.responseparsers.Tarot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * get_daily_tarot.php reply: {"data":{card, image, love, category, finance, career}}.
 */
public class TarotResponseParser {

    /**
     * Null when data is missing, so check it before reading the card.
     */
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

}

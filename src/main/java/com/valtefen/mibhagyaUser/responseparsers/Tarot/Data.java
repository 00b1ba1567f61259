/*
 * Holds the drawn tarot card from the daily tarot reply's data object, filled by Gson through the
 * serialized names. Each getter returns its field as sent. Any key the reply leaves out stays
 * null, so the card name, picture, category or any of the three readings can read as null.
 */
package com.valtefen.mibhagyaUser.responseparsers.Tarot;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The drawn card: its name, picture URL, category and the readings for love, finance and career.
 */
public class Data {

    @SerializedName("card")
    @Expose
    private String card;
    @SerializedName("image")
    @Expose
    private String image;
    @SerializedName("love")
    @Expose
    private String love;
    @SerializedName("category")
    @Expose
    private String category;
    @SerializedName("finance")
    @Expose
    private String finance;
    @SerializedName("career")
    @Expose
    private String career;

    public String getCard() {
        return card;
    }

    public String getImage() {
        return image;
    }

    public String getLove() {
        return love;
    }

    public String getCategory() {
        return category;
    }

    public String getFinance() {
        return finance;
    }

    public String getCareer() {
        return career;
    }
}

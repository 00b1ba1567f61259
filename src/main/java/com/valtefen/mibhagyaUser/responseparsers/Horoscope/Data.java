package com.valtefen.mibhagyaUser.responseparsers.Horoscope;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The data object of the horoscope reply, holding the day's prediction.
 */
public class Data {

    /**
     * Null when the reply omits prediction; check before reading its fields.
     */
    @SerializedName("prediction")
    @Expose
    private Prediction prediction;

    public Prediction getPrediction() {
        return prediction;
    }

}

/*
 * Gson model whose only content is the object under the JSON key "prediction", read through
 * getPrediction and replaced through setPrediction.
 */
package com.valtefen.mibhagyaUser.responseparsers.FortuneCookies;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Data {

    @SerializedName("prediction")
    @Expose
    private Prediction prediction;

    public Prediction getPrediction() {
        return prediction;
    }

    public void setPrediction(Prediction prediction) {
        this.prediction = prediction;
    }

}

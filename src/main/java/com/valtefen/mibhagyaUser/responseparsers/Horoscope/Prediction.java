/*
 * Gson model of a horoscope prediction: five text sections (personal, health, profession,
 * emotions, travel) mapped from same-named JSON keys, plus a list of luck strings. Gson fills the
 * private fields directly from the JSON keys, and callers read them through the getters. Any key
 * absent from the JSON leaves its field null.
 */
package com.valtefen.mibhagyaUser.responseparsers.Horoscope;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Prediction {

    @SerializedName("personal")
    @Expose
    private String personal;
    @SerializedName("health")
    @Expose
    private String health;
    @SerializedName("profession")
    @Expose
    private String profession;
    @SerializedName("emotions")
    @Expose
    private String emotions;
    @SerializedName("travel")
    @Expose
    private String travel;
    /**
     * Starts as null and stays null when the JSON has no "luck" key, so check for null before
     * iterating.
     */
    @SerializedName("luck")
    @Expose
    private List<String> luck = null;

    public String getPersonal() {
        return personal;
    }

    public void setPersonal(String personal) {
        this.personal = personal;
    }

    public String getHealth() {
        return health;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public String getProfession() {
        return profession;
    }

    public void setProfession(String profession) {
        this.profession = profession;
    }

    public String getEmotions() {
        return emotions;
    }

    public void setEmotions(String emotions) {
        this.emotions = emotions;
    }

    public String getTravel() {
        return travel;
    }

    public void setTravel(String travel) {
        this.travel = travel;
    }

    public List<String> getLuck() {
        return luck;
    }

    public void setLuck(List<String> luck) {
        this.luck = luck;
    }

}

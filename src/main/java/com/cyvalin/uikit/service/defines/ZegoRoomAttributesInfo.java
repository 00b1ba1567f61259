/*
 * Parcelable pair of a set flag and a string-to-string attribute map, so the two can travel
 * together through a Parcel. writeToParcel and the Parcel constructor must keep the same field
 * order: the flag byte first, then the map as a serializable.
 */
package com.cyvalin.uikit.service.defines;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ZegoRoomAttributesInfo implements Parcelable {

    public static final Creator<ZegoRoomAttributesInfo> CREATOR = new Creator<ZegoRoomAttributesInfo>() {
        @Override
        public ZegoRoomAttributesInfo createFromParcel(Parcel in) {
            return new ZegoRoomAttributesInfo(in);
        }

        @Override
        public ZegoRoomAttributesInfo[] newArray(int size) {
            return new ZegoRoomAttributesInfo[size];
        }
    };
    private boolean isSet;
    private HashMap<String, String> attributes;

    protected ZegoRoomAttributesInfo(Parcel in) {
        // Any nonzero byte reads as true; writeToParcel writes 1 for true and 0 for false.
        isSet = in.readByte() != 0;
        // The cast is unchecked, so the map's entry types are not verified when it is read.
        attributes = (HashMap<String, String>) in.readSerializable();
    }

    public ZegoRoomAttributesInfo(boolean isSet, HashMap<String, String> attributes) {
        this.isSet = isSet;
        this.attributes = attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HashMap<String, String> getAttributes() {
        return attributes;
    }

    public boolean isSet() {
        return isSet;
    }

    public void setAttributes(HashMap<String, String> attributes) {
        this.attributes = attributes;
    }

    public void setSet(boolean set) {
        isSet = set;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isSet ? 1 : 0));
        dest.writeSerializable(attributes);
    }

}

/*
 * Parcelable snapshot of one user's in-room attributes: the user ID and a string-to-string map. No
 * setters exist, so values come only from the constructors. However, getAttributes returns the
 * stored map itself, so edits to that map change this object.
 */
package com.cyvalin.uikit.service.defines;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;

public class ZegoUserInRoomAttributesInfo implements Parcelable {

    public static final Creator<ZegoUserInRoomAttributesInfo> CREATOR = new Creator<ZegoUserInRoomAttributesInfo>() {
        @Override
        public ZegoUserInRoomAttributesInfo createFromParcel(Parcel in) {
            return new ZegoUserInRoomAttributesInfo(in);
        }

        @Override
        public ZegoUserInRoomAttributesInfo[] newArray(int size) {
            return new ZegoUserInRoomAttributesInfo[size];
        }
    };
    private String userID;
    private HashMap<String, String> attributes;

    protected ZegoUserInRoomAttributesInfo(Parcel in) {
        // The ID is read before the map, matching the order in which writeToParcel writes them.
        userID = in.readString();
        // readHashMap uses the String class's loader for the map entries, which are declared as
        // strings.
        attributes = in.readHashMap(String.class.getClassLoader());
    }

    public ZegoUserInRoomAttributesInfo(String userID, HashMap<String, String> attributes) {
        this.userID = userID;
        this.attributes = attributes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HashMap<String, String> getAttributes() {
        return attributes;
    }

    public String getUserID() {
        return userID;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeMap(attributes);
    }
}

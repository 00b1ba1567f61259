/*
 * Parcelable user record holding an ID, a display name, camera and microphone flags, and a map of
 * in-room attributes. Identity rests on userID alone: equals and hashCode ignore every other
 * field. As a result, two objects with the same ID but different names or flags compare equal and
 * collide as one HashSet entry or map key.
 */
package com.cyvalin.uikit.service.defines;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.HashMap;
import java.util.Objects;

public class ZegoUIKitUser implements Parcelable {

    public static final Creator<ZegoUIKitUser> CREATOR = new Creator<ZegoUIKitUser>() {
        @Override
        public ZegoUIKitUser createFromParcel(Parcel in) {
            return new ZegoUIKitUser(in);
        }

        @Override
        public ZegoUIKitUser[] newArray(int size) {
            return new ZegoUIKitUser[size];
        }
    };
    public String userID;
    public String userName;
    public boolean isCameraOpen;
    public boolean isMicOpen;

    public HashMap<String, String> inRoomAttributes;

    protected ZegoUIKitUser(Parcel in) {
        // Fields are read in the exact order writeToParcel writes them; changing one side without
        // the other misreads every later field.
        userID = in.readString();
        userName = in.readString();
        isCameraOpen = in.readByte() != 0;
        isMicOpen = in.readByte() != 0;
        inRoomAttributes = in.readHashMap(String.class.getClassLoader());
    }

    /**
     * In both public constructors, the camera and mic flags start false and inRoomAttributes
     * starts null.
     */
    public ZegoUIKitUser(String userID) {
        this.userID = userID;
        this.userName = "";
    }

    public ZegoUIKitUser(String userID, String userName) {
        this.userID = userID;
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Because exact classes are compared, an instance of a subclass never equals a plain
        // ZegoUIKitUser.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ZegoUIKitUser user = (ZegoUIKitUser) o;
        return Objects.equals(userID, user.userID);
    }

    public HashMap<String, String> getInRoomAttributes() {
        return inRoomAttributes;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userID);
    }

    public void setInRoomAttributes(HashMap<String, String> inRoomAttributes) {
        this.inRoomAttributes = inRoomAttributes;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(userID);
        dest.writeString(userName);
        dest.writeByte((byte) (isCameraOpen ? 1 : 0));
        dest.writeByte((byte) (isMicOpen ? 1 : 0));
        dest.writeMap(inRoomAttributes);
    }
}

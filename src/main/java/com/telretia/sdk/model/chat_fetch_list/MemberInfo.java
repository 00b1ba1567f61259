/*
 * Holds one chat member as Gson reads it from the chat list response, and carries it between
 * Android components as a Parcelable. The Parcel form is the five fields in a fixed order.
 * writeToParcel writes them, and the Parcel constructor reads them back through CREATOR.
 */
package com.telretia.sdk.model.chat_fetch_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One member of a chat list entry (the room's membersInfo), passed on in a Parcel with its
 * ChatList.
 */
public class MemberInfo implements Parcelable {

    @Expose
    @SerializedName("_id")
    public String id;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("image")
    public String image;

    @Expose
    @SerializedName("isBlocked")
    public boolean isBlocked;

    /**
     * Reads in the order writeToParcel writes.
     */
    protected MemberInfo(Parcel in) {
        id = in.readString();
        name = in.readString();
        email = in.readString();
        image = in.readString();
        // The flag travels as a byte, 1 for blocked and 0 otherwise, and any nonzero byte reads
        // back as true.
        isBlocked = in.readByte() != 0;
    }

    public static final Creator<MemberInfo> CREATOR = new Creator<MemberInfo>() {
        @Override
        public MemberInfo createFromParcel(Parcel in) {
            return new MemberInfo(in);
        }

        @Override
        public MemberInfo[] newArray(int size) {
            return new MemberInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(name);
        dest.writeString(email);
        dest.writeString(image);
        dest.writeByte((byte) (isBlocked ? 1 : 0));
    }
}

/*
 * Chat list entry that Gson fills from a fetch response and that Android can pass between
 * components as a Parcel. The Parcel constructor and writeToParcel must read and write the same
 * fields in the same order.
 */
package com.telretia.sdk.model.chat_fetch_list;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ChatList implements Parcelable {

    @Expose
    @SerializedName("lastMessage")
    public LastMessage lastMessage;

    @Expose
    @SerializedName("isBroadcast")
    public boolean isBroadcast;

    @Expose
    @SerializedName("broadcastRooms")
    public ArrayList<String> broadcastRoomList;

    @Expose
    @SerializedName("roomId")
    public String roomId;

    @Expose
    @SerializedName("email")
    public String email;

    @Expose
    @SerializedName("name")
    public String name;

    @Expose
    @SerializedName("image")
    public String image;

    @Expose
    @SerializedName("contactUserId")
    public String contactUserId;

    @Expose
    @SerializedName("isGroupChat")
    public boolean isGroupChat;

    @Expose
    @SerializedName("isBlocked")
    public boolean isBlocked;

    @Expose
    @SerializedName("isDeleted")
    public boolean isDeleted;

    @Expose
    @SerializedName("key")
    public String aKey;

    @Expose
    @SerializedName("members")
    public ArrayList<MemberInfo> memberInfoList;

    /**
     * Has no SerializedName, so Gson matches it by the field name itself.
     */
    @Expose
    public long unreadMessageCount;

    /**
     * Reads fields in exactly the order writeToParcel writes them, because a mismatch would shift
     * every later value. lastMessage is not parceled, so it is null on the rebuilt copy.
     */
    protected ChatList(Parcel in) {
        // A byte of 1 stands for true, and any nonzero byte is read back as true.
        isBroadcast = in.readByte() != 0;
        broadcastRoomList = in.createStringArrayList();
        roomId = in.readString();
        email = in.readString();
        name = in.readString();
        image = in.readString();
        contactUserId = in.readString();
        isGroupChat = in.readByte() != 0;
        // Read between isGroupChat and isBlocked to match the write order, not the order the
        // fields are declared in.
        unreadMessageCount = in.readLong();
        isBlocked = in.readByte() != 0;
        isDeleted = in.readByte() != 0;
        aKey = in.readString();
        memberInfoList = in.createTypedArrayList(MemberInfo.CREATOR);
    }

    public static final Creator<ChatList> CREATOR = new Creator<ChatList>() {
        @Override
        public ChatList createFromParcel(Parcel in) {
            return new ChatList(in);
        }

        @Override
        public ChatList[] newArray(int size) {
            return new ChatList[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero, because no field needs special handling such as a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (isBroadcast ? 1 : 0));
        // A null list is written as a marker, so createStringArrayList returns null rather than an
        // empty list.
        dest.writeStringList(broadcastRoomList);
        dest.writeString(roomId);
        dest.writeString(email);
        dest.writeString(name);
        dest.writeString(image);
        dest.writeString(contactUserId);
        dest.writeByte((byte) (isGroupChat ? 1 : 0));
        dest.writeLong(unreadMessageCount);
        dest.writeByte((byte) (isBlocked ? 1 : 0));
        dest.writeByte((byte) (isDeleted ? 1 : 0));
        dest.writeString(aKey);
        // Each MemberInfo is written through its own writeToParcel and rebuilt with
        // MemberInfo.CREATOR.
        dest.writeTypedList(memberInfoList);
    }
}

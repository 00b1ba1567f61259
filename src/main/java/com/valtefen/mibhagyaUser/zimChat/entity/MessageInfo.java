/*
 * A plain holder that chat screens fill and the list adapter reads. type picks the left or right
 * row layout, and the strings go straight to text and image views. Every field starts as null, and
 * the adapter calls getType().ordinal(), so type must be set before the row is added.
 */
package com.valtefen.mibhagyaUser.zimChat.entity;

import com.valtefen.mibhagyaUser.zimChat.enums.ChatItemType;

import im.zego.zim.entity.ZIMMessage;

/**
 * One row of the chat list: the message with the side, sender name, picture and time it is shown
 * with.
 */
public class MessageInfo {
    private ZIMMessage zimMessage;
    private ChatItemType type;
    private String userName;
    /**
     * The adapter loads this into the row's image view with Glide.
     */
    private String header;
    /**
     * Shown exactly as given; no formatting happens here.
     */
    private String timeInterval;

    public ZIMMessage getZIMMessage() {
        return zimMessage;
    }

    public void setZIMMessage(ZIMMessage zimMessage) {
        this.zimMessage = zimMessage;
    }

    public ChatItemType getType() {
        return type;
    }

    public void setType(ChatItemType type) {
        this.type = type;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public String getTimeInterval() {
        return timeInterval;
    }

    public void setTimeInterval(String timeInterval) {
        this.timeInterval = timeInterval;
    }
}

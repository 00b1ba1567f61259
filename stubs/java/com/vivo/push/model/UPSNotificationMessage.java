package com.vivo.push.model;

import java.io.Serializable;

/**
 * Stand-in for vivo Push's UPSNotificationMessage: a notification the user tapped.
 */
public class UPSNotificationMessage implements Serializable {
    private final String title;
    private final String content;
    private final long msgId;

    public UPSNotificationMessage(String title, String content, long msgId) {
        this.title = title;
        this.content = content;
        this.msgId = msgId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getMsgId() {
        return msgId;
    }
}

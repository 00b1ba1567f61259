package com.xiaomi.mipush.sdk;

import java.io.Serializable;

/**
 * Stand-in for Xiaomi MiPush's MiPushMessage: a pushed message; the notification's text
 * (description) is its content.
 */
public class MiPushMessage implements Serializable {
    private final String title;
    private final String content;
    private final int notifyId;

    MiPushMessage(String title, String content, int notifyId) {
        this.title = title;
        this.content = content;
        this.notifyId = notifyId;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDescription() {
        return content;
    }

    public int getNotifyId() {
        return notifyId;
    }
}

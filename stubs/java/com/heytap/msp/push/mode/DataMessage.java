package com.heytap.msp.push.mode;

import java.io.Serializable;

/**
 * Stand-in for Heytap (OPPO) Push's DataMessage: a pass-through (data) message.
 */
public class DataMessage implements Serializable {
    private final String title;
    private final String content;

    public DataMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}

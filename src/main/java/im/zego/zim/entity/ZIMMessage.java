package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationType;
import im.zego.zim.enums.ZIMMessageDirection;
import im.zego.zim.enums.ZIMMessageSentStatus;
import im.zego.zim.enums.ZIMMessageType;

/**
 * A message as the service knows it. The private fields are filled by ZIMBridge through
 * reflection, by name, so they stay declared on this class.
 */
public class ZIMMessage {
    /**
     * Renaming any of these fields or changing its type would break the by-name filling, so keep
     * both as declared.
     */
    private long messageID;
    private ZIMMessageType type;
    private String senderUserID;
    private long timestamp;
    private long localMessageID;
    private String conversationID;
    private long conversationSeq;
    private ZIMConversationType conversationType;
    private long orderKey;
    private ZIMMessageDirection direction;
    private ZIMMessageSentStatus sentStatus;

    /**
     * Only type is set in Java; the other fields stay 0 or null until filled in.
     */
    public ZIMMessage(ZIMMessageType type) {
        this.type = type;
    }

    public ZIMMessageType getType() {
        return type;
    }

    public long getMessageID() {
        return messageID;
    }

    public long getLocalMessageID() {
        return localMessageID;
    }

    public String getSenderUserID() {
        return senderUserID;
    }

    public long getConversationSeq() {
        return conversationSeq;
    }

    public long getOrderKey() {
        return orderKey;
    }
}

/*
 * Plain data holder for one conversation, including its latest message and notification setting;
 * it has no methods, so every field stays null or zero until assigned.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMConversationNotificationStatus;
import im.zego.zim.enums.ZIMConversationType;

public class ZIMConversation {
    public String conversationID;
    public String conversationName;
    public ZIMConversationType type;
    public int unreadMessageCount;
    public long orderKey;
    public ZIMMessage lastMessage;
    public ZIMConversationNotificationStatus notificationStatus;
}

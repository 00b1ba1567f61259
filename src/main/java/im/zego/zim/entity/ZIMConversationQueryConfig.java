/*
 * Query options holding a count and a conversation reference, both empty until set.
 */
package im.zego.zim.entity;

public class ZIMConversationQueryConfig {
    public ZIMConversation nextConversation;
    public int count;
}

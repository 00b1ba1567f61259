/*
 * Option flag for deleting a conversation; Java leaves it false until it is set.
 */
package im.zego.zim.entity;

public class ZIMConversationDeleteConfig {
    public boolean isAlsoDeleteServerConversation;
}

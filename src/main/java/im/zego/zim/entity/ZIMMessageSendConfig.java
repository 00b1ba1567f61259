/*
 * Send options; priority starts at LOW rather than null, and pushConfig stays null until it is
 * set.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessagePriority;

public class ZIMMessageSendConfig {
    public ZIMMessagePriority priority = ZIMMessagePriority.LOW;
    public ZIMPushConfig pushConfig;
}

/*
 * Options for callInvite: an int timeout and an extendedData string.
 */
package im.zego.zim.entity;

public class ZIMCallInviteConfig {
    public int timeout;
    public String extendedData;
}

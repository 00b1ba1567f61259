/*
 * Option flag for deleting messages; Java leaves it false until it is set.
 */
package im.zego.zim.entity;

public class ZIMMessageDeleteConfig {
    public boolean isAlsoDeleteServerMessage;
}

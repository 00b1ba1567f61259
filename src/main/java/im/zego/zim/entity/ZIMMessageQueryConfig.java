/*
 * Message query options: a message reference, a count and a reverse flag, all unset by default.
 */
package im.zego.zim.entity;

public class ZIMMessageQueryConfig {
    public ZIMMessage nextMessage;
    public int count;
    public boolean reverse;
}

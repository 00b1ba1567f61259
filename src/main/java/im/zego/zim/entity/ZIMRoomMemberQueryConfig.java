/*
 * Room member query options; here nextFlag is a string, while in the group member query it is an
 * int.
 */
package im.zego.zim.entity;

public class ZIMRoomMemberQueryConfig {
    public String nextFlag;
    public int count;
}

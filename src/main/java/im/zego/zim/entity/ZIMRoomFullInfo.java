/*
 * Wraps a room's base info; baseInfo starts null.
 */
package im.zego.zim.entity;

public class ZIMRoomFullInfo {
    public ZIMRoomInfo baseInfo;
}

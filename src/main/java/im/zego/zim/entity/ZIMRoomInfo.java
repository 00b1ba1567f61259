/*
 * Basic room identity: an ID and a name.
 */
package im.zego.zim.entity;

public class ZIMRoomInfo {
    public String roomID;
    public String roomName;
}

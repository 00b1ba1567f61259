/*
 * Basic group identity: an ID and a name.
 */
package im.zego.zim.entity;

public class ZIMGroupInfo {
    public String groupID;
    public String groupName;
}

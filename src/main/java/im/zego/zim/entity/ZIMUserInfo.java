/*
 * Basic user identity: an ID and a name; ZIMGroupMemberInfo extends it.
 */
package im.zego.zim.entity;

public class ZIMUserInfo {
    public String userID;
    public String userName;
}

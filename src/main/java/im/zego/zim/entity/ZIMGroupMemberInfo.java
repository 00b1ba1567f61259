/*
 * A user's info extended with a group nickname and an integer member role.
 */
package im.zego.zim.entity;

public class ZIMGroupMemberInfo extends ZIMUserInfo {
    public String memberNickname;
    public int memberRole;
}

/*
 * Wraps one group member's info under operatedUserInfo.
 */
package im.zego.zim.entity;

public class ZIMGroupOperatedInfo {
    public ZIMGroupMemberInfo operatedUserInfo;
}

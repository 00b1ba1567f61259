/*
 * Pairs a userID with its ZIMCallUserState; errorInvitees holds a list of these.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMCallUserState;

public class ZIMCallUserInfo {
    public String userID;
    public ZIMCallUserState state;
}

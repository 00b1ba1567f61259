/*
 * Part of callInvite's result: the timeout, plus errorInvitees as ZIMCallUserInfo entries.
 */
package im.zego.zim.entity;

import java.util.ArrayList;

public class ZIMCallInvitationSentInfo {
    public int timeout;
    public ArrayList<ZIMCallUserInfo> errorInvitees;
}

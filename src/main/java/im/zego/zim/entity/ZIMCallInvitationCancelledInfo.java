/*
 * Event data for onCallInvitationCancelled: the inviter and an extendedData string.
 */
package im.zego.zim.entity;

public class ZIMCallInvitationCancelledInfo {
    public String inviter;
    public String extendedData;
}

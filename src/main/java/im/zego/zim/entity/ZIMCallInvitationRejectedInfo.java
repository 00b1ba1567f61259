/*
 * Event data for onCallInvitationRejected: the invitee and an extendedData string.
 */
package im.zego.zim.entity;

public class ZIMCallInvitationRejectedInfo {
    public String invitee;
    public String extendedData;
}

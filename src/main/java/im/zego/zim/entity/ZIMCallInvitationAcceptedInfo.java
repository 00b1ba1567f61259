/*
 * Event data for onCallInvitationAccepted: the invitee and an extendedData string.
 */
package im.zego.zim.entity;

public class ZIMCallInvitationAcceptedInfo {
    public String invitee;
    public String extendedData;
}

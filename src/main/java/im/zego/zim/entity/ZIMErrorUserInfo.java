/*
 * Pairs a user ID with an integer reason code that is not interpreted here.
 */
package im.zego.zim.entity;

public class ZIMErrorUserInfo {
    public String userID;
    public int reason;
}

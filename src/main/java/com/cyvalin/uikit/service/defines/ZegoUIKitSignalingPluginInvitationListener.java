/*
 * Listener for the signaling invitation lifecycle: received, accepted, refused, canceled and timed
 * out. Each event passes the other party and a data string, while a response timeout instead
 * carries the whole list of invitees.
 */
package com.cyvalin.uikit.service.defines;

import java.util.List;

public interface ZegoUIKitSignalingPluginInvitationListener {

    void onInvitationAccepted(ZegoUIKitUser invitee, String data);

    void onInvitationCanceled(ZegoUIKitUser inviter, String data);

    void onInvitationReceived(ZegoUIKitUser inviter, int type, String data);

    void onInvitationRefused(ZegoUIKitUser invitee, String data);

    void onInvitationResponseTimeout(List<ZegoUIKitUser> invitees, String data);

    void onInvitationTimeout(ZegoUIKitUser inviter, String data);
}

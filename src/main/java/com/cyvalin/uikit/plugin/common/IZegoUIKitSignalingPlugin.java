/*
 * The default type, SIGNALING, is the key that UIKitCore stores an implementer under and that
 * getSignalingPlugin reads. Each invitation operation names its users and a data string, and
 * reports an int error code through its callback.
 */
package com.cyvalin.uikit.plugin.common;

import com.cyvalin.uikit.service.defines.ZegoUIKitCallback;

import java.util.List;

/** Carries the call invitations the invitation buttons send. */
public interface IZegoUIKitSignalingPlugin extends IZegoUIKitPlugin {

    @Override
    default ZegoUIKitPluginType getPluginType() {
        return ZegoUIKitPluginType.SIGNALING;
    }

    void sendInvitation(List<String> invitees, int timeout, int type, String data, ZegoUIKitCallback callback);

    void cancelInvitation(List<String> invitees, String data, ZegoUIKitCallback callback);

    void refuseInvitation(String inviterID, String data, ZegoUIKitCallback callback);

    void acceptInvitation(String inviterID, String data, ZegoUIKitCallback callback);
}

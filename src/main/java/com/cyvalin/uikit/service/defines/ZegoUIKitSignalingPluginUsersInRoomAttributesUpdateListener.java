/*
 * Listener that reports the updated attribute keys, the users' new and old attribute snapshots,
 * and the user who made the change.
 */
package com.cyvalin.uikit.service.defines;

import java.util.List;

public interface ZegoUIKitSignalingPluginUsersInRoomAttributesUpdateListener {

    void onUsersInRoomAttributesUpdated(List<String> updateKeys, List<ZegoUserInRoomAttributesInfo> users,
        List<ZegoUserInRoomAttributesInfo> oldUsers, ZegoUIKitUser operationUser);
}

/*
 * Single-method callback that signals the local user is the only one left in the room.
 */
package com.cyvalin.uikit.service.defines;

public interface ZegoOnlySelfInRoomListener {

    void onOnlySelfInRoom();
}

/*
 * Plain data holder for one in-room chat message: sender, text, timestamp, ID and send state,
 * which starts as SUCCESS unless changed.
 */
package com.cyvalin.uikit.service.defines;

import com.cyvalin.uikit.components.message.ZegoInRoomMessageState;

public class ZegoInRoomMessage {

    public ZegoUIKitUser user;
    public String message;
    public long timestamp;
    public long messageID;
    public ZegoInRoomMessageState state = ZegoInRoomMessageState.SUCCESS;
}

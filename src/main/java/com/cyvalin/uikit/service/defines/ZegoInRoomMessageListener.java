/*
 * Listener that receives batches of incoming room messages, plus separate updates when one sent
 * message's sending state changes.
 */
package com.cyvalin.uikit.service.defines;

import java.util.List;

public interface ZegoInRoomMessageListener {

    void onInRoomMessageReceived(List<ZegoInRoomMessage> messageList);

    void onInRoomMessageSendingStateChanged(ZegoInRoomMessage message);

}

/*
 * Shared by sendPeerMessage, sendRoomMessage and sendGroupMessage; returns the message and a
 * ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMMessage;

public interface ZIMMessageSentCallback {
    void onMessageSent(ZIMMessage message, ZIMError errorInfo);
}

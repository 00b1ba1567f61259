/*
 * A media message of type FILE, built from a local file path handed to ZIMMediaMessage.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMFileMessage extends ZIMMediaMessage {
    public ZIMFileMessage(String fileLocalPath) {
        super(ZIMMessageType.FILE, fileLocalPath);
    }
}

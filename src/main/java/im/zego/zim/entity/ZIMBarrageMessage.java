/*
 * A ZIMMessage typed BARRAGE whose text sits in the public message field.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMMessageType;

public class ZIMBarrageMessage extends ZIMMessage {
    public String message;

    public ZIMBarrageMessage() {
        super(ZIMMessageType.BARRAGE);
    }
}

/*
 * Send priorities coded 1 to 3; ZIMMessageSendConfig defaults to LOW, which is code 1, and the
 * lookup throws RuntimeException for 0 or for anything above 3.
 */
package im.zego.zim.enums;

public enum ZIMMessagePriority {
    LOW(1),
    MEDIUM(2),
    HIGH(3);

    private int value;

    ZIMMessagePriority(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMMessagePriority getZIMMessagePriority(int value) {
        for (ZIMMessagePriority item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

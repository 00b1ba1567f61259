/*
 * Conversation kinds coded 0, 1 and 2; value() gives the code, and getZIMConversationType maps a
 * code back, throwing RuntimeException when no constant matches.
 */
package im.zego.zim.enums;

public enum ZIMConversationType {
    PEER(0),
    ROOM(1),
    GROUP(2);

    private int value;

    ZIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMConversationType getZIMConversationType(int value) {
        for (ZIMConversationType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

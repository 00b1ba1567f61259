/*
 * Conversation change kinds, coded 0 for ADDED and 1 for UPDATED; the lookup walks values() and
 * throws RuntimeException for any other code.
 */
package im.zego.zim.enums;

public enum ZIMConversationEvent {
    ADDED(0),
    UPDATED(1);

    private int value;

    ZIMConversationEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMConversationEvent getZIMConversationEvent(int value) {
        for (ZIMConversationEvent item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

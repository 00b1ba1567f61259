/*
 * A conversation's notification setting, coded from 1 rather than 0: NOTIFY is 1 and
 * DO_NOT_DISTURB is 2, so getZIMConversationNotificationStatus(0) throws RuntimeException instead
 * of returning a default.
 */
package im.zego.zim.enums;

public enum ZIMConversationNotificationStatus {
    NOTIFY(1),
    DO_NOT_DISTURB(2);

    private int value;

    ZIMConversationNotificationStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMConversationNotificationStatus getZIMConversationNotificationStatus(int value) {
        for (ZIMConversationNotificationStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

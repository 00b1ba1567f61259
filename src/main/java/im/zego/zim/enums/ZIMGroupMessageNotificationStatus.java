/*
 * A single status, NOTIFY, coded 1; getZIMGroupMessageNotificationStatus returns it only for 1 and
 * throws RuntimeException for every other code, including 0.
 */
package im.zego.zim.enums;

public enum ZIMGroupMessageNotificationStatus {
    NOTIFY(1);

    private int value;

    ZIMGroupMessageNotificationStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMGroupMessageNotificationStatus getZIMGroupMessageNotificationStatus(int value) {
        for (ZIMGroupMessageNotificationStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

/*
 * Gives each call user state a fixed integer code from 0 through 5; getZIMCallUserState scans
 * values() and returns the matching constant, and throws RuntimeException for any other code, such
 * as 6 or -1.
 */
package im.zego.zim.enums;

public enum ZIMCallUserState {
    INVITING(0),
    ACCEPTED(1),
    REJECTED(2),
    CANCELLED(3),
    OFFLINE(4),
    TIMEOUT(5);

    private int value;

    ZIMCallUserState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMCallUserState getZIMCallUserState(int value) {
        for (ZIMCallUserState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

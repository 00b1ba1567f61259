/*
 * Two connection events with codes 0 and 4; the lookup returns the constant whose code matches and
 * throws RuntimeException for the gap codes 1 to 3.
 */
package im.zego.zim.enums;

public enum ZIMConnectionEvent {
    SUCCESS(0),
    KICKED_OUT(4);

    private int value;

    ZIMConnectionEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMConnectionEvent getZIMConnectionEvent(int value) {
        for (ZIMConnectionEvent item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

/*
 * Message direction, coded 0 for SEND and 1 for RECEIVE; the lookup scans values() and throws
 * RuntimeException for any other code.
 */
package im.zego.zim.enums;

public enum ZIMMessageDirection {
    SEND(0),
    RECEIVE(1);

    private int value;

    ZIMMessageDirection(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMMessageDirection getZIMMessageDirection(int value) {
        for (ZIMMessageDirection item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

/*
 * Group membership state, coded 0 for QUIT and 1 for ENTER, with a lookup that throws
 * RuntimeException for any unmatched code.
 */
package im.zego.zim.enums;

public enum ZIMGroupState {
    QUIT(0),
    ENTER(1);

    private int value;

    ZIMGroupState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMGroupState getZIMGroupState(int value) {
        for (ZIMGroupState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

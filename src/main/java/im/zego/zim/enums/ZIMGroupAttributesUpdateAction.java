/*
 * Whether group attributes were set (0) or deleted (1); getZIMGroupAttributesUpdateAction turns a
 * code back into a constant and throws RuntimeException for anything else, for example 2.
 */
package im.zego.zim.enums;

public enum ZIMGroupAttributesUpdateAction {
    SET(0),
    DELETE(1);

    private int value;

    ZIMGroupAttributesUpdateAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMGroupAttributesUpdateAction getZIMGroupAttributesUpdateAction(int value) {
        for (ZIMGroupAttributesUpdateAction item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

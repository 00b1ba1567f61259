/*
 * Kind of room attribute change, 0 for SET and 1 for DELETE, using the same codes as the group
 * version; the lookup throws RuntimeException for any other code.
 */
package im.zego.zim.enums;

public enum ZIMRoomAttributesUpdateAction {
    SET(0),
    DELETE(1);

    private int value;

    ZIMRoomAttributesUpdateAction(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMRoomAttributesUpdateAction getZIMRoomAttributesUpdateAction(int value) {
        for (ZIMRoomAttributesUpdateAction item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

/*
 * Room states coded 0 and 2, as in ZIMConnectionState; code 1 matches no constant, so the lookup
 * throws RuntimeException for it.
 */
package im.zego.zim.enums;

public enum ZIMRoomState {
    DISCONNECTED(0),
    CONNECTED(2);

    private int value;

    ZIMRoomState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMRoomState getZIMRoomState(int value) {
        for (ZIMRoomState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

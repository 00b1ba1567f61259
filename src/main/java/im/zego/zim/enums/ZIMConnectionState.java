/*
 * Connection states coded 0 and 2; no constant has code 1, so getZIMConnectionState(1) throws
 * RuntimeException, as does every code other than 0 or 2.
 */
package im.zego.zim.enums;

public enum ZIMConnectionState {
    DISCONNECTED(0),
    CONNECTED(2);

    private int value;

    ZIMConnectionState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMConnectionState getZIMConnectionState(int value) {
        for (ZIMConnectionState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

/*
 * One room event, SUCCESS, coded 0; getZIMRoomEvent returns it for 0 and throws RuntimeException
 * for every other code.
 */
package im.zego.zim.enums;

public enum ZIMRoomEvent {
    SUCCESS(0);

    private int value;

    ZIMRoomEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMRoomEvent getZIMRoomEvent(int value) {
        for (ZIMRoomEvent item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

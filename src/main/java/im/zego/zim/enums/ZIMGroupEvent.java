/*
 * Group lifecycle events coded 1 to 6, with no constant for 0; the lookup throws RuntimeException
 * for 0 and for any code above 6.
 */
package im.zego.zim.enums;

public enum ZIMGroupEvent {
    CREATED(1),
    DISMISSED(2),
    JOINED(3),
    INVITED(4),
    LEFT(5),
    KICKED_OUT(6);

    private int value;

    ZIMGroupEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMGroupEvent getZIMGroupEvent(int value) {
        for (ZIMGroupEvent item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

/*
 * Member events coded 1 to 4; these codes differ from ZIMGroupEvent's, where KICKED_OUT is 6 and
 * not 3, so a code from one enum cannot be looked up in the other.
 */
package im.zego.zim.enums;

public enum ZIMGroupMemberEvent {
    JOINED(1),
    LEFT(2),
    KICKED_OUT(3),
    INVITED(4);

    private int value;

    ZIMGroupMemberEvent(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMGroupMemberEvent getZIMGroupMemberEvent(int value) {
        for (ZIMGroupMemberEvent item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

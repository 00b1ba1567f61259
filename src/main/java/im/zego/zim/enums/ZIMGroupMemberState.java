/*
 * Member presence, coded 0 for QUIT and 1 for ENTER; the lookup returns the matching constant or
 * throws RuntimeException for any other code.
 */
package im.zego.zim.enums;

public enum ZIMGroupMemberState {
    QUIT(0),
    ENTER(1);

    private int value;

    ZIMGroupMemberState(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMGroupMemberState getZIMGroupMemberState(int value) {
        for (ZIMGroupMemberState item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

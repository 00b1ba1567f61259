/*
 * Outcome of a send, coded 1 for SUCCESS and 2 for FAILED; no constant has code 0, so
 * getZIMMessageSentStatus(0) throws RuntimeException.
 */
package im.zego.zim.enums;

public enum ZIMMessageSentStatus {
    SUCCESS(1),
    FAILED(2);

    private int value;

    ZIMMessageSentStatus(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMMessageSentStatus getZIMMessageSentStatus(int value) {
        for (ZIMMessageSentStatus item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

/*
 * Which file of a media message is meant, coded 1 to 4; getZIMMediaFileType maps a code back and
 * throws RuntimeException for 0 or for anything above 4.
 */
package im.zego.zim.enums;

public enum ZIMMediaFileType {
    ORIGINAL_FILE(1),
    LARGE_IMAGE(2),
    THUMBNAIL(3),
    VIDEO_FIRST_FRAME(4);

    private int value;

    ZIMMediaFileType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }

    public static ZIMMediaFileType getZIMMediaFileType(int value) {
        for (ZIMMediaFileType item : values()) {
            if (item.value == value) {
                return item;
            }
        }
        throw new RuntimeException("The enumeration cannot be found");
    }
}

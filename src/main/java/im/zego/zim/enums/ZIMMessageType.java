/*
 * Ties each message kind to an integer code. value() returns the code, and getZIMMessageType maps
 * a code back, returning UNKNOWN for 0 or any unlisted code.
 */
package im.zego.zim.enums;

public enum  ZIMMessageType {
    /**
     * The codes leave gaps at 3–10 and 15–19, so those ints resolve to UNKNOWN.
     */
    UNKNOWN(0),
    TEXT(1),
    COMMAND(2),
    IMAGE(11),
    FILE(12),
    AUDIO(13),
    VIDEO(14),
    BARRAGE(20);

    private int value;

    ZIMMessageType(int value)
    {
        this.value = value;
    }

    public int value(){
        return value;
    }

    /**
     * Checks run in a different order from the declarations, which is harmless because the codes
     * are distinct. UNKNOWN has no branch of its own: for example, 0 and 15 both fall through to
     * it.
     */
    public static ZIMMessageType getZIMMessageType(int value){
        try{
            if(TEXT.value==value){
                return TEXT;
            }
            if(COMMAND.value==value){
                return COMMAND;
            }
            if(BARRAGE.value==value){
                return BARRAGE;
            }
            if(AUDIO.value==value){
                return AUDIO;
            }
            if(IMAGE.value==value){
                return IMAGE;
            }
            if(FILE.value==value){
                return FILE;
            }
            if(VIDEO.value==value){
                return VIDEO;
            }
        }catch (Exception e){
            throw new RuntimeException("The enumeration cannot be found");
        }
        return UNKNOWN;
    }
}

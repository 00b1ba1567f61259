package com.cyvalin.uikit.service.defines;

/**
 * Paging settings for querying users' in-room attributes; count is 0 and nextFlag null until set.
 */
public class ZegoUsersInRoomAttributesQueryConfig {

    /**
     * Query number.
     */
    private int count;

    /**
     * Indicates that each query returns a nextFlag, the value of which is identified when you query next time.
     */
    private String nextFlag;

    public int getCount() {
        return count;
    }

    public String getNextFlag() {
        return nextFlag;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setNextFlag(String nextFlag) {
        this.nextFlag = nextFlag;
    }

}

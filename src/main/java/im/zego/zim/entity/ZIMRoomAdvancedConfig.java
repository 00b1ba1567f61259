/*
 * Extra room settings: an attributes map and an integer destroy delay time.
 */
package im.zego.zim.entity;

import java.util.HashMap;

public class ZIMRoomAdvancedConfig {
    public HashMap<String, String> roomAttributes;
    public int roomDestroyDelayTime;
}

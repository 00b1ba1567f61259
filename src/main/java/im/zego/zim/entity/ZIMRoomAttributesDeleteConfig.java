/*
 * A single force flag for deleting room attributes, false until set.
 */
package im.zego.zim.entity;

public class ZIMRoomAttributesDeleteConfig {
    public boolean isForce;
}

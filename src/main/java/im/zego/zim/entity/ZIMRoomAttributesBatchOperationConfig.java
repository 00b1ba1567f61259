/*
 * Three flags for a batch of room attribute operations, all false until set.
 */
package im.zego.zim.entity;

public class ZIMRoomAttributesBatchOperationConfig {
    public boolean isDeleteAfterOwnerLeft;
    public boolean isForce;
    public boolean isUpdateOwner;
}

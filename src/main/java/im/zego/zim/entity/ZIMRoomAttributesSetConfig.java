/*
 * The same three flags as the batch config, used when setting room attributes.
 */
package im.zego.zim.entity;

public class ZIMRoomAttributesSetConfig {
    public boolean isDeleteAfterOwnerLeft;
    public boolean isForce;
    public boolean isUpdateOwner;
}

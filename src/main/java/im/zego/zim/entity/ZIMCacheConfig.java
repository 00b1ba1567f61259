/*
 * Holds one setting, the cachePath string.
 */
package im.zego.zim.entity;

public class ZIMCacheConfig {
    public String cachePath;
}

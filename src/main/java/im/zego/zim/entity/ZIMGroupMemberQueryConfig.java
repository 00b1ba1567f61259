/*
 * Member query options: a count and an integer nextFlag, both zero until set.
 */
package im.zego.zim.entity;

public class ZIMGroupMemberQueryConfig {
    public int count;
    public int nextFlag;
}

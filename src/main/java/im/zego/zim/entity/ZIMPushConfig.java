/*
 * Push notification text: a title, a content string and an extended data string.
 */
package im.zego.zim.entity;

public class ZIMPushConfig {
    public String title;
    public String content;
    public String extendedData;
}

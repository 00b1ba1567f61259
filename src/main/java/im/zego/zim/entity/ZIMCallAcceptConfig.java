/*
 * Options for callAccept: only an extendedData string.
 */
package im.zego.zim.entity;

public class ZIMCallAcceptConfig {
    public String extendedData;
}

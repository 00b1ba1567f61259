/*
 * Options for callCancel: only an extendedData string.
 */
package im.zego.zim.entity;

public class ZIMCallCancelConfig {
    public String extendedData;
}

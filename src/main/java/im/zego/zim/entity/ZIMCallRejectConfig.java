/*
 * Options for callReject: only an extendedData string.
 */
package im.zego.zim.entity;

public class ZIMCallRejectConfig {
    public String extendedData;
}

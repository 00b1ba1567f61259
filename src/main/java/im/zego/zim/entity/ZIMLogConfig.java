/*
 * Log settings: a log path and a log size held as a long.
 */
package im.zego.zim.entity;

public class ZIMLogConfig {
    public String logPath;
    public long logSize;
}

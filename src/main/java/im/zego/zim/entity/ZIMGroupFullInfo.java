/*
 * Full group description that combines base info with notice, notification status and attributes;
 * unlike in ZIMGroup, baseInfo here starts null.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;

import java.util.HashMap;

public class ZIMGroupFullInfo {
    public ZIMGroupInfo baseInfo;
    public String groupNotice;
    public ZIMGroupMessageNotificationStatus notificationStatus;
    public HashMap<String, String> groupAttributes;
}

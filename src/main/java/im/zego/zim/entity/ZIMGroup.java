/*
 * Group data whose baseInfo starts as an empty ZIMGroupInfo, so it is non-null right after
 * construction.
 */
package im.zego.zim.entity;

import im.zego.zim.enums.ZIMGroupMessageNotificationStatus;

public class ZIMGroup {
    public ZIMGroupInfo baseInfo = new ZIMGroupInfo();
    public ZIMGroupMessageNotificationStatus notificationStatus;
}

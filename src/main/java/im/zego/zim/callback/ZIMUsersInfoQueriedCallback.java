/*
 * Result of queryUsersInfo: the users found as ZIMUserInfo, a separate ZIMErrorUserInfo list, and
 * an overall ZIMError.
 */
package im.zego.zim.callback;

import im.zego.zim.entity.ZIMError;
import im.zego.zim.entity.ZIMErrorUserInfo;
import im.zego.zim.entity.ZIMUserInfo;

import java.util.ArrayList;

public interface ZIMUsersInfoQueriedCallback {
    void onUsersInfoQueried(ArrayList<ZIMUserInfo> userList, ArrayList<ZIMErrorUserInfo> errorUserList, ZIMError errorInfo);
}

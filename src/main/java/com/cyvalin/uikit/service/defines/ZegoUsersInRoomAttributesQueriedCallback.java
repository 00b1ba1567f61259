/*
 * Callback for a paged query of users' in-room attributes, giving the page, a flag for the next
 * query, and an error code and message.
 */
package com.cyvalin.uikit.service.defines;

import java.util.List;

public interface ZegoUsersInRoomAttributesQueriedCallback {

    void onUsersInRoomAttributesQueried(List<ZegoUserInRoomAttributesInfo> userList, String nextFlag, int errorCode,
        String errorInfo);
}

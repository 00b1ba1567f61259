/*
 * Completion callback for setting users' in-room attributes, carrying an error code and message.
 */
package com.cyvalin.uikit.service.defines;

public interface ZegoSetUsersInRoomAttributesCallback {
    void onSetUsersInRoomAttributes(int errorCode, String errorInfo);
}

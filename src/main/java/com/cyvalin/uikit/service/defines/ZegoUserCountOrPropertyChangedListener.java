/*
 * Callback that hands over the current user list when the user count or a user property changes.
 */
package com.cyvalin.uikit.service.defines;

import java.util.List;

public interface ZegoUserCountOrPropertyChangedListener {
    void onUserCountOrPropertyChanged(List<ZegoUIKitUser> userList);
}

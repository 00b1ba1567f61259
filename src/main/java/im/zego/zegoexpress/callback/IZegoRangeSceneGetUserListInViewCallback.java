/*
 * Carries the error code and the list of user IDs in view that a range-scene query returns.
 */
package im.zego.zegoexpress.callback;

import java.util.ArrayList;

public interface IZegoRangeSceneGetUserListInViewCallback {

    void onGetUserListInViewCallback(int errorCode, ArrayList<String> userList);
}

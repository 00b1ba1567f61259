/*
 * Single-method callback for getUserCount, which gives an error code and the count.
 */
package im.zego.zegoexpress.callback;

public interface IZegoRangeSceneGetUserCountCallback {

    void onGetUserCountCallback(int errorCode, int count);
}

/*
 * Carries only the error code of a range-scene logout.
 */
package im.zego.zegoexpress.callback;

public interface IZegoRangeSceneLogoutSceneCallback {

    void onLogoutSceneCallback(int errorCode);
}

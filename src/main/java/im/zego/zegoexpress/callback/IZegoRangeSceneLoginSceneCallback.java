/*
 * Carries the error code of a range-scene login together with the scene's ZegoSceneConfig.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.entity.ZegoSceneConfig;

public interface IZegoRangeSceneLoginSceneCallback {

    void onLoginSceneCallback(int errorCode, ZegoSceneConfig config);
}

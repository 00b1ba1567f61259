/*
 * Every callback gets the ZegoRangeScene and a userID. Stream changes come as ZegoStreamState, and
 * microphone, camera and speaker changes come as ZegoDeviceState.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.constants.ZegoDeviceState;
import im.zego.zegoexpress.constants.ZegoStreamState;

/**
 * Stream events of a range scene; override the ones wanted.
 */
public abstract class IZegoRangeSceneStreamEventHandler {

    /**
     * Only this callback also names a streamID; the three device callbacks identify the user
     * alone.
     */
    public void onUserStreamStateUpdate(ZegoRangeScene rangeScene, String userID, String streamID, ZegoStreamState state) {
    }

    public void onUserMicUpdate(ZegoRangeScene rangeScene, String userID, ZegoDeviceState state) {
    }

    public void onUserCameraUpdate(ZegoRangeScene rangeScene, String userID, ZegoDeviceState state) {
    }

    public void onUserSpeakerUpdate(ZegoRangeScene rangeScene, String userID, ZegoDeviceState state) {
    }
}

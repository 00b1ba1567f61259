/*
 * An abstract class rather than an interface, so each event has an empty default and a subclass
 * overrides only what it needs. Every method receives the scene the event came from, so one
 * handler can serve several scenes.
 */
package im.zego.zegoexpress.callback;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.constants.ZegoSceneState;
import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoUser;

/**
 * Scene events; override the ones wanted.
 */
public abstract class IZegoRangeSceneEventHandler {

    public void onSceneStateUpdate(ZegoRangeScene rangeScene, ZegoSceneState state, int errorCode) {
    }

    public void onEnterView(ZegoRangeScene rangeScene, ZegoUser user, ZegoPosition position) {
    }

    /**
     * Leaving the view reports only the user ID, while entering it reports the full user and
     * position.
     */
    public void onLeaveView(ZegoRangeScene rangeScene, String userID) {
    }

    public void onUserStatusUpdate(ZegoRangeScene rangeScene, String userID, ZegoPosition position, int channel, byte[] status) {
    }

    public void onUserCommandUpdate(ZegoRangeScene rangeScene, String userID, ZegoPosition position, int channel, byte[] command) {
    }

    public void onCustomCommandUpdate(ZegoRangeScene rangeScene, byte[] command) {
    }
}

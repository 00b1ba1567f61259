/*
 * Declares the operations of a range scene and leaves every one of them to an implementation. Most
 * return an int, and the asynchronous ones also report through a callback. Streams are reached
 * through getRangeSceneStream, and scene events go to the handler set with setEventHandler.
 */
package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoRangeSceneEventHandler;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserCountCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneGetUserListInViewCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLoginSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneLogoutSceneCallback;
import im.zego.zegoexpress.callback.IZegoRangeSceneSendCustomCommandCallback;
import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoSceneParam;

/**
 * A range scene: users log in with a position, see the users within range of it and exchange
 * commands with them. Instances come from ZegoRangeSceneInternalImpl.createRangeScene().
 */
public abstract class ZegoRangeScene {

    public abstract ZegoRangeSceneStream getRangeSceneStream();

    public abstract int getRangeSceneHandle();

    public abstract boolean setEventHandler(IZegoRangeSceneEventHandler eventHandler);

    public abstract int loginScene(ZegoSceneParam param, IZegoRangeSceneLoginSceneCallback callback);

    public abstract int logoutScene(IZegoRangeSceneLogoutSceneCallback callback);

    /**
     * Status and command updates each carry a position, a channel number and raw bytes. These
     * match the parameters of onUserStatusUpdate and onUserCommandUpdate in the event handler.
     */
    public abstract int updateUserStatus(ZegoPosition position, int channel, byte[] status);

    public abstract int updateUserCommand(ZegoPosition position, int channel, byte[] command);

    public abstract int updateUserPosition(ZegoPosition position);

    public abstract int getUserCount(IZegoRangeSceneGetUserCountCallback callback);

    public abstract int getUserListInView(IZegoRangeSceneGetUserListInViewCallback callback);

    /**
     * A custom command carries only bytes, with no position or channel, like
     * onCustomCommandUpdate.
     */
    public abstract int sendCustomCommand(byte[] command, IZegoRangeSceneSendCustomCommandCallback callback);
}

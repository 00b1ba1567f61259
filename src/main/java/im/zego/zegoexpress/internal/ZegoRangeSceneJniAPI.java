/*
 * Declares the native entry points behind the range-scene wrapper, each a static method returning
 * an int. createRangeSceneJni yields the handle, and the caller treats a negative value as
 * failure; every other method takes that handle first.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.entity.ZegoPosition;
import im.zego.zegoexpress.entity.ZegoSceneParam;
import im.zego.zegoexpress.entity.ZegoSeq;

public class ZegoRangeSceneJniAPI {

    public static native int createRangeSceneJni();

    public static native int destroyRangeSceneJni(int rangeSceneHandle);

    /**
     * Methods taking a ZegoSeq have its seq field read by the caller afterwards as the key for the
     * pending callback.
     */
    public static native int loginScene(int rangeSceneHandle, ZegoSeq seq, ZegoSceneParam param);

    public static native int logoutScene(int rangeSceneHandle, ZegoSeq seq);

    public static native int updateUserStatus(int rangeSceneHandle, ZegoPosition position, int channel, byte[] status);

    public static native int updateUserCommand(int rangeSceneHandle, ZegoPosition position, int channel, byte[] command);

    public static native int updateUserPosition(int rangeSceneHandle, ZegoPosition position);

    public static native int getUserCount(int rangeSceneHandle, ZegoSeq seq);

    public static native int getUserListInView(int rangeSceneHandle, ZegoSeq seq);

    public static native int sendCustomCommand(int rangeSceneHandle, ZegoSeq seq, byte[] command);

}

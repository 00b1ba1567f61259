/*
 * Declares native stream-control entry points; each takes the scene handle first and returns the
 * native library's int result.
 */
package im.zego.zegoexpress.internal;

public class ZegoRangeSceneStreamJniAPI 
{
    public static native int updatePlayingCanvas(int rangeSceneHandle,String userID,Object view,int viewMode,int bgColor);
    public static native int setReciveRange(int rangeSceneHandle,float range);
    public static native int enableRangeSpatializer(int rangeSceneHandle, boolean enble);
    public static native int mutePlayAudio(int rangeSceneHandle, String userID, boolean mute);
    public static native int mutePlayVideo(int rangeSceneHandle, String userID, boolean mute);

}

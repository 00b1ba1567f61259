package im.zego.zegoexpress;

import im.zego.zegoexpress.callback.IZegoRangeSceneStreamEventHandler;
import im.zego.zegoexpress.entity.ZegoCanvas;

/**
 * The streams of a range scene: those of the users within the receive range are played.
 */
public abstract class ZegoRangeSceneStream {

    public abstract boolean setEventHandler(IZegoRangeSceneStreamEventHandler eventHandler);

    public abstract int setReciveRange(float range);

    /**
     * Keyed by streamID, while the mute calls take a userID; both are Strings, so mixing them
     * compiles.
     */
    public abstract int updatePlayingCanvas(String streamID, ZegoCanvas canvas);

    public abstract int enableRangeSpatializer(boolean enable);

    public abstract int mutePlayAudio(String userID, boolean mute);

    public abstract int mutePlayVideo(String userID, boolean mute);
}

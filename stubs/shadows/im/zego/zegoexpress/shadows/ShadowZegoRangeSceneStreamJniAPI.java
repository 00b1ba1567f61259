/*
 * Stands in for the native stream side of the range-scene engine behind
 * im.zego.zegoexpress.internal.ZegoRangeSceneStreamJniAPI: a Robolectric shadow of its native methods,
 * working on ShadowZegoRangeSceneJniAPI's world. The receive range decides whose streams play;
 * drawing, spatial sound and muting belong to the media engine and are only accepted.
 */
package im.zego.zegoexpress.shadows;

import im.zego.zegoexpress.internal.ZegoRangeSceneStreamJniAPI;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(ZegoRangeSceneStreamJniAPI.class)
public class ShadowZegoRangeSceneStreamJniAPI {

    @Implementation
    protected static int setReciveRange(int handle, float range) {
        ShadowZegoRangeSceneJniAPI.Member m = ShadowZegoRangeSceneJniAPI.members.get(handle);
        if (m == null) return ShadowZegoRangeSceneJniAPI.NO_SCENE;
        m.receiveRange = range;
        ShadowZegoRangeSceneJniAPI.refresh();
        return 0;
    }

    @Implementation
    protected static int updatePlayingCanvas(int handle, String userID, Object view, int viewMode, int bgColor) {
        return accepted(handle);
    }

    @Implementation
    protected static int enableRangeSpatializer(int handle, boolean enable) {
        return accepted(handle);
    }

    @Implementation
    protected static int mutePlayAudio(int handle, String userID, boolean mute) {
        return accepted(handle);
    }

    @Implementation
    protected static int mutePlayVideo(int handle, String userID, boolean mute) {
        return accepted(handle);
    }

    static int accepted(int handle) {
        return ShadowZegoRangeSceneJniAPI.members.containsKey(handle) ? 0 : ShadowZegoRangeSceneJniAPI.NO_SCENE;
    }
}

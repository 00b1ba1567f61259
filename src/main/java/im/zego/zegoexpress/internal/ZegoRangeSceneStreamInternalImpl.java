/*
 * Implements the stream controls of one range scene by forwarding each call to the native
 * ZegoRangeSceneStreamJniAPI with the scene's integer handle. Event handler registration does not
 * go to native code. It writes to the shared rangeSceneToHandleAndHandler map, where
 * ZegoRangeSceneJniCallback reads it when stream, mic, camera and speaker events arrive.
 */
package im.zego.zegoexpress.internal;

import im.zego.zegoexpress.ZegoRangeScene;
import im.zego.zegoexpress.ZegoRangeSceneStream;
import im.zego.zegoexpress.callback.IZegoRangeSceneStreamEventHandler;
import im.zego.zegoexpress.constants.ZegoViewMode;
import im.zego.zegoexpress.entity.ZegoCanvas;

import java.util.Iterator;
import java.util.Map;

public class ZegoRangeSceneStreamInternalImpl extends ZegoRangeSceneStream {

    /**
     * Handle of the owning native scene; fixed at construction and passed as the first argument of
     * every native call.
     */
    private int rangeSceneHandle;

    ZegoRangeSceneStreamInternalImpl(int rangeSceneHandle) {
        this.rangeSceneHandle = rangeSceneHandle;
    }

    @Override
    public boolean setEventHandler(IZegoRangeSceneStreamEventHandler rangeSceneStreamEventHandler) {
        // Finds the map entry whose handle matches this stream's scene and returns false when the
        // scene is not registered, leaving nothing stored. Passing null clears the handler, so
        // later stream events are skipped.
        Iterator<Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler>> iterator = ZegoRangeSceneInternalImpl.rangeSceneToHandleAndHandler.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<ZegoRangeScene, ZegoRangeSceneInternalImpl.HandleAndHandler> entry = iterator.next();
            if (entry.getValue().rangeSceneHandle != this.rangeSceneHandle) {
                continue;
            }

            entry.getValue().rangeSceneStreamEventHandler = rangeSceneStreamEventHandler;
            return true;
        }
        return false;
    }

    @Override
    public int setReciveRange(float range) {
        return ZegoRangeSceneStreamJniAPI.setReciveRange(rangeSceneHandle, range);
    }

    @Override
    public int updatePlayingCanvas(String streamID, ZegoCanvas canvas) {
        // A null canvas still reaches native code, with a null view, ASPECT_FILL and background
        // color 0.
        if (canvas == null) {
            return ZegoRangeSceneStreamJniAPI.updatePlayingCanvas(rangeSceneHandle, streamID, null, ZegoViewMode.ASPECT_FILL.value(), 0);
        }

        // A canvas without a view mode keeps its view and background color but falls back to
        // ASPECT_FILL.
        if (canvas.viewMode == null) {
            return ZegoRangeSceneStreamJniAPI.updatePlayingCanvas(rangeSceneHandle, streamID, canvas.view, ZegoViewMode.ASPECT_FILL.value(), canvas.backgroundColor);
        }


        return ZegoRangeSceneStreamJniAPI.updatePlayingCanvas(rangeSceneHandle, streamID, canvas.view, canvas.viewMode.value(), canvas.backgroundColor);
    }

    @Override
    public int enableRangeSpatializer(boolean enable){
        return ZegoRangeSceneStreamJniAPI.enableRangeSpatializer(rangeSceneHandle,enable);
    }
    @Override
    public int mutePlayAudio(String userID,boolean mute){
        return ZegoRangeSceneStreamJniAPI.mutePlayAudio(rangeSceneHandle,userID,mute);
    }
    @Override
    public int mutePlayVideo(String userID,boolean mute){
        return ZegoRangeSceneStreamJniAPI.mutePlayVideo(rangeSceneHandle,userID,mute);
    }
}

package im.zego.zegoexpress.entity;

import android.view.View;

import im.zego.zegoexpress.constants.ZegoViewMode;

/**
 * The view a played stream is drawn in.
 */
public class ZegoCanvas {
    public View view;
    public ZegoViewMode viewMode = ZegoViewMode.ASPECT_FIT;
    /**
     * Defaults to 0, which as an Android color int is transparent.
     */
    public int backgroundColor;

    public ZegoCanvas(View view) {
        this.view = view;
    }
}

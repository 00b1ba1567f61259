package com.valtefen.mibhagyaUser.livestreaming.internal;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The live room's exit button (live_exit); a plain image view.
 */
public class ZegoExitLiveButton extends AppCompatImageView {

    public ZegoExitLiveButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor, so keep it for XML use.
     */
    public ZegoExitLiveButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

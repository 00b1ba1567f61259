package com.cyvalin.uikit.components.audiovideocontainer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.cyvalin.uikit.R;

/** Holds a full-size view and a small picture-in-picture view over it (layout_pip). */
public class ZegoAudioVideoContainer extends FrameLayout {

    public ZegoAudioVideoContainer(Context context) {
        this(context, null);
    }

    public ZegoAudioVideoContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        // layout_pip is inflated and attached under this FrameLayout once, at construction. Views
        // added later draw above it.
        LayoutInflater.from(context).inflate(R.layout.layout_pip, this);
    }
}

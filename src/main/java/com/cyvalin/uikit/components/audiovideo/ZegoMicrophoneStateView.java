/*
 * Both constructors end in the attribute one, which sets the microphone-off drawable after the
 * superclass reads the XML attributes, so it replaces any src a layout gives.
 */
package com.cyvalin.uikit.components.audiovideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvalin.uikit.R;

/** Shows a user's microphone state; a user's microphone starts closed. */
public class ZegoMicrophoneStateView extends AppCompatImageView {

    public ZegoMicrophoneStateView(Context context) {
        this(context, null);
    }

    public ZegoMicrophoneStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.icon_mic_state_off);
    }
}

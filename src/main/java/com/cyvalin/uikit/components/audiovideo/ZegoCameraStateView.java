/*
 * Both constructors end in the attribute one, which sets the camera-off drawable after the
 * superclass reads the XML attributes, so it replaces any src a layout gives.
 */
package com.cyvalin.uikit.components.audiovideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvalin.uikit.R;

/** Shows a user's camera state; a user's camera starts closed. */
public class ZegoCameraStateView extends AppCompatImageView {

    public ZegoCameraStateView(Context context) {
        this(context, null);
    }

    public ZegoCameraStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.icon_camera_state_off);
    }
}

/*
 * An image view showing the camera-flip icon, set after the superclass reads the XML attributes so
 * it replaces any layout src; no click handling is set here.
 */
package com.cyvalin.uikit.components.audiovideo;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.cyvalin.uikit.R;

public class ZegoSwitchCameraButton extends AppCompatImageView {

    public ZegoSwitchCameraButton(Context context) {
        this(context, null);
    }

    public ZegoSwitchCameraButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setImageResource(R.drawable.icon_camera_flip);
    }
}

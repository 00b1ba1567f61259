package com.valtefen.mibhagyaUser.livestreaming.internal;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The live room's bottom bar of buttons (live_bottom_menu_bar); a plain horizontal row.
 */
public class BottomMenuBar extends LinearLayout {

    public BottomMenuBar(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this constructor, so it must stay for XML use.
     */
    public BottomMenuBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

package com.valtefen.mibhagyaUser.livestreaming.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A member row's button to accept a co-host request (live_member_item_agree); a plain text view.
 */
public class ZegoAcceptCoHostButton extends AppCompatTextView {

    public ZegoAcceptCoHostButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor, so keep it for the member-row XML.
     */
    public ZegoAcceptCoHostButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

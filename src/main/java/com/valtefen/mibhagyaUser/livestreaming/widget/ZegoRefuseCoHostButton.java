package com.valtefen.mibhagyaUser.livestreaming.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A member row's button to refuse a co-host request (live_member_item_disagree); a plain text view.
 */
public class ZegoRefuseCoHostButton extends AppCompatTextView {

    public ZegoRefuseCoHostButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor, so keep it for the member-row XML.
     */
    public ZegoRefuseCoHostButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

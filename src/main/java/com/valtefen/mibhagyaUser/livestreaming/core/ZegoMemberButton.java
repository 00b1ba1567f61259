package com.valtefen.mibhagyaUser.livestreaming.core;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The live room's member-count button (live_member_count); a plain text view.
 */
public class ZegoMemberButton extends AppCompatTextView {

    public ZegoMemberButton(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls the two-argument constructor, so keep it for XML use.
     */
    public ZegoMemberButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}

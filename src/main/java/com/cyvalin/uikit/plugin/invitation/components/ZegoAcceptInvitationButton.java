/*
 * Text-view button that accepts a signaling invitation when clicked. It sends the ID stored by
 * setInviterID to the signaling plugin from UIKitCore, with empty data and no callback. Any
 * listener passed to setOnClickListener is wrapped so that it runs first and the accept call
 * follows.
 */
package com.cyvalin.uikit.plugin.invitation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvalin.uikit.service.internal.UIKitCore;

public class ZegoAcceptInvitationButton extends AppCompatTextView {

    protected String inviterID;

    public ZegoAcceptInvitationButton(Context context) {
        super(context);
        initView();
    }

    public ZegoAcceptInvitationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        // Passing null still installs the wrapper, so clicks accept even if no listener is ever
        // set.
        setOnClickListener(null);
    }

    protected void invokedWhenClick() {
        UIKitCore.getInstance().getSignalingPlugin().acceptInvitation(inviterID, "", null);
    }

    public void setInviterID(String inviterID) {
        this.inviterID = inviterID;
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
                invokedWhenClick();
            }
        });
    }
}

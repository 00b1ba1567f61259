/*
 * Hang-up styled button that cancels the invitation to the user IDs in invitees when clicked. It
 * calls the signaling plugin from UIKitCore with empty data and no callback. setOnClickListener
 * wraps any given listener so that it runs first and the cancel call follows.
 */
package com.cyvalin.uikit.plugin.invitation.components;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvalin.uikit.R;
import com.cyvalin.uikit.service.internal.UIKitCore;

import java.util.ArrayList;
import java.util.List;

public class ZegoCancelInvitationButton extends AppCompatTextView {

    protected List<String> invitees = new ArrayList<>();

    public ZegoCancelInvitationButton(Context context) {
        super(context);
        initView();
    }

    public ZegoCancelInvitationButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    protected void initView() {
        // Null still installs the wrapper, so a click cancels without any listener set.
        this.setOnClickListener(null);
        this.setBackgroundResource(R.drawable.icon_hangup);
    }

    protected void invokedWhenClick() {
        UIKitCore.getInstance().getSignalingPlugin().cancelInvitation(invitees, "", null);
    }

    public void setInvitees(List<String> invitees) {
        // Stores the caller's list itself, not a copy, so later edits to that list change whom a
        // click cancels.
        this.invitees = invitees;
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

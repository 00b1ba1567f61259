/*
 * Button that sends a signaling invitation when clicked. It maps the invitees to their user IDs
 * and passes them, with the timeout, invitation type and data string, to the signaling plugin from
 * UIKitCore, with no callback. Settings take effect on the next click, since they are only read
 * then. As with the other invitation buttons, a listener from setOnClickListener runs before the
 * send.
 */
package com.cyvalin.uikit.plugin.invitation.components;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.cyvalin.uikit.R;
import com.cyvalin.uikit.plugin.invitation.ZegoInvitationType;
import com.cyvalin.uikit.service.defines.ZegoUIKitUser;
import com.cyvalin.uikit.service.internal.UIKitCore;
import com.cyvalin.uikit.utils.GenericUtils;

import java.util.ArrayList;
import java.util.List;

public class ZegoStartInvitationButton extends AppCompatTextView {

    protected List<ZegoUIKitUser> invitees = new ArrayList<>();
    protected int type;
    protected String data = "";
    /**
     * Passed unchanged to sendInvitation; it is 60 unless setTimeout changes it.
     */
    protected int timeout = 60;

    public ZegoStartInvitationButton(Context context) {
        super(context);
        initView();
    }

    public ZegoStartInvitationButton(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ZegoStartInvitationButton);
        // The XML type attribute seeds the invitation type, or 0 when the attribute is absent;
        // this int path leaves the background unchanged.
        this.type = ta.getInt(R.styleable.ZegoStartInvitationButton_type, 0);
        ta.recycle();

        initView();
    }

    protected void initView() {
        this.setOnClickListener(null);
    }

    protected void invokedWhenClick() {
        // For example, invitees holding users with IDs a and b become the list [a, b], in the same
        // order.
        List<String> userIDs= GenericUtils.map(invitees,ZegoStartInvitationButton::extractUserID);
        UIKitCore.getInstance().getSignalingPlugin().sendInvitation(userIDs, timeout, type, data, null);
    }

    private static String extractUserID(ZegoUIKitUser zegoUIKitUser) {
        return zegoUIKitUser.userID;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setInvitees(List<ZegoUIKitUser> invitees) {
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

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Unlike setType(int), this also picks the icon: VOICE_CALL gets the voice icon and any other
     * value gets the video icon.
     */
    public void setType(ZegoInvitationType type) {
        this.type = type.getValue();
        this.setBackgroundResource(
                type == ZegoInvitationType.VOICE_CALL ? R.drawable.icon_online_voice : R.drawable.icon_online_video);
    }
}

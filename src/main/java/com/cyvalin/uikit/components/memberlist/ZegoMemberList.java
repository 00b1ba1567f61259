/*
 * A RecyclerView whose constructors both install a vertical LinearLayoutManager; no adapter is set
 * here, so nothing shows until a caller sets one.
 */
package com.cyvalin.uikit.components.memberlist;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ZegoMemberList extends RecyclerView {

    public ZegoMemberList(Context context) {
        this(context, null);
    }

    public ZegoMemberList(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
    }
}

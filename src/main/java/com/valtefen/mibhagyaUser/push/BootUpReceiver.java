/*
 * Opens SliderActivity whenever this receiver gets a broadcast, ignoring whatever the received
 * intent carries.
 */
package com.valtefen.mibhagyaUser.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.valtefen.mibhagyaUser.activity.SliderActivity;

public class BootUpReceiver extends BroadcastReceiver {
    public BootUpReceiver() {
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        Intent i = new Intent(context, SliderActivity.class);
        // Needed because the receiver's context is not an activity, and starting an activity from
        // such a context without a new task is rejected.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}

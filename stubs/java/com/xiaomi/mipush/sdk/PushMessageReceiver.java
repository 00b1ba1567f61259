package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.Collections;

import vendorpush.VendorPushService;

/**
 * Stand-in for Xiaomi MiPush's PushMessageReceiver: turns what the push service (VendorPushService)
 * delivers into MiPush's callbacks.
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(VendorPushService.KIND);
        String title = intent.getStringExtra(VendorPushService.TITLE);
        String content = intent.getStringExtra(VendorPushService.CONTENT);
        // In this stub's MiPushMessage, getContent and getDescription return the same string. In
        // MiPush, getDescription is the notification text and getContent is the message payload.
        MiPushMessage message = new MiPushMessage(title, content, (int) intent.getLongExtra(VendorPushService.ID, 0));
        if (VendorPushService.THROUGH.equals(kind)) {
            onReceivePassThroughMessage(context, message);
        } else if (VendorPushService.CLICK.equals(kind)) {
            onNotificationMessageClicked(context, message);
        } else if (VendorPushService.ARRIVED.equals(kind)) {
            onNotificationMessageArrived(context, message);
        } else if (VendorPushService.REGISTERED.equals(kind)) {
            // on failure the reason comes in the title
            MiPushCommandMessage command = new MiPushCommandMessage("register",
                    Collections.singletonList(content), intent.getIntExtra(VendorPushService.CODE, 0), title);
            onReceiveRegisterResult(context, command);
            onCommandResult(context, command);
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}

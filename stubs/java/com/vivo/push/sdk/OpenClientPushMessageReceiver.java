package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;

import vendorpush.VendorPushService;

/**
 * Stand-in for vivo Push's OpenClientPushMessageReceiver: turns what the push service
 * (VendorPushService) delivers into vivo's callbacks.
 */
public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String kind = intent.getStringExtra(VendorPushService.KIND);
        String content = intent.getStringExtra(VendorPushService.CONTENT);
        if (VendorPushService.REGISTERED.equals(kind)) {
            onReceiveRegId(context, content);
        } else if (VendorPushService.CLICK.equals(kind)) {
            onNotificationMessageClicked(context, new UPSNotificationMessage(
                    intent.getStringExtra(VendorPushService.TITLE), content, intent.getLongExtra(VendorPushService.ID, 0)));
        } else if (VendorPushService.THROUGH.equals(kind)) {
            onTransmissionMessage(context, new UnvarnishedMessage(content));
        }
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }
}

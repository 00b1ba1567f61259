package com.xiaomi.mipush.sdk;

import android.content.Context;
import android.text.TextUtils;

import vendorpush.VendorPushService;

/**
 * Stand-in for Xiaomi MiPush's client (MiPushClient): registers the app with the in-process
 * VendorPushService and reports the result to the app's PushMessageReceiver as a "register"
 * command result, as MiPush does.
 */
public class MiPushClient {

    static final String ACTION = "com.xiaomi.mipush.RECEIVE_MESSAGE";

    public static void registerPush(Context context, String appId, String appKey) {
        if (TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey)) {
            VendorPushService.deliver(context, ACTION, VendorPushService.REGISTERED, "invalid app id or app key", null, 0, 1);
        } else {
            String regId = VendorPushService.register(context, ACTION);
            VendorPushService.deliver(context, ACTION, VendorPushService.REGISTERED, null, regId, 0, 0);
        }
    }

    public static void unregisterPush(Context context) {
        VendorPushService.unregister(context, ACTION);
    }
}

package com.heytap.msp.push;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.callback.ICallBackResultService;

import vendorpush.VendorPushService;

/**
 * Stand-in for Heytap (OPPO) Push's HeytapPushManager: registers the app with the in-process
 * VendorPushService and answers through the app's ICallBackResultService; data messages then
 * reach the app's DataMessageCallbackService.
 */
public class HeytapPushManager {

    static final String ACTION = "com.heytap.mcs.action.RECEIVE_MCS_MESSAGE";

    private static Context context;
    private static ICallBackResultService callback;

    public static void init(Context context, boolean debug) {
        HeytapPushManager.context = context.getApplicationContext();
    }

    /** Code 0 is success; on failure the reason comes in place of the registration ID. */
    public static void register(Context context, String appKey, String appSecret, ICallBackResultService callback) {
        HeytapPushManager.callback = callback;
        if (TextUtils.isEmpty(appKey) || TextUtils.isEmpty(appSecret)) {
            callback.onRegister(-1, "app key or app secret is empty");
        } else {
            callback.onRegister(0, VendorPushService.register(context, ACTION));
        }
    }

    /** The stand-in shows no permission prompt. */
    public static void requestNotificationPermission() {
    }

    public static void unRegister() {
        boolean done = context != null && VendorPushService.unregister(context, ACTION);
        if (callback != null) {
            callback.onUnRegister(done ? 0 : -1);
        }
    }
}

package com.vivo.push;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.vivo.push.util.VivoPushException;

import vendorpush.VendorPushService;

/**
 * Stand-in for vivo Push's PushClient: reads the app's vivo credentials from its manifest
 * meta-data (com.vivo.push.app_id, com.vivo.push.api_key), turns push on and off with the
 * in-process VendorPushService and hands the registration ID to the app's receiver.
 */
public class PushClient {

    static final String ACTION = "com.vivo.pushclient.action.RECEIVE";

    private final Context context;
    private boolean initialized;

    private PushClient(Context context) {
        this.context = context.getApplicationContext();
    }

    private static PushClient instance;

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PushClient(context);
        }
        return instance;
    }

    public void initialize() throws VivoPushException {
        Bundle meta;
        try {
            meta = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            throw new VivoPushException(e.getMessage());
        }
        if (meta == null || meta.get("com.vivo.push.app_id") == null || meta.get("com.vivo.push.api_key") == null) {
            throw new VivoPushException("com.vivo.push.app_id and com.vivo.push.api_key must be in the manifest meta-data");
        }
        initialized = true;
    }

    /** State 0 is success. */
    public void turnOnPush(IPushActionListener listener) {
        if (!initialized) {
            listener.onStateChanged(1);
            return;
        }
        String regId = VendorPushService.register(context, ACTION);
        // The listener hears 0 at once, before the registration ID is broadcast to the receiver.
        // vivo's client answers asynchronously, after reaching the vivo push service.
        listener.onStateChanged(0);
        VendorPushService.deliver(context, ACTION, VendorPushService.REGISTERED, null, regId, 0, 0);
    }

    public void turnOffPush(IPushActionListener listener) {
        listener.onStateChanged(VendorPushService.unregister(context, ACTION) ? 0 : 1);
    }

    public String getRegId() {
        return VendorPushService.regId(context, ACTION);
    }
}

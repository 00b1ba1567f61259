package com.huawei.hms.aaid;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.hms.common.ApiException;

import vendorpush.VendorPushService;

/**
 * Stand-in for Huawei HMS Push's HmsInstanceId: hands out and deletes the app's push token with the
 * in-process VendorPushService.
 */
public class HmsInstanceId {

    static final String ACTION = "com.huawei.push.action.MESSAGING_EVENT";

    private final Context context;

    private HmsInstanceId(Context context) {
        this.context = context;
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context);
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId)) {
            throw new ApiException("app id is empty");
        }
        // The token comes back at once from the in-process VendorPushService; HMS gets it from the
        // HMS Core service.
        return VendorPushService.register(context, ACTION);
    }

    public void deleteToken(String appId, String scope) throws ApiException {
        if (TextUtils.isEmpty(appId) || !VendorPushService.unregister(context, ACTION)) {
            throw new ApiException("no token to delete for app id " + appId);
        }
    }
}

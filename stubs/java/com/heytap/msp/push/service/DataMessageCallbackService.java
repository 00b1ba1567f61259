package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

import vendorpush.VendorPushService;

/**
 * Stand-in for Heytap (OPPO) Push's DataMessageCallbackService: the service the push service
 * (VendorPushService) starts with each data message, handed to processMessage.
 */
public class DataMessageCallbackService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (VendorPushService.THROUGH.equals(intent.getStringExtra(VendorPushService.KIND))) {
            processMessage(getApplicationContext(), new DataMessage(
                    intent.getStringExtra(VendorPushService.TITLE), intent.getStringExtra(VendorPushService.CONTENT)));
        }
        return START_NOT_STICKY;
    }

    public void processMessage(Context context, DataMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}

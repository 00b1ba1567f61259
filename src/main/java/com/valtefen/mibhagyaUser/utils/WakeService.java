package com.valtefen.mibhagyaUser.utils;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.PowerManager;

/**
 * Keeps the CPU awake with a partial wake lock while a call runs; MainCallActivity starts it and
 * stops it when the call screen goes.
 */
public class WakeService extends Service {

    /**
     * The lock is held from the first start until onDestroy; nothing else releases it.
     */
    private PowerManager.WakeLock wakeLock;

    public WakeService() {
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Repeated starts keep the one lock, since acquiring again would need a second release.
        if (wakeLock == null) {
            PowerManager powerManager = (PowerManager) getSystemService(Context.POWER_SERVICE);
            wakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "mibhagya:WakeService");
            wakeLock.acquire();
        }
        // After killing the service the system may recreate it with a null intent, which this
        // method never reads.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        // MainCallActivity also calls this on its own instance, which never started.
        if (wakeLock != null && wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }
}

package com.valtefen.mibhagyaUser.yuweecalling.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

/**
 * Toasts and logs for the call screen and the push service, callable from any thread without a
 * Context: the toast goes through the application's own Context on the main thread.
 */
public class Utils {

    private static final String TAG = "MiBhagya";

    public static void showToast(final String message) {
        final Context context = applicationContext();
        // Without an application there is no toast. The message is only logged.
        if (context == null) {
            log(message);
            return;
        }
        // A toast needs a looper thread. Posting to the main looper lets callers use any thread.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void log(String message) {
        Log.d(TAG, message);
    }

    // The running application, as the framework's ActivityThread knows it.
    private static Context applicationContext() {
        // Any failure of the reflective lookup gives null, and showToast then falls back to the
        // log.
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}

/*
 * Reads values from the application's manifest meta-data and checks whether the calling thread is
 * the main thread. Each getter looks up the ApplicationInfo with GET_META_DATA through the
 * application context and turns the Bundle value into a String.
 */
package im.zego.zpns.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class ZPNsUtils {
    /**
     * 判断是否在主线程
     * judge is on the main thread or not
     */
    public static boolean isOnMainThread(Context context) {
        return Thread.currentThread() == context.getMainLooper().getThread();
    }

    public static String getMetaStringValueByName(Context context, String name) {
        String result = null;
        try {
            // Any exception, including a missing metaData Bundle, makes this return null.
            ApplicationInfo applicationInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(
                    context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            // getString gives null for a number, so a long is tried next. If that gives "0", which
            // is also the Bundle default for a wrong type, an int is tried. A missing key
            // therefore ends as "0".
            result = applicationInfo.metaData.getString(name);
            if (result == null) {
                result = String.valueOf(applicationInfo.metaData.getLong(name));
                if ("0".equals(result)) {
                    result = String.valueOf(applicationInfo.metaData.getInt(name));
                }
            }
        } catch (Exception e) {
            return null;
        }
        return result;
    }

    public static String getMetaIntValueByName(Context context, String name) {
        String result = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(
                    context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            // Only NameNotFoundException is caught. A missing key gives "0", and other exceptions
            // reach the caller.
            result = String.valueOf(applicationInfo.metaData.getInt(name));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return result;
    }

    public static String getMetaFloatValueByName(Context context, String name) {
        String result = null;
        try {
            ApplicationInfo applicationInfo = context.getApplicationContext().getPackageManager().getApplicationInfo(
                    context.getApplicationContext().getPackageName(), PackageManager.GET_META_DATA);
            // A missing key gives "0.0", because getFloat defaults to 0.
            result = String.valueOf(applicationInfo.metaData.getFloat(name));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        return result;
    }
}

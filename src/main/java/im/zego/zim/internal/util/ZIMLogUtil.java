package im.zego.zim.internal.util;

import android.content.Context;

/**
 * Keeps the application context the SDK's logging writes under.
 */
public class ZIMLogUtil {
    private static Context context;

    public static void setContext(Context context) {
        // Storing the application context avoids holding an Activity; a null argument throws here.
        ZIMLogUtil.context = context.getApplicationContext();
    }
}

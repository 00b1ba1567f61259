package im.zego.zpns.util;

import android.content.Context;

import im.zego.zpns.enums.ZPNsConstants;

/**
 * Keeps the push ID each vendor handed out, in the app's shared preferences.
 */
public class ZPNsPreferenceUtils {

    public static void putZIMPushId(Context context, String pushSourceName, String pushId) {
        // The key is pushSourceName, an underscore, then KEY_PUSH_ID, one per vendor; apply()
        // writes in the background.
        context.getSharedPreferences(ZPNsConstants.PUSH_ID_PREFERENCE_NAME, Context.MODE_PRIVATE).edit()
                .putString(pushSourceName + "_" + ZPNsConstants.KEY_PUSH_ID, pushId)
                .apply();
    }
}

package im.zego.zpns.internal.util;

import android.content.Context;
import android.os.Build;

/**
 * Tells the phone's ROM by its maker (Build.MANUFACTURER), so the matching vendor push is chosen.
 */
public class RomTypeUtil {

    public static boolean isEMUI() {
        return isMaker("huawei", "honor");
    }

    public static boolean isMIUI() {
        return isMaker("xiaomi", "redmi");
    }

    public static boolean isVivo() {
        return isMaker("vivo");
    }

    public static boolean isOppo(Context context) {
        return isMaker("oppo", "realme", "oneplus");
    }

    /**
     * Case is ignored, but the whole MANUFACTURER string must equal one of the makers; extra text
     * fails.
     */
    private static boolean isMaker(String... makers) {
        for (String maker : makers) {
            // equalsIgnoreCase(null) returns false, so a null MANUFACTURER matches nothing.
            if (maker.equalsIgnoreCase(Build.MANUFACTURER)) {
                return true;
            }
        }
        return false;
    }
}

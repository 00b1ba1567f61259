package pl.droidsonroids.gif.shadows;

import android.widget.ImageView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stands in for android-gif-drawable's native GIF decoder (libpl_droidsonroids_gif.so, an Android
 * library that can't load here): a GifImageView takes its picture as a plain ImageView would,
 * still, without the GIF animation.
 */
@Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
public class ShadowGifViewUtils {

    @Implementation
    protected static boolean setResource(ImageView view, boolean isSrc, int resId) {
        // Always false without decoding, unlike the library, which returns true after setting a
        // GIF.
        return false;
    }
}

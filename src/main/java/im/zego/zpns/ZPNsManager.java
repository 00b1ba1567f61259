package im.zego.zpns;

import android.app.Application;

import im.zego.zpns.callback.ZPNsPushEventHandler;
import im.zego.zpns.internal.ZPNsManagerInternal;
import im.zego.zpns.util.ZPNsConfig;

/**
 * ZPNsManager manages push notification. It provides registering,
 * unregistering, receiving ZegoPush notification and so on.
 */
public abstract class ZPNsManager {

    private static ZPNsManagerInternal zegoPush;

    public abstract void setEventHandler(ZPNsPushEventHandler handler);

    public abstract void registerPush(Application context);

    public abstract ZPNsConfig getPushConfig();

    /**
     * Lazily creates the one ZPNsManagerInternal under the class lock. Every static helper goes
     * through here, so the casts in enableDebug and setPushConfig always hold.
     */
    public static ZPNsManager getInstance() {
        synchronized (ZPNsManager.class) {
            if (zegoPush == null) {
                zegoPush = new ZPNsManagerInternal();
            }
        }
        return zegoPush;
    }

    /**
     * Enable debug model.
     * @param debugModel true:debug
     */
    public static void enableDebug(boolean debugModel) {
        ((ZPNsManagerInternal) getInstance()).debugModel = debugModel;
    }

    /**
     * Set config of ZegoPush.
     * @param config details see {@link ZPNsConfig}
     */
    public static void setPushConfig(ZPNsConfig config) {
        ((ZPNsManagerInternal) getInstance()).config = config;
    }

    public abstract void unregisterPush();


    public abstract String getVersion();

}

/*
 * Registers with Xiaomi push using the app id and key from config, but only from the app's main
 * process. register returns APPID_KEY_ERROR when either value is null. Otherwise it calls
 * MiPushClient.registerPush when shouldInit finds the main process, and returns SUCCESS whether or
 * not registration was attempted. No result message is dispatched here.
 */
package im.zego.zpns.internal.client;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Build;

import com.xiaomi.mipush.sdk.MiPushClient;

import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.util.ZPNsConfig;

import java.util.List;

public class XiaoMiPushClient extends PushClient {

    public XiaoMiPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(Context context) {

        String appId = config.miAppID;
        String appKey = config.miAppKEY;

        if (appId != null && appKey != null) {
            if (shouldInit(context)) {
                MiPushClient.registerPush(context, appId, appKey);
            }
        } else {
            return ZPNsErrorCode.APPID_KEY_ERROR;
        }

        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsErrorCode unRegister(Context context) {
        MiPushClient.unregisterPush(context);
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.XIAOMI;
    }

    // True only when running in the app's main process.
    private boolean shouldInit(Context context) {
        ActivityManager am = ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
        List<ActivityManager.RunningAppProcessInfo> processInfos = null;
        // The list is fetched on SDK level CUPCAKE or later; a null list skips the loop and yields
        // false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.CUPCAKE) {
            processInfos = am.getRunningAppProcesses();
        }

        String packageName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        if (processInfos != null) {
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                // The pid must be the current one and the process name must equal the package name
                // exactly, so a secondary process whose name adds a colon suffix fails the name
                // test.
                if (info.pid == myPid && packageName.equals(info.processName)) {
                    return true;
                }
            }
        }
        return false;
    }
}

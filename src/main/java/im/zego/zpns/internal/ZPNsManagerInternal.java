/*
 * Concrete singleton returned by ZPNsManager.getInstance. It keeps the config, the event handler,
 * the active client and the context. The static setters on ZPNsManager write config and debugModel
 * directly, so config must be set before registerPush to affect which client is chosen.
 * registerPush picks one client from config flags and ROM checks, registers it, and reports any
 * failure through the handler. unregisterPush acts only on the client chosen by the last
 * registerPush call.
 */
package im.zego.zpns.internal;

import android.app.Application;
import android.content.Context;

import im.zego.zpns.ZPNsManager;
import im.zego.zpns.callback.ZPNsPushEventHandler;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.internal.client.GooglePushClient;
import im.zego.zpns.internal.client.HuaWeiPushClient;
import im.zego.zpns.internal.client.OppoPushClient;
import im.zego.zpns.internal.client.VivoPushClient;
import im.zego.zpns.internal.client.XiaoMiPushClient;
import im.zego.zpns.internal.util.RomTypeUtil;
import im.zego.zpns.util.ZPNsConfig;

public class ZPNsManagerInternal extends ZPNsManager {

    public boolean debugModel = false;

    public ZPNsConfig config = new ZPNsConfig();

    public PushClient client;

    public ZPNsPushEventHandler handler;

    public Context mContext;

    @Override
    public void registerPush(final Application context) {
        // This must be assigned before getPushApiClient runs, because the RomTypeUtil.isOppo check
        // reads mContext.
        this.mContext = context;
        client = getPushApiClient();
        if (client != null) {
            // Any result other than SUCCESS is reported as REGISTER_FAILS with the client's
            // source, and the client's own error code is dropped.
            if (client.register(context) != ZPNsErrorCode.SUCCESS) {
                onError(client.getType(), ZPNsErrorCode.REGISTER_FAILS);
            }
        } else {
            // When no client is chosen, the failure is reported with source ZEGO.
            onError(ZPNsConstants.PushSource.ZEGO, ZPNsErrorCode.REGISTER_FAILS);
        }

    }

    /**
     * If no handler is set, the error is dropped, so setEventHandler must be called before
     * registerPush to receive errors.
     */
    private void onError(ZPNsConstants.PushSource type, ZPNsErrorCode errorCode) {
        if (handler != null) {
            handler.onError(type, errorCode);
        }
    }

    @Override
    public ZPNsConfig getPushConfig() {
        return config;
    }

    @Override
    public void setEventHandler(ZPNsPushEventHandler handler) {
        this.handler = handler;
    }

    private ZPNsConstants.PushSource getType() {
        return client != null ? client.getType() : null;
    }

    @Override
    public void unregisterPush() {
        // Before any registerPush call, client is null, so this does nothing and reports no error.
        if (client != null) {
            client.unRegister(mContext);
        }
    }

    /**
     * The order of the checks sets the priority. The fcm_push flag wins on any ROM. Next come
     * pairs of ROM check and flag. Last, xiaomi_push alone is a fallback. For example, an EMUI
     * device with hw_push false and xiaomi_push true, and no other ROM match, gets a
     * XiaoMiPushClient.
     */
    private PushClient getPushApiClient() {
        PushClient pushClient = null;
        if (getPushConfig().fcm_push) {
            pushClient = new GooglePushClient(config);
        } else if (RomTypeUtil.isEMUI() && getPushConfig().hw_push) {
            pushClient = new HuaWeiPushClient(config);
        } else if (RomTypeUtil.isMIUI() && getPushConfig().xiaomi_push) {
            pushClient = new XiaoMiPushClient(config);
        } else if (RomTypeUtil.isVivo() && getPushConfig().vivo_push) {
            pushClient = new VivoPushClient(config);
        } else if (RomTypeUtil.isOppo(mContext) && getPushConfig().oppo_push) {
            pushClient = new OppoPushClient(config);
        } else if (getPushConfig().xiaomi_push) {
            // Fall back to Xiaomi push on other ROMs
            pushClient = new XiaoMiPushClient(config);
        }
        return pushClient;
    }

    @Override
    public String getVersion() {
        return "2.2.0";
    }
}

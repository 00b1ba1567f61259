/*
 * Registers with the HeyTap push service and reports the result through the broadcast dispatcher.
 * register initializes HeytapPushManager and checks the OPPO key and secret from config. It then
 * registers with an inline callback whose onRegister builds and dispatches an OPPO message,
 * requests notification permission, and returns SUCCESS before that callback runs. unRegister
 * calls HeytapPushManager.unRegister and reports nothing.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.heytap.msp.push.HeytapPushManager;
import com.heytap.msp.push.callback.ICallBackResultService;

import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;
import im.zego.zpns.util.ZPNsConfig;

public class OppoPushClient extends PushClient {
    private volatile boolean isRegister = true;

    public OppoPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(final Context context) {

        HeytapPushManager.init(context, false);

        String appKey = config.oppoAppKey;
        String appSecret = config.oppoAppSecret;
        // A missing key or secret dispatches an APPID_KEY_ERROR message with a null result.
        if (appKey == null || appSecret == null) {
            ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                    .errorCode(ZPNsErrorCode.APPID_KEY_ERROR)
                    .pushSource(ZPNsConstants.PushSource.OPPO)
                    .commandResult(null);

            ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
        }

        HeytapPushManager.register(context, appKey, appSecret, new ICallBackResultService() {

            @Override
            public void onRegister(int responseCode, String registerID) {
                // Response code 0 is success and carries registerID as the result; any other code
                // gives OBTAIN_PUSH_ID_FAILS with a null result.
                ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                        .errorCode(responseCode == 0 ? ZPNsErrorCode.SUCCESS : ZPNsErrorCode.OBTAIN_PUSH_ID_FAILS)
                        .pushSource(ZPNsConstants.PushSource.OPPO)
                        .commandResult(responseCode == 0 ? registerID : null);

                // On failure the registerID string is kept as the message text.
                if (responseCode != 0) {
                    builder.msg(registerID).msg(registerID);
                }

                ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
            }

            // The remaining callbacks are empty, so unregistration, push time, status queries and
            // errors produce no dispatched message.
            @Override
            public void onUnRegister(int code) {

            }

            @Override
            public void onSetPushTime(int responseCode, String result) {

            }

            @Override
            public void onGetPushStatus(int code, int status) {

            }

            @Override
            public void onGetNotificationStatus(int code, int status) {

            }

            @Override
            public void onError(int code, String message) {

            }
        });

        // Notification permission is requested after register is called, whatever the key check
        // found.
        HeytapPushManager.requestNotificationPermission();

        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsErrorCode unRegister(Context context) {
        HeytapPushManager.unRegister();
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.OPPO;
    }
}

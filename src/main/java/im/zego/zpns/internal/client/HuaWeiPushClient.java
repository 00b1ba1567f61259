/*
 * Fetches a Huawei push token on a background thread and reports it as a registration message
 * through the broadcast dispatcher. register stores the context, starts a thread and returns
 * SUCCESS immediately. The thread reads the app id from config, requests the token for scope HCM,
 * and passes the outcome to sendRegTokenToServer, which dispatches a HUAWEI message. unRegister
 * deletes the token on another thread and only logs the result.
 */
package im.zego.zpns.internal.client;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;

import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;
import im.zego.zpns.util.ZPNsConfig;
import im.zego.zpns.util.ZPNsUtils;

public class HuaWeiPushClient extends PushClient {

    private Context context = null;

    public HuaWeiPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(final Context context) {
        this.context = context;

        // The token request runs on a new thread, so the caller is not held while it completes.
        new Thread() {
            @Override
            public void run() {
                try {

                    // With no config the thread ends and no message is dispatched.
                    if (config == null) {
                        return;
                    }

                    String appId = config.hwAppID;

                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    // An empty or null token is reported as OBTAIN_PUSH_ID_FAILS with the text
                    // "token is null".
                    if (!TextUtils.isEmpty(token)) {
                        sendRegTokenToServer(token, true, "");
                    } else {
                        sendRegTokenToServer(token, false, "token is null");
                    }
                } catch (ApiException e) {
                    Log.e("HmsMessageService", "get token failed, " + e);
                    // An ApiException is logged and dispatched as a failure whose message is the
                    // exception's message.
                    sendRegTokenToServer(null, false, e.getMessage());
                }
            }
        }.start();

        return ZPNsErrorCode.SUCCESS;
    }

    private void sendRegTokenToServer(String token, boolean isRegister, String msg) {
        ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                .errorCode(isRegister ? ZPNsErrorCode.SUCCESS : ZPNsErrorCode.OBTAIN_PUSH_ID_FAILS)
                .pushSource(ZPNsConstants.PushSource.HUAWEI)
                .commandResult(token)
                .msg(msg);

        ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
    }


    @Override
    public ZPNsErrorCode unRegister(final Context context) {
        new Thread() {
            @Override
            public void run() {
                try {
                    // The app id here is read through ZPNsUtils under the name
                    // com.huawei.hms.appid, not taken from config.
                    String appId = ZPNsUtils.getMetaStringValueByName(context, "com.huawei.hms.appid");
                    HmsInstanceId.getInstance(context).deleteToken(appId, "HCM");
                    Log.i("HmsMessageService", "token deleted successfully");
                } catch (ApiException e) {
                    Log.e("HmsMessageService", "deleteToken failed." + e);
                }
            }
        }.start();
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.HUAWEI;
    }
}

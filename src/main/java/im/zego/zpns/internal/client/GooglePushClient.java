/*
 * Gets a Firebase Cloud Messaging token and reports it as a registration message through the
 * broadcast dispatcher. register stores the context, asks Firebase for the token asynchronously
 * and returns SUCCESS at once. The completion listener later calls sendRegTokenToServer, which
 * builds an FCM message and dispatches it with the stored context. unRegister deletes the token
 * and reports nothing.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;

import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;
import im.zego.zpns.util.ZPNsConfig;

public class GooglePushClient extends PushClient {

    /**
     * Set by register and read by sendRegTokenToServer when the token task completes, so register
     * must run before any dispatch.
     */
    private Context context = null;

    public GooglePushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(final Context context) {
        this.context = context;

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                task -> {
                    if (task.isSuccessful()) {
                        // Get new FCM registration token
                        String token = task.getResult();
                        sendRegTokenToServer(token, true, "");
                    } else {
                        // On failure the token is null and the message carries the exception text,
                        // or an empty string when the task has no exception.
                        sendRegTokenToServer(null, false, task.getException() != null ? task.getException().toString() : "");
                    }
                }
        );

        return ZPNsErrorCode.SUCCESS;
    }

    private void sendRegTokenToServer(String token, boolean isRegister, String msg) {
        ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                .errorCode(isRegister ? ZPNsErrorCode.SUCCESS : ZPNsErrorCode.OBTAIN_PUSH_ID_FAILS)
                .pushSource(ZPNsConstants.PushSource.FCM)
                .commandResult(token)
                .msg(msg);

        ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
    }


    @Override
    public ZPNsErrorCode unRegister(final Context context) {
        FirebaseMessaging.getInstance().deleteToken();
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.FCM;
    }

}

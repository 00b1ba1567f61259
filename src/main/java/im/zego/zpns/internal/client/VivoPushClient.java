/*
 * Turns on vivo push and reports the result through the broadcast dispatcher. register initializes
 * the vivo PushClient singleton for the context, then calls turnOnPush with a listener whose state
 * decides which VIVO message is dispatched. A VivoPushException thrown in that block is dispatched
 * as REGISTER_FAILS. register returns SUCCESS on every path, so callers learn the outcome only
 * from dispatched messages.
 */
package im.zego.zpns.internal.client;

import android.content.Context;

import com.vivo.push.IPushActionListener;
import com.vivo.push.util.VivoPushException;

import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.basic.PushClient;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;
import im.zego.zpns.util.ZPNsConfig;

public class VivoPushClient extends PushClient {

    private volatile boolean isRegister = true;

    public VivoPushClient(ZPNsConfig config) {
        super(config);
    }

    @Override
    public ZPNsErrorCode register(final Context context) {
        try {
            // The vivo class is fully qualified because its simple name is the same as the
            // imported PushClient base class.
            com.vivo.push.PushClient.getInstance(context).initialize();

            com.vivo.push.PushClient.getInstance(context).turnOnPush(new IPushActionListener() {
                @Override
                public void onStateChanged(int state) {
                    // State 0 dispatches SUCCESS, carrying the regId read back from the client. Any
                    // other state dispatches REGISTER_FAILS.
                    if (state == 0) {
                        String regId = com.vivo.push.PushClient.getInstance(context).getRegId();
                        ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                                .errorCode(ZPNsErrorCode.SUCCESS)
                                .pushSource(ZPNsConstants.PushSource.VIVO)
                                .commandResult(regId);
                        ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
                    } else {
                        ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                                .errorCode(ZPNsErrorCode.REGISTER_FAILS)
                                .msg("turnOnPush state: " + state)
                                .pushSource(ZPNsConstants.PushSource.VIVO)
                                .commandResult(null);
                        ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
                    }
                }
            });

        } catch (VivoPushException e) {
            // The catch covers both initialize and turnOnPush, so a failure before the listener is
            // attached still yields one REGISTER_FAILS message with the exception text.
            ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                    .errorCode(ZPNsErrorCode.REGISTER_FAILS)
                    .msg(e.getMessage())
                    .pushSource(ZPNsConstants.PushSource.VIVO)
                    .commandResult(null);
            ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
        }
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsErrorCode unRegister(Context context) {
        // The listener is empty, so the outcome of turning push off is not reported.
        com.vivo.push.PushClient.getInstance(context).turnOffPush(new IPushActionListener() {
            @Override
            public void onStateChanged(int state) {

            }
        });
        return ZPNsErrorCode.SUCCESS;
    }

    @Override
    public ZPNsConstants.PushSource getType() {
        return ZPNsConstants.PushSource.VIVO;
    }
}

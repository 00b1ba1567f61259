/*
 * Converts vivo push callbacks into ZPNsMessage objects for the shared broadcast dispatcher. A
 * notification click becomes NOTIFICATION_CLICK with title, content and notify id. An unvarnished
 * transmission becomes NOTIFICATION_THROUGH with content only, and in both cases the vivo object
 * is kept as extra.
 */
package im.zego.zpns.internal.receiver;

import android.content.Context;

import com.vivo.push.model.UPSNotificationMessage;
import com.vivo.push.model.UnvarnishedMessage;
import com.vivo.push.sdk.OpenClientPushMessageReceiver;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;

import push.enums.ZPNsType;

/**
 * Maps vivo callbacks onto ZPNsMessage.
 */
public class VivoMessageReceiver extends OpenClientPushMessageReceiver {

    /**
     * The registration id is passed to the superclass only; no register message is dispatched from
     * here.
     */
    @Override
    public void onReceiveRegId(Context context, String regId) {
        super.onReceiveRegId(context, regId);
    }

    @Override
    public void onNotificationMessageClicked(Context context, UPSNotificationMessage msg) {
        // The notify id is a long cast to int, so only the low 32 bits survive; for example
        // 4294967297 becomes 1.
        ZPNsMessage message = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.VIVO)
                .content(msg.getContent())
                .extra(msg)
                .title(msg.getTitle())
                .notifyId((int) msg.getMsgId())
                .pushType(ZPNsType.NOTIFICATION_CLICK)
                .build();
        //派发
        ZPNsBroadcastDispatcher.create(context).messageDispatch(message);
    }

    @Override
    public void onTransmissionMessage(Context context, UnvarnishedMessage unvarnishedMessage) {
        // No title is set, because the text comes from getMessage of the unvarnished message.
        ZPNsMessage message = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.VIVO)
                .content(unvarnishedMessage.getMessage())
                .extra(unvarnishedMessage)
                .pushType(ZPNsType.NOTIFICATION_THROUGH)
                .build();
        //派发
        ZPNsBroadcastDispatcher.create(context).messageDispatch(message);
    }
}

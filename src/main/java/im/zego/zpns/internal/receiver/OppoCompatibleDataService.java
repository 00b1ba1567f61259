/*
 * Receives OPPO pass-through data messages and copies their title and content into a ZPNsMessage
 * tagged OPPO and NOTIFICATION_THROUGH. It keeps the original DataMessage as extra and hands the
 * result to the shared broadcast dispatcher.
 */
package im.zego.zpns.internal.receiver;

import android.content.Context;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;

import push.enums.ZPNsType;

/**
 * 接收oppo平台的透传消息
 */
public class OppoCompatibleDataService extends DataMessageCallbackService {

    /**
     * Wraps an OPPO data message as a pass-through message and dispatches it.
     */
    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        // messageDispatch sends inline when this callback is off the main thread, or on
        // ExecutorProxy otherwise.
        ZPNsMessage message = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.OPPO)
                .title(dataMessage.getTitle())
                .content(dataMessage.getContent())
                .extra(dataMessage)
                .pushType(ZPNsType.NOTIFICATION_THROUGH)
                .build();
        //派发
        ZPNsBroadcastDispatcher.create(context).messageDispatch(message);
    }
}

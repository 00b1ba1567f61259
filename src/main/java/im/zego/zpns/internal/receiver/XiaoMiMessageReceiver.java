/*
 * Bridges Xiaomi push callbacks into ZPNs messages. Pass-through, click and arrival callbacks
 * become ZPNsMessage objects sent through messageDispatch, with the Xiaomi message kept as extra.
 * Command results are matched on their command string. A "register" or "Registration" result is
 * dispatched as a REGISTER ZPNsRegisterMessage whose command result is the first argument. Alias,
 * account, topic and accept-time results only update this receiver's fields when the result code
 * is 0.
 */
package im.zego.zpns.internal.receiver;

import android.content.Context;
import android.util.Log;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import push.enums.ZPNsType;

public class XiaoMiMessageReceiver extends PushMessageReceiver {


    /**
     * Log tag used for the verbose command log.
     */
    final String TAG = "xiaomi";
    /**
     * These fields are written only when the matching command reports result code 0, and they live
     * on this receiver instance.
     */
    private String mRegId;
    private String mAlias;
    private String mTopic;
    private String mStartTime;
    private String mEndTime;
    private String mAccount;


    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        // Pass-through messages keep both title and content and carry no notify id.
        ZPNsMessage pushMessage = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.XIAOMI)
                .title(message.getTitle())
                .content(message.getContent())
                .extra(message)
                .pushType(ZPNsType.NOTIFICATION_THROUGH)
                .build();
        //派发
        ZPNsBroadcastDispatcher.create(context).messageDispatch(pushMessage);
    }

    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        // Clicks carry the notify id so listeners can tell which notification was tapped.
        ZPNsMessage pushMessage = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.XIAOMI)
                .content(message.getContent())
                .extra(message)
                .title(message.getTitle())
                .notifyId(message.getNotifyId())
                .pushType(ZPNsType.NOTIFICATION_CLICK)
                .build();
        //派发
        ZPNsBroadcastDispatcher.create(context).messageDispatch(pushMessage);
    }

    /**
     * Arrival events are sent as NOTIFICATION_ARRIVED using the description as content, so
     * listeners see them with the "on_notification_arrived" method.
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        ZPNsMessage pushMessage = ZPNsMessage.builder()
                .pushSource(ZPNsConstants.PushSource.XIAOMI)
                .content(message.getDescription())
                .extra(message)
                .title(message.getTitle())
                .notifyId(message.getNotifyId())
                .pushType(ZPNsType.NOTIFICATION_ARRIVED)
                .build();
        //派发
        ZPNsBroadcastDispatcher.create(context).messageDispatch(pushMessage);
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {

        // Logs the whole command message through its toString.
        Log.v(TAG, "onCommandResult is called. " + message.toString());
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null; for example ["id"] gives cmdArg1 "id" and cmdArg2 null,
        // and an empty or null list gives null for both.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
        // A builder is started for every command, but only the register branch builds and
        // dispatches it.
        ZPNsRegisterMessage.Builder builder = ZPNsRegisterMessage.builder()
                .pushSource(ZPNsConstants.PushSource.XIAOMI)
                .extra(message);
        if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                // Setting and unsetting an alias both store the command's first argument.
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("set-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("unset-account".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAccount = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                // For accept-time, the first two arguments are taken as start and end time.
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        } else if ("unregister".equals(command)) {
            // The builder is filled for unregister, with the failure reason in msg when the result
            // code is nonzero.
            builder.pushCmdType(ZPNsConstants.PushCmdType.UNREGISTER);
            builder.commandResult(cmdArg1);
            if (message.getResultCode() == 0L) {
                builder.errorCode(ZPNsErrorCode.SUCCESS);
            } else {
                builder.errorCode(ZPNsErrorCode.OBTAIN_PUSH_ID_FAILS);
                builder.msg(message.getReason());
            }
        } else if ("register".equals(command) ||
                "Registration".equals(command)) {
            // Both command spellings map to REGISTER.
            builder.pushCmdType(ZPNsConstants.PushCmdType.REGISTER);
            builder.commandResult(cmdArg1);
            // A result code of 0 gives SUCCESS, so commandDispatch stores cmdArg1 as the push id.
            // Any other code gives OBTAIN_PUSH_ID_FAILS with the reason, and the message is still
            // broadcast but nothing is stored.
            if (message.getResultCode() == 0L) {
                builder.errorCode(ZPNsErrorCode.SUCCESS);
            } else {
                builder.errorCode(ZPNsErrorCode.OBTAIN_PUSH_ID_FAILS);
                builder.msg(message.getReason());
            }
            //派发
            ZPNsBroadcastDispatcher.create(context).commandDispatch(builder.build());
        }
    }

    /**
     * Records the register id on this instance only; the dispatched registration result comes from
     * onCommandResult.
     */
    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {

        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
    }

    /**
     * Permission requests are left entirely to the superclass.
     */
    @Override
    public void onRequirePermissions(Context context, String[] permissions) {
        super.onRequirePermissions(context, permissions);
    }

    /**
     * Formats the current time as month-day plus a 12-hour clock with no AM/PM marker, so 14:05:09
     * prints as 02:05:09.
     */
    private static String getSimpleDate() {
        return new SimpleDateFormat("MM-dd hh:mm:ss").format(new Date());
    }

    /**
     * Joins the array with spaces and adds a leading and a trailing space, so {"a","b"} gives " a
     * b " and an empty array gives " ". A null array throws NullPointerException.
     */
    public String arrayToString(String[] permissions) {
        String pstr = " ";
        int len = permissions.length;
        for (int i = 0; i < len; i++) {
            pstr = pstr + permissions[i] + " ";
        }
        return pstr;
    }
}

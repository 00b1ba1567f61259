/*
 * Routes broadcast intents that carry push events to four abstract callbacks, which a subclass
 * must implement. An intent is handled only when its action equals PUSH_ON_MESSAGE_ACTION. Its
 * "method" string extra then picks the callback, and the payload is read from the serializable
 * extra under PUSH_MESSAGE. For registration results the command result is replaced before
 * delivery. An intent with any other action or method is ignored without error.
 */
package im.zego.zpns;

import android.content.Context;
import android.content.Intent;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.internal.basic.IntentReceiver;
import im.zego.zpns.internal.util.PushIDGenerateTools;

/**
 *
 * ZegoPushMessageReceiver is the push message receiving class。Developers must extends this abstract class
 * to receive the ZegoPush messages.
 */
public abstract class ZPNsMessageReceiver extends IntentReceiver {

    /**
     * Each branch re-reads the method extra, and the branches are exclusive, so at most one
     * callback runs for each intent.
     */
    @Override
    protected void onHandleIntent(Context context, Intent intent) {
        String action = intent.getAction();

        if (ZPNsConstants.PUSH_ON_MESSAGE_ACTION.equals(action) && ZPNsConstants.PUSH_METHOD_ON_COMMAND_RESULT.equals(getIntentMethod(intent))) {
            // The cast requires the sender to have put a ZPNsRegisterMessage under PUSH_MESSAGE.
            // Any other serializable type throws ClassCastException here.
            ZPNsRegisterMessage zegoPushMessage = (ZPNsRegisterMessage) intent.getSerializableExtra(ZPNsConstants.PUSH_MESSAGE);
            // The message is changed in place, so onRegistered sees the value returned by
            // PushIDGenerateTools.getPushID, not the raw command result.
            zegoPushMessage.setCommandResult(PushIDGenerateTools.getPushID(zegoPushMessage.getCommandResult(), true, zegoPushMessage.getPushSource(), "1.0"));
            onRegistered(context, zegoPushMessage);
        } else if (ZPNsConstants.PUSH_ON_MESSAGE_ACTION.equals(action) && ZPNsConstants.PUSH_METHOD_ON_THROUGH_MESSAGE.equals(getIntentMethod(intent))) {
            // The payload is passed on without checks. If the extra is absent,
            // getSerializableExtra returns null and the callback receives null.
            ZPNsMessage zegoPushMessage = (ZPNsMessage) intent.getSerializableExtra(ZPNsConstants.PUSH_MESSAGE);
            onThroughMessage(context, zegoPushMessage);
        } else if (ZPNsConstants.PUSH_ON_MESSAGE_ACTION.equals(action) && ZPNsConstants.PUSH_METHOD_ON_NOTIFICATION_CLICKED.equals(getIntentMethod(intent))) {
            ZPNsMessage zegoPushMessage = (ZPNsMessage) intent.getSerializableExtra(ZPNsConstants.PUSH_MESSAGE);
            onNotificationClicked(context, zegoPushMessage);
        } else if (ZPNsConstants.PUSH_ON_MESSAGE_ACTION.equals(action) && ZPNsConstants.PUSH_METHOD_ON_NOTIFICATION_ARRIVED.equals(getIntentMethod(intent))) {
            ZPNsMessage zegoPushMessage = (ZPNsMessage) intent.getSerializableExtra(ZPNsConstants.PUSH_MESSAGE);
            onNotificationArrived(context, zegoPushMessage);
        }
    }


    /**
     * Receives the registration or unregistration result after its command result has been
     * rewritten.
     */
    protected abstract void onRegistered(Context context, ZPNsRegisterMessage cmdMessage);

    protected abstract void onThroughMessage(Context context, ZPNsMessage message);

    protected abstract void onNotificationClicked(Context context, ZPNsMessage message);

    protected abstract void onNotificationArrived(Context context, ZPNsMessage message);

    /**
     * Returns null when the intent has no "method" extra. No branch matches null, so such an
     * intent is dropped.
     */
    private String getIntentMethod(Intent intent) {
        return intent.getStringExtra(ZPNsConstants.PUSH_METHOD);
    }


}

/*
 * Turns push-platform callbacks into an intent with action
 * "im.zego.zim.zpns.intent.action.MESSAGE" and delivers it inside the app's own package. The
 * intent carries a "method" name and the message under "zego_push_message". Registration results
 * enter through commandDispatch, which first stores a successful REGISTER push id in preferences,
 * keyed by push source name, and always sends on ExecutorProxy. Push messages enter through
 * messageDispatch, which uses ExecutorProxy only when called on the main thread. Delivery looks up
 * the first matching broadcast receiver in the package and calls its onReceive by reflection,
 * falling back to an ordinary package-scoped broadcast when none is found.
 */
package im.zego.zpns.internal.dispatcher;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.TextUtils;
import android.util.Log;

import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.util.ExecutorProxy;
import im.zego.zpns.util.ZPNsPreferenceUtils;
import im.zego.zpns.util.ZPNsUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.List;

public class ZPNsBroadcastDispatcher {
    private Context mContext;
    /**
     * Shared instance built lazily by create; it keeps the Context from the first call.
     */
    private static ZPNsBroadcastDispatcher zegoPushCommandDispatcher = null;

    /**
     * Builds the instance under the class lock on first use; later calls ignore their context
     * argument and return the same object.
     */
    public static ZPNsBroadcastDispatcher create(Context context) {
        synchronized (ZPNsBroadcastDispatcher.class) {
            if (zegoPushCommandDispatcher == null) {
                zegoPushCommandDispatcher = new ZPNsBroadcastDispatcher(context);
            }
        }
        return zegoPushCommandDispatcher;
    }

    /**
     * Instances made here directly are separate from the shared one returned by create.
     */
    public ZPNsBroadcastDispatcher(Context mContext) {
        this.mContext = mContext;
    }

    public void commandDispatch(ZPNsRegisterMessage message){
        if(ZPNsConstants.PushCmdType.REGISTER == message.getPushCmdType()){
            // Only a successful REGISTER persists a value, and the command result is what gets
            // stored as the push id.
            if(message.getErrorCode() == ZPNsErrorCode.SUCCESS){
                ZPNsPreferenceUtils.putZIMPushId(mContext,message.getPushSource().name(),message.getCommandResult());
            }
        }
        // The broadcast always runs on the executor, whatever the calling thread, unlike
        // messageDispatch.
        ExecutorProxy.execute(new Runnable() {
            @Override
            public void run() {
                sendCommandToZIMReceiver(message);
            }
        });
    }

    private void sendCommandToZIMReceiver(ZPNsRegisterMessage message){
        // With a null context nothing is sent and no error is reported.
        if (mContext != null) {
            Intent intent = new Intent("im.zego.zim.zpns.intent.action.MESSAGE");
            intent.putExtra("method", "on_registered");
            intent.putExtra("zego_push_message",message);
            sendBroadcast(intent, "im.zego.zim.zpns.intent.action.MESSAGE",mContext.getPackageName());
        }
    }

    private void sendBroadcast(Intent intent,String action,String packageName){
        if (!TextUtils.isEmpty(action)) {
            intent.setAction(action);
        }
        if (!TextUtils.isEmpty(packageName)) {
            intent.setPackage(packageName);
        }

        // When a receiver is found the intent becomes explicit for that class; otherwise it stays
        // implicit but limited to the package.
        String receiver = findReceiver(action,packageName);
        if (!TextUtils.isEmpty(receiver)) {
            intent.setClassName(packageName, receiver);
            intent.setComponent(new ComponentName(packageName, receiver));
        }
        reflectReceiver(intent,mContext);
    }

    private String findReceiver(String action, String packageName) {
        String receiver = null;
        if (!TextUtils.isEmpty(action) && !TextUtils.isEmpty(packageName)) {
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            List<ResolveInfo> resInfos = mContext.getPackageManager()
                    .queryBroadcastReceivers(intent, 0);
            // Several matching receivers are resolved by list order, and the first one wins; no
            // match yields null.
            if (resInfos != null && resInfos.size() > 0) {
                receiver = resInfos.get(0).activityInfo.name;
            }
        }
        return receiver;
    }


    private void sendMessageToZIMReceiver(ZPNsMessage message){

        if (mContext != null) {
            Intent intent = new Intent("im.zego.zim.zpns.intent.action.MESSAGE");
            // Any other push type leaves the intent without a "method" extra.
            switch (message.getPushType()) {
                case NOTIFICATION_THROUGH:
                    intent.putExtra("method", "on_through_message");
                    break;
                case NOTIFICATION_CLICK:
                    intent.putExtra("method", "on_notification_clicked");
                    break;
                case NOTIFICATION_ARRIVED:
                    intent.putExtra("method", "on_notification_arrived");
                    break;
            }
            intent.putExtra("zego_push_message",message);
            sendBroadcast(intent, "im.zego.zim.zpns.intent.action.MESSAGE",mContext.getPackageName());
        }
    }

    public void messageDispatch(ZPNsMessage message){
        // Off the main thread the send runs inline, so the caller waits until the receiver's
        // onReceive returns.
        if(ZPNsUtils.isOnMainThread(mContext)){
            ExecutorProxy.execute(new Runnable() {
                @Override
                public void run() {
                    sendMessageToZIMReceiver(message);
                }
            });
        }else{
            sendMessageToZIMReceiver(message);
        }
    }

    /**
     * Resolves the first receiver for the action in the package against the given context; it
     * returns null when either string is empty or nothing matches.
     */
    public String getReceiver(String packageName, String action, Context context) {
        String receiver = null;
        if (!TextUtils.isEmpty(packageName) && !TextUtils.isEmpty(action)) {
            Intent intent = new Intent(action);
            intent.setPackage(packageName);
            List<ResolveInfo> resInfos = context.getPackageManager()
                    .queryBroadcastReceivers(intent, 0);
            if (resInfos != null && resInfos.size() > 0) {
                receiver = resInfos.get(0).activityInfo.name;
            }
        }
        return receiver;
    }

    /**
     * Instead of a system broadcast, this path creates the receiver itself and runs onReceive on
     * the current thread.
     */
    public void reflectReceiver(Intent intent, Context context) {
        String receiverName = getReceiver(context.getPackageName(), intent.getAction(), context);
        if (TextUtils.isEmpty(receiverName)) {
            Log.i("NotificationService", " reflectReceiver error: receiver for: " + intent.getAction()
                    + " not found, package: " + context.getPackageName());
            //for receiver to listen action as normal
            intent.setPackage(context.getPackageName());
            // This ordinary broadcast reaches any receiver in the package that listens for the
            // action.
            context.sendBroadcast(intent);
            return;
        }

        try {
            // The receiver needs a public no-arg constructor and a public onReceive(Context,
            // Intent); otherwise the exception is logged and the message is dropped.
            Class receiverClazz = Class.forName(receiverName);
            Constructor constructor = receiverClazz.getConstructor((Class[]) null);
            Object receiverObject = constructor.newInstance((Object[]) null);
            Class[] paramTypes = {Context.class, Intent.class};
            Method method = receiverClazz.getMethod("onReceive", paramTypes);
            intent.setClassName(context.getPackageName(),receiverName);
            // Each message gets a fresh receiver instance, and the application context is passed
            // rather than the given context.
            method.invoke(receiverObject, context.getApplicationContext(), intent);//onReceive(Context context, Intent intent)
        } catch (Exception e) {
            // A failure here is only logged; no fallback broadcast is sent.
            Log.i("NotificationService", "reflect e: " + e);
        }

    }
}

package im.zego.zpns.internal.basic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * A broadcast receiver that hands each intent to onHandleIntent. ZPNsBroadcastDispatcher calls
 * onReceive directly on a fresh instance.
 */
public abstract class IntentReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Runs on the calling thread; anything slow in onHandleIntent blocks that caller.
        onHandleIntent(context, intent);
    }

    protected abstract void onHandleIntent(Context context, Intent intent);
}

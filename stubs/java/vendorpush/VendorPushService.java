package vendorpush;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the vendor push services that can't be had here (Xiaomi MiPush, vivo Push, Heytap
 * Push, Huawei HMS Push): the vendor's server and the push service on the phone, in one process.
 * An app registers and gets a registration ID; the server pushes to that ID; the phone's service
 * hands each event to the app's receiver or service that listens for the vendor's action. The
 * vendor SDK stand-ins (com.xiaomi.mipush, com.vivo.push, com.heytap.msp.push, com.huawei.hms)
 * register through it and turn its events into their own callbacks.
 */
public final class VendorPushService {

    /** Event kinds, in extra KIND: a pass-through (data) message, a notification click or arrival, a registration result. */
    public static final String THROUGH = "through", CLICK = "click", ARRIVED = "arrived", REGISTERED = "registered";
    public static final String KIND = "kind", TITLE = "title", CONTENT = "content", ID = "id", CODE = "code";

    private static final class Device {
        final Context context;
        final String action;

        Device(Context context, String action) {
            this.context = context;
            this.action = action;
        }
    }

    private static final Map<String, Device> devices = new ConcurrentHashMap<>();

    /** Registers the app with the vendor whose service delivers on action; it keeps its ID until it unregisters. */
    public static synchronized String register(Context context, String action) {
        String regId = regId(context, action);
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
            devices.put(regId, new Device(context.getApplicationContext(), action));
        }
        return regId;
    }

    /** The app's registration ID with that vendor, or null when it isn't registered. */
    public static String regId(Context context, String action) {
        for (Map.Entry<String, Device> entry : devices.entrySet()) {
            if (entry.getValue().action.equals(action)
                    && entry.getValue().context.getPackageName().equals(context.getPackageName())) {
                return entry.getKey();
            }
        }
        return null;
    }

    public static synchronized boolean unregister(Context context, String action) {
        String regId = regId(context, action);
        return regId != null && devices.remove(regId) != null;
    }

    /** The vendor's server sends an event to a registration ID; false when no phone holds that ID. */
    public static boolean push(String regId, String kind, String title, String content, long id) {
        Device device = devices.get(regId);
        if (device == null) {
            return false;
        }
        deliver(device.context, device.action, kind, title, content, id, 0);
        return true;
    }

    /** The phone's service hands an event to each of the app's receivers and services for action. */
    public static void deliver(Context context, String action, String kind, String title, String content, long id, int code) {
        Intent intent = new Intent(action).setPackage(context.getPackageName()).putExtra(KIND, kind)
                .putExtra(TITLE, title).putExtra(CONTENT, content).putExtra(ID, id).putExtra(CODE, code);
        PackageManager pm = context.getPackageManager();
        try {
            for (ResolveInfo info : pm.queryBroadcastReceivers(intent, 0)) {
                BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(info.activityInfo.name).getConstructor().newInstance();
                receiver.onReceive(context, new Intent(intent).setClassName(context, info.activityInfo.name));
            }
            for (ResolveInfo info : pm.queryIntentServices(intent, 0)) {
                Service service = (Service) Class.forName(info.serviceInfo.name).getConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(service, context);
                service.onStartCommand(new Intent(intent).setClassName(context, info.serviceInfo.name), 0, 1);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot deliver " + action, e);
        }
    }
}

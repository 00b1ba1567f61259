/*
 * Robolectric tests that drive ZPNsManager through registration, vendor messages and
 * unregistration on phones faked by manufacturer name, with stubbed vendor SDKs backed by the
 * in-process VendorPushService. Before each test, setUp resets a dispatcher static, registers
 * AppReceiver for PUSH_ON_MESSAGE_ACTION in the shadow package manager, puts vivo credentials into
 * the manifest meta-data, clears the event queue and installs an error handler. Callbacks that
 * reach the app land as one-line strings in AppReceiver's static queue, which next() waits on.
 * Errors reported through the event handler go to the errors list. register() sets the maker and
 * config, checks the "registered" event, and pulls the vendor token out of the reported push ID so
 * tests can push to that token.
 */
package im.zego.zpns;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;

import im.zego.zpns.callback.ZPNsPushEventHandler;
import im.zego.zpns.entity.ZPNsMessage;
import im.zego.zpns.entity.ZPNsRegisterMessage;
import im.zego.zpns.enums.ZPNsConstants;
import im.zego.zpns.enums.ZPNsErrorCode;
import im.zego.zpns.internal.dispatcher.ZPNsBroadcastDispatcher;
import im.zego.zpns.util.ZPNsConfig;

import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.util.ReflectionHelpers;

import vendorpush.VendorPushService;

@RunWith(RobolectricTestRunner.class)
public class ZPNsPushTest {

    /** The app's part: its receiver, found by the push layer's action as a manifest entry would be. */
    public static class AppReceiver extends ZPNsMessageReceiver {
        /**
         * Static because the framework, not the test, creates the receiver instance. A blocking
         * queue lets next() wait for deliveries that may come after the triggering call returns.
         * It is shared by all tests, so setUp clears it.
         */
        static final BlockingQueue<String> events = new LinkedBlockingQueue<>();

        @Override
        protected void onRegistered(Context context, ZPNsRegisterMessage m) {
            events.add("registered " + m.getPushSource() + " " + m.getErrorCode() + " " + m.getCommandResult());
        }

        @Override
        protected void onThroughMessage(Context context, ZPNsMessage m) {
            events.add("through " + m.getPushSource() + " " + m.getTitle() + " " + m.getContent());
        }

        @Override
        protected void onNotificationClicked(Context context, ZPNsMessage m) {
            events.add("clicked " + m.getPushSource() + " " + m.getTitle() + " " + m.getContent() + " " + m.getNotifyId());
        }

        @Override
        protected void onNotificationArrived(Context context, ZPNsMessage m) {
            events.add("arrived " + m.getPushSource() + " " + m.getTitle() + " " + m.getContent() + " " + m.getNotifyId());
        }
    }

    private Application app;
    /**
     * Holds "SOURCE CODE" for each onError, e.g. "ZEGO REGISTER_FAILS". JUnit builds a new test
     * instance per test, so it starts empty each time.
     */
    private final List<String> errors = new ArrayList<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Nulls this static so a value left by an earlier test does not carry into the next one.
        ReflectionHelpers.setStaticField(ZPNsBroadcastDispatcher.class, "zegoPushCommandDispatcher", null);
        ShadowPackageManager pm = shadowOf(app.getPackageManager());
        ComponentName receiver = new ComponentName(app, AppReceiver.class);
        pm.addReceiverIfNotPresent(receiver);
        // Without this filter, a lookup of receivers for the push action would not find
        // AppReceiver, and no callback would reach the queue.
        pm.addIntentFilterForReceiver(receiver, new IntentFilter(ZPNsConstants.PUSH_ON_MESSAGE_ACTION));
        Bundle vivoKeys = new Bundle();
        vivoKeys.putString("com.vivo.push.app_id", "10001");
        vivoKeys.putString("com.vivo.push.api_key", "vivo-key");
        // The vivo client's initialize() reads com.vivo.push.app_id and com.vivo.push.api_key from
        // this meta-data and throws without them; registerFailures sets it to null to get that
        // failure.
        pm.getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = vivoKeys;
        AppReceiver.events.clear();
        ZPNsManager.getInstance().setEventHandler(new ZPNsPushEventHandler() {
            @Override
            public void onError(ZPNsConstants.PushSource source, ZPNsErrorCode errorCode) {
                errors.add(source + " " + errorCode);
            }
        });
    }

    /**
     * All four vendors are switched on with ids and keys, so the manufacturer alone picks the
     * vendor. Tests switch one off on the returned config to test the fallback.
     */
    private static ZPNsConfig allVendors() {
        return new ZPNsConfig().enableMiPush(true).setMiAppID("2882303761", "mi-key")
                .enableHWPush(true).setHwAppID("10492024")
                .enableVivoPush(true).setVivoAppID("10001", "vivo-key")
                .enableOppoPush(true).setOppoAppID("30001", "oppo-key", "oppo-secret");
    }

    private static String next() throws InterruptedException {
        // Waits up to 5 seconds; null means no callback arrived, and the assertion fails with that
        // message.
        String event = AppReceiver.events.poll(5, TimeUnit.SECONDS);
        assertNotNull("no callback reached the app's receiver", event);
        return event;
    }

    /** Registers on a phone of that maker; returns the vendor's token carried at the end of the reported push ID. */
    private String register(String maker, ZPNsConfig config, String source) throws InterruptedException {
        ShadowBuild.setManufacturer(maker);
        ZPNsManager.setPushConfig(config);
        ZPNsManager.getInstance().registerPush(app);
        // The event reads "registered SOURCE ERRORCODE PUSHID", so index 3 is the Base64 push ID
        // and the first three parts are checked with the maker as the failure message.
        String[] event = next().split(" ");
        assertEquals(maker, "registered " + source + " SUCCESS", event[0] + " " + event[1] + " " + event[2]);
        byte[] pushId = Base64.getDecoder().decode(event[3]);
        // Bytes 7 and 8 give the token length, high byte first: for example 0x01 and 0x2C give 256
        // + 44 = 300.
        int length = (pushId[7] & 0xff) << 8 | pushId[8] & 0xff;
        // The token is the last `length` bytes as UTF-8. This is the key VendorPushService.push
        // needs to reach this registration.
        return new String(pushId, pushId.length - length, length, UTF_8);
    }

    @Test
    public void registerPicksVendorByMakerAndReportsPushId() throws Exception {
        // Each pair is the Build manufacturer and the push source expected for it. "samsung"
        // matches no enabled vendor, so it falls back to XIAOMI.
        String[][] makers = {{"Xiaomi", "XIAOMI"}, {"HUAWEI", "HUAWEI"}, {"vivo", "VIVO"}, {"OPPO", "OPPO"}, {"samsung", "XIAOMI"}};
        for (String[] maker : makers) {
            register(maker[0], allVendors(), maker[1]);
        }
        // a vendor switched off is passed over for the Xiaomi fallback
        register("vivo", allVendors().enableVivoPush(false), "XIAOMI");
        // None of the six registrations may report an error.
        assertEquals(List.of(), errors);
    }

    @Test
    public void registerFailures() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        // An empty config enables no vendor. Registration then fails at the ZEGO level through
        // onError, and the 300 ms poll shows that nothing reaches the receiver.
        ZPNsManager.setPushConfig(new ZPNsConfig());
        ZPNsManager.getInstance().registerPush(app);
        assertEquals(List.of("ZEGO REGISTER_FAILS"), errors);
        assertNull(AppReceiver.events.poll(300, TimeUnit.MILLISECONDS));

        // vivo without its app id and key in the manifest reports the failure to the receiver
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = null;
        ShadowBuild.setManufacturer("vivo");
        ZPNsManager.setPushConfig(new ZPNsConfig().enableVivoPush(true));
        ZPNsManager.getInstance().registerPush(app);
        // The trailing space means the command result printed as an empty string; a null would
        // have printed "null".
        assertEquals("registered VIVO REGISTER_FAILS ", next());
    }

    @Test
    public void vendorMessagesReachReceiver() throws Exception {
        String mi = register("Xiaomi", allVendors(), "XIAOMI");
        // Arguments are token, kind, title, content and notify id; a pass-through sends id 0.
        VendorPushService.push(mi, VendorPushService.THROUGH, "Offer", "50% off", 0);
        assertEquals("through XIAOMI Offer 50% off", next());
        VendorPushService.push(mi, VendorPushService.CLICK, "Call", "Missed call", 7);
        assertEquals("clicked XIAOMI Call Missed call 7", next());
        VendorPushService.push(mi, VendorPushService.ARRIVED, "Chat", "New message", 8);
        assertEquals("arrived XIAOMI Chat New message 8", next());

        String vivo = register("vivo", allVendors(), "VIVO");
        VendorPushService.push(vivo, VendorPushService.THROUGH, "Offer", "data", 0);
        // vivo's pass-through message carries only its content, so the title reaches the app as
        // null.
        assertEquals("through VIVO null data", next());
        VendorPushService.push(vivo, VendorPushService.CLICK, "Call", "Missed call", 9);
        assertEquals("clicked VIVO Call Missed call 9", next());

        String oppo = register("OPPO", allVendors(), "OPPO");
        VendorPushService.push(oppo, VendorPushService.THROUGH, "Offer", "data", 0);
        // OPPO's data message keeps the title, unlike vivo's.
        assertEquals("through OPPO Offer data", next());
    }

    @Test
    public void unregisterStopsDelivery() throws Exception {
        for (String[] maker : new String[][] {{"Xiaomi", "XIAOMI"}, {"vivo", "VIVO"}, {"OPPO", "OPPO"}}) {
            String token = register(maker[0], allVendors(), maker[1]);
            ZPNsManager.getInstance().unregisterPush();
            // push returns false when the token no longer has a registration, so each
            // unregisterPush must have removed it right away.
            assertFalse(maker[0], VendorPushService.push(token, VendorPushService.THROUGH, "Offer", "data", 0));
        }
        // Checked once after the loop: none of the three failed pushes may have reached the
        // receiver.
        assertNull(AppReceiver.events.poll(300, TimeUnit.MILLISECONDS));
    }
}

package com.valtefen.mibhagyaUser;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.utils.CommonMethod;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Test support: starts screens as Android would (the launcher from the manifest, the others with
 * the Intent their caller built), lets the stand-in's replies arrive, and reads what is shown.
 */
final class Screens {

    private Screens() {
    }

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The MAIN/LAUNCHER activity the manifest names, resolved by the package manager and started. */
    static Activity launch() throws Exception {
        // setPackage limits resolution to this app's own launcher entry.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app().getPackageName());
        ResolveInfo info = app().getPackageManager().resolveActivity(main, 0);
        // NEW_TASK, as for a start that does not come from an activity.
        main.setClassName(info.activityInfo.packageName, info.activityInfo.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(main);
    }

    /** Starts the activity an Intent names, as the system would for the screen that built it. */
    static Activity start(Intent intent) throws Exception {
        // a device without Google's advertising-id service: the SDKs that ask it for the ad id (Facebook's
        // install event, Razorpay's checkout) go on without one instead of holding an AsyncTask thread forever
        shadowOf(app()).declareActionUnbindable("com.google.android.gms.ads.identifier.service.START");
        installProviders();
        // every device has its id
        Settings.Secure.putString(app().getContentResolver(), Settings.Secure.ANDROID_ID, "5f2a9c81d04e7b36");
        // The Intent must name a component. An implicit one fails here with a
        // NullPointerException.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() takes the activity through create, start, resume and visible.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** The content providers the manifest declares, created at the app's start as Android does. */
    private static void installProviders() throws Exception {
        // Robolectric gives each test a new Application, so providers are installed once per test
        // and not once per start.
        if (providersOf == app()) return;
        providersOf = app();
        PackageInfo info = app().getPackageManager().getPackageInfo(app().getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    private static Application providersOf;

    /** The next of the app's own screens that a screen started (another app's, as the camera, is passed over). */
    static Intent nextStarted() {
        waitFor(() -> {
            Intent next = shadowOf(app()).peekNextStartedActivity();
            // Intents without a component go to another app. They are consumed so that the wait
            // looks past them.
            while (next != null && next.getComponent() == null) {
                shadowOf(app()).getNextStartedActivity();
                next = shadowOf(app()).peekNextStartedActivity();
            }
            return next != null;
        });
        // The intent peeked above is taken off the queue here.
        return shadowOf(app()).getNextStartedActivity();
    }

    static void idle() {
        // Moves the main looper's clock on 10 ms and runs what falls due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
    }

    /** Runs the main looper until the condition holds: replies from the stand-in come on it. */
    static void waitFor(BooleanSupplier condition) {
        // A 15-second wall-clock limit on each wait.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
                // Adds the showing dialog's message, which usually carries the app's error text.
                throw new AssertionError("timed out waiting" + (alert != null && alert.isShowing()
                        ? "; the screen shows: " + shadowOf(alert).getMessage() : ""));
            }
            idle();
            try {
                // Gives the background threads time to post the server's replies to the main
                // looper.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The texts the window shows, top to bottom. */
    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        collect(view, out);
        return out;
    }

    static String text(View view) {
        return String.join("\n", texts(view));
    }

    private static void collect(View view, List<String> out) {
        // A hidden view is skipped together with everything inside it.
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The text each row of a list shows in its view of that id (rows without one are passed over). */
    @SuppressWarnings("unchecked")
    static List<String> column(RecyclerView list, int id) {
        // An unchecked cast, so any holder type can be created and bound.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter<RecyclerView.ViewHolder>) list.getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            // A fresh holder per position, bound apart from layout. Rows without the id, such as a
            // loading row, add nothing.
            RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(row, i);
            TextView text = row.itemView.findViewById(id);
            if (text != null) out.add(text.getText().toString());
        }
        return out;
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** A new user of the stand-in, saved as logged in the way the login screens save it: {id, token, mobile, referral code}. */
    static String[] logIn() throws Exception {
        String[] user = StandInServer.newUser(StandInServer.mobile());
        Application app = app();
        // The same keys the login screens save, so screens read this user as logged in.
        CommonMethod.saveLoginPreferences(app, "USER_ID", user[0]);
        CommonMethod.saveLoginPreferences(app, "SESSION_TOKEN", user[1]);
        CommonMethod.saveLoginPreferences(app, "FIRST_NAME", "Test");
        CommonMethod.saveLoginPreferences(app, "LAST_NAME", "User");
        CommonMethod.saveLoginPreferences(app, "EMAIL", user[2] + "@mail.example");
        CommonMethod.saveLoginPreferences(app, "MOBILE_NUMBER", user[2]);
        CommonMethod.saveLoginPreferences(app, "REFFERAL_CODE", user[3]);
        return user;
    }
}

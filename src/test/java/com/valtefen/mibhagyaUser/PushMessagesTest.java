/*
 * Feeds FCM messages straight into VoiceFirebaseMessagingService. It checks three results: the
 * static call fields of CounsellerDetailActivity, the show_notification broadcasts, and the single
 * notification posted. A message of type call, carrying a call id and a minute count, sets those
 * fields, broadcasts the id, and shows a notification that opens SliderActivity. A message with no
 * type only shows a notification that opens NotificationActivity.
 */
package com.valtefen.mibhagyaUser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.valtefen.mibhagyaUser.activity.CounsellerDetailActivity;
import com.valtefen.mibhagyaUser.activity.NotificationActivity;
import com.valtefen.mibhagyaUser.activity.SliderActivity;
import com.valtefen.mibhagyaUser.push.VoiceFirebaseMessagingService;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The push service's messages, while the app is in the foreground. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    /**
     * data holds key and value pairs in turn; a new service instance is set up for each message.
     */
    private static void push(String... data) {
        RemoteMessage.Builder message = new RemoteMessage.Builder("sender@fcm.googleapis.com");
        for (int i = 0; i < data.length; i += 2) message.addData(data[i], data[i + 1]);
        Robolectric.setupService(VoiceFirebaseMessagingService.class).onMessageReceived(message.build());
    }

    /**
     * Collects the named extra from each broadcast with this action, in the order sent, so a test
     * can check both how many there were and their values.
     */
    private static List<String> broadcasts(String action, String extra) {
        List<String> out = new ArrayList<>();
        for (Intent i : shadowOf(Screens.app()).getBroadcastIntents()) {
            if (action.equals(i.getAction())) out.add(i.getStringExtra(extra));
        }
        return out;
    }

    /** The one notification shown: its title, text and the screen its tap opens. */
    private static String shown() {
        // Fails unless exactly one notification was posted. It then joins the title, the text and
        // the class the content intent starts with " | ", for example New offer | 20% off your
        // next call | followed by the NotificationActivity class name.
        NotificationManager manager = (NotificationManager) Screens.app().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> all = shadowOf(manager).getAllNotifications();
        assertEquals(1, all.size());
        Notification n = all.get(0);
        return n.extras.getString(Notification.EXTRA_TITLE) + " | " + n.extras.getCharSequence(Notification.EXTRA_TEXT) + " | "
                + shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void aChargedCallsPushReachesTheExpertScreenAndTheCallScreens() {
        // total_minute arrives as the string 7 and is expected to be stored as the int 7.
        push("type", "call", "call_id", "1042", "total_minute", "7", "contentTitle", "Charged Successful.", "message", "Rs 140 for 7 minutes");
        assertEquals("1042", CounsellerDetailActivity.call_id);
        assertEquals(7, CounsellerDetailActivity.total_minute);
        assertEquals(List.of("1042"), broadcasts("show_notification", "notificationData"));
        assertEquals("Charged Successful. | Rs 140 for 7 minutes | " + SliderActivity.class.getName(), shown());
    }

    @Test
    public void anyOtherPushIsANotificationOpeningTheNotifications() {
        push("contentTitle", "New offer", "message", "20% off your next call");
        // A message without a type sends no show_notification broadcast.
        assertTrue(broadcasts("show_notification", "notificationData").isEmpty());
        assertEquals("New offer | 20% off your next call | " + NotificationActivity.class.getName(), shown());
    }
}

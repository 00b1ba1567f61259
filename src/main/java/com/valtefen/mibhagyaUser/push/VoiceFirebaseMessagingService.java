/*
 * Handles Firebase Cloud Messaging for the app: incoming data messages and refreshed registration
 * tokens. onMessageReceived reads the payload and copies call_id and total_minute into static
 * fields on CounsellerDetailActivity. Only when contentTitle is present does it pass the title to
 * handleNotification and the whole message to handleDataMessage. handleDataMessage picks the tap
 * target and hands it to showNotificationMessage. The typeNotify, timestamp and resultIntent
 * fields carry values between these steps for one message, a contentTitle of exactly "Logged out"
 * also logs the user out of the Telretia SDK, and onNewToken stores each new token in two
 * preference stores.
 */
package com.valtefen.mibhagyaUser.push;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.valtefen.mibhagyaUser.activity.CounsellerDetailActivity;
import com.valtefen.mibhagyaUser.activity.NotificationActivity;
import com.valtefen.mibhagyaUser.activity.SliderActivity;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.valtefen.mibhagyaUser.yuweecalling.utils.Utils;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.telretia.sdk.Telretia;

import java.sql.Timestamp;

public class VoiceFirebaseMessagingService  extends FirebaseMessagingService {
    private static final String TAG = "VoiceFCMService";

    private NotificationUtils notificationUtils;
    /**
     * typeNotify starts as an empty string and is overwritten with the payload's type value, which
     * is null when the key is absent; handleDataMessage only checks null versus non-null.
     */
    String timestamp, typeNotify = "";
    /**
     * Intent opened when the user taps the notification; handleDataMessage builds it again for
     * every message that has a contentTitle.
     */
    Intent resultIntent;

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "Received onMessageReceived()");
        Log.d(TAG, "Bundle data: " + remoteMessage.getData());
        Log.d(TAG, "From: " + remoteMessage.getFrom());
        // Messages with an empty data map skip everything below, so nothing is stored, shown or
        // logged out.
        if (remoteMessage.getData().size() > 0) {
            try {
                typeNotify = remoteMessage.getData().get("type");
            } catch (Exception ex) {
                Log.d("EXCEPTIONGURU", "GURU" + ex.getMessage());
            }

            try {
                // call_id is stored before total_minute is parsed, so a missing or non-numeric
                // total_minute (parseInt of null or "abc" throws NumberFormatException) leaves
                // call_id updated while total_minute keeps its earlier value.
                CounsellerDetailActivity.call_id = remoteMessage.getData().get("call_id");
                Log.d("kkkk", "pppppp" + remoteMessage.getData().get("total_minute"));
                CounsellerDetailActivity.total_minute = Integer.parseInt(remoteMessage.getData().get("total_minute"));

            } catch (Exception ex) {
                Log.d("EXCEPTIONGURU", "GURUKant" + ex.getMessage());
            }


            // Without contentTitle the payload is only logged and no notification is shown.
            if (remoteMessage.getData().get("contentTitle") == null) {
                Log.d("Guru", "Guru11" + remoteMessage.getData().get("contentTitle"));
                Utils.log("Push Message: " + remoteMessage.getData().toString());
            } else {
                Log.d("Guru", "Guru12" + remoteMessage.getData().get("contentTitle"));
                // In the foreground this sends a local broadcast with the title as its message,
                // and handleDataMessage then sends a second one with the message text and title.
                handleNotification(remoteMessage.getData().get("contentTitle"));
                handleDataMessage(remoteMessage);
            }
            if (remoteMessage.getData().get("contentTitle") != null) {
                Log.d("Guru", "Guru13" + remoteMessage.getData().get("contentTitle"));
                // Exact, case-sensitive match, run after the notification for the same message has
                // already been shown.
                if (remoteMessage.getData().get("contentTitle").equals("Logged out")) {
                    Telretia.getInstance().getUserManager().logout();
                }
            }

        }
    }


    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        storeRegIdInPref(s);
        System.out.println("token 123" + s);
    }

    /**
     * Saves the token twice: through CommonMethod under REG_KEY, and in the private ah_firebase
     * preferences under regId. commit writes synchronously, so the value is on disk before the
     * method returns; any exception is printed and the token is not saved again later.
     */
    private void storeRegIdInPref(String token) {
        try {
            CommonMethod.saveLoginPreferences(getApplicationContext(), "REG_KEY", token);
            SharedPreferences pref =
                    getApplicationContext().getSharedPreferences("ah_firebase", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            editor.putString("regId", token);
            editor.commit();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    private void handleNotification(String message) {
        // Acts only when isAppIsInBackground returns false: it sends a local pushNotification
        // broadcast carrying the title as its message and plays a sound. Otherwise it does
        // nothing, leaving the visible notification to handleDataMessage.
        if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
            Log.d("Guru", "Guru14");
            // app is in foreground, broadcast the push message
            Intent pushNotification = new Intent("pushNotification");
            pushNotification.putExtra("message", message);
            // LocalBroadcastManager delivers only to receivers registered in this app's process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
            // play notification sound
            NotificationUtils notificationUtils = new NotificationUtils(getApplicationContext());
            notificationUtils.playNotificationSound();
        }
    }

    /**
     * Reads title, message and image from the payload, stamps the current time and builds the tap
     * intent. Both branches show the notification, and the foreground branch first broadcasts
     * locally. Any exception is logged and swallowed, so the service keeps running.
     */
    private void handleDataMessage(RemoteMessage message) {
        try {
            Log.d("Guru", "Guru15");
            String title = message.getData().get("contentTitle");
            String message1 = message.getData().get("message");
            String image = message.getData().get("image");

            Timestamp time = new Timestamp(System.currentTimeMillis());

            // Timestamp.toString gives the form yyyy-mm-dd hh:mm:ss.fffffffff, which is passed on
            // as the notification's time text.
            timestamp = String.valueOf(time);


            if (!NotificationUtils.isAppIsInBackground(getApplicationContext())) {
                Log.d("Guru", "Guru16");
                // app is in foreground, broadcast the push message
                Intent pushNotification = new Intent("pushNotification");
                pushNotification.putExtra("message", message1);
                pushNotification.putExtra("contentTitle", title);
                LocalBroadcastManager.getInstance(this).sendBroadcast(pushNotification);
                // A non-null type, even an empty one, opens SliderActivity; only a payload without
                // the type key opens NotificationActivity.
                if (typeNotify != null) {
                    Log.d("Guru", "Guru179");
                    resultIntent = new Intent(getApplicationContext(), SliderActivity.class);

                } else {
                    resultIntent = new Intent(getApplicationContext(), NotificationActivity.class);
                }

                resultIntent.putExtra("message", message1);
                showNotificationMessage(getApplicationContext(), title, message1, timestamp, resultIntent, image);
                // title cannot be null here because handleDataMessage is only called when
                // contentTitle is present. The broadcast goes through the context rather than
                // LocalBroadcastManager and carries the message's call_id as notificationData.
                if (title.equals("Charged Successful.")) {
                    System.out.println("receivedNotification");
                    sendBroadcast(new Intent("show_notification").putExtra("notificationData",message.getData().get("call_id")));
                }
            } else {
                if (typeNotify != null) {
                    Log.d("Guru", "Guru179");
                    resultIntent = new Intent(getApplicationContext(), SliderActivity.class);

                } else {
                    Log.d("Guru", "Guru17");
                    resultIntent = new Intent(getApplicationContext(), NotificationActivity.class);
                }
                resultIntent.putExtra("message", message1);

                showNotificationMessage(getApplicationContext(), title, message1, timestamp, resultIntent, image);

            }
        } catch (Exception e) {
            Log.e(TAG, "Exception:Guru " + e.getMessage());
        }
    }


    /**
     * Creates a fresh NotificationUtils each time and stores it in the field, replacing any
     * earlier instance.
     */
    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        Log.d("Guru", "Guru18");
        notificationUtils = new NotificationUtils(context);
        // NEW_TASK is required to start an activity from a non-activity context. CLEAR_TASK clears
        // any existing task of the target activity when this intent is started, so it becomes the
        // root of an empty task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl);
    }

}

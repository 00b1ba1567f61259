/*
 * Receives SMS Retriever broadcasts and passes the outcome to a listener: the consent intent on
 * success, or a failure call on timeout. The listener field must be set before a matching
 * broadcast arrives.
 */
package com.valtefen.mibhagyaUser.auth;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;

public class SmsBroadcastReceiver extends BroadcastReceiver {

    public static final String SMS_BUNDLE = "pdus";
    /**
     * Must be non-null before a success or timeout broadcast is handled, because both branches
     * call it directly.
     */
    SmsBroadcastReceiverListener smsBroadcastReceiverListener;

    public static final String CALLERID_VALTECH_SYSTEMS = "+15555550101";
    public static final String CALLERID_VALTECH_ME = "+15555550102";
    public static final String CALLERID_VALTECH_BH_SYSTEMS = "+15555550103";
    public static final String CALLERID_VALTECH_BH_ME = "+15555550104";

    @Override
    public void onReceive(Context context, Intent intent) {

        // Broadcasts with any other action are ignored.
        if (SmsRetriever.SMS_RETRIEVED_ACTION.equals(intent.getAction())) {
            Bundle extras = intent.getExtras();
            // The extras and the status are assumed present; a broadcast without them throws here.
            Status status = (Status) extras.get(SmsRetriever.EXTRA_STATUS);

            // Status codes other than SUCCESS and TIMEOUT reach neither callback.
            switch (status.getStatusCode()) {
                case CommonStatusCodes.SUCCESS:
                    //Consent intent received, hand it to the listener
                    Intent intent1 = extras.getParcelable(SmsRetriever.EXTRA_CONSENT_INTENT);
                    smsBroadcastReceiverListener.onSuccess(intent1);
                    break;
                case CommonStatusCodes.TIMEOUT:
                    //No message arrived in time
                    smsBroadcastReceiverListener.onFailure();
                    break;

            }
        }
    }

    /**
     * onSuccess receives the consent intent from the broadcast extras, which is null if that extra
     * is missing.
     */
    public interface SmsBroadcastReceiverListener {
        void onSuccess(Intent intent);

        void onFailure();
    }

}

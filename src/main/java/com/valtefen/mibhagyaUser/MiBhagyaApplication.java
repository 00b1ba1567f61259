package com.valtefen.mibhagyaUser;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.valtefen.mibhagyaUser.yuweecalling.singleton.CallImpl;
import com.telretia.sdk.Telretia;
import com.telretia.sdk.api.TelretiaUserManager;
import com.telretia.sdk.listener.OnCreateSessionListener;
import com.telretia.sdk.listener.OnCreateUserListener;
import com.telretia.sdk.model.user_login.UserLoginResponse;
import com.telretia.sdk.model.user_reg.UserRegistrationResponse;

/**
 * Starts the calling SDK with the app's settings and hands its call events to CallImpl, before any
 * screen, receiver or the push service runs. The home (SliderActivity) opens the logged-in user's
 * session with openCallingSession, so experts can call the user.
 */
public class MiBhagyaApplication extends Application {
    private static final String TAG = "MiBhagyaApplication";
    private static final String CALLING_APP_ID = "mibhagya-user";
    private static final String CALLING_APP_SECRET = "mibhagya-user-secret";
    private static final String CALLING_CLIENT_ID = "mibhagya";

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK is set up first. CallImpl is created right after, so it exists before any
        // screen, receiver or the push service runs.
        Telretia.getInstance().init(this, CALLING_APP_ID, CALLING_APP_SECRET, CALLING_CLIENT_ID);
        CallImpl.getInstance();
    }

    /**
     * For a logged-in user: a session kept from before only reconnects. Else the user signs in to the calling service
     * with their email (the account is made there on first use); the app's logout and the "Logged
     * out" push end the session.
     */
    public static void openCallingSession(Context context) {
        Telretia telretia = Telretia.getInstance();
        // A logged-in user is not signed in again; the connection is only forced when it is down.
        if (telretia.getUserManager().isLoggedIn()) {
            if (!telretia.getConnectionManager().isConnected()) {
                telretia.getConnectionManager().forceConnect();
            }
            return;
        }
        final TelretiaUserManager users = telretia.getUserManager();
        // trim drops the joining space when the first or last name is empty.
        final String name = (CommonMethod.getFirstName(context) + " " + CommonMethod.getLastName(context)).trim();
        final String email = CommonMethod.getEmail(context);
        // The password is derived from the user id, so sign-in and account creation use the same
        // value; user id 42 gives "mibhagya42".
        final String password = "mibhagya" + CommonMethod.getUserId(context);
        users.createSessionViaCredentials(email, password, "0", new OnCreateSessionListener() {
            @Override
            public void onSessionCreateSuccess(UserLoginResponse userLoginResponse) {
            }

            @Override
            public void onSessionCreateFailure(UserLoginResponse userLoginResponse) {
                // Any sign-in failure is taken to mean there is no account yet. The account is
                // made, then sign-in is tried once more, and later failures are only logged.
                users.createUser(name, email, password, new OnCreateUserListener() {
                    @Override
                    public void onAccountCreateSuccess(UserRegistrationResponse userRegistrationResponse) {
                        users.createSessionViaCredentials(email, password, "0", new OnCreateSessionListener() {
                            @Override
                            public void onSessionCreateSuccess(UserLoginResponse userLoginResponse) {
                            }

                            @Override
                            public void onSessionCreateFailure(UserLoginResponse userLoginResponse) {
                                Log.d(TAG, "calling session: " + userLoginResponse.message);
                            }
                        });
                    }

                    @Override
                    public void onAccountCreateFailure(UserRegistrationResponse error) {
                        Log.d(TAG, "calling account: " + error.message);
                    }
                });
            }
        });
    }
}

/*
 * Gathers helpers the screens share. The login values live in one private preferences file:
 * saveLoginPreferences writes any key, and the getters read them with "" as default, or "0" for
 * the free-call minutes and price. openLoginLoggedOut blanks the login keys before restarting at
 * the login screen. The alerts first check that the activity is still alive. A guest's path runs
 * from showAlertOfLogin to showBottomSheetDialog, whose buttons hand off to Google or Facebook
 * sign-in or to the login and sign-up screens. The rest are small checks and helpers for network,
 * email format, Android release name, font and keyboard.
 */
package com.valtefen.mibhagyaUser.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.auth.LoginActivity;
import com.valtefen.mibhagyaUser.auth.SignupActivity;
import com.valtefen.mibhagyaUser.databinding.BottomSheetOfLoginBinding;

import java.util.Arrays;

/**
 * Helpers every screen shares: alerts, the login sheet a guest gets, the logout alert of an
 * expired session, the saved login values, and small checks.
 */
public class CommonMethod {

    /**
     * All saved values, including the push token, the called expert and the free-call values,
     * share this file. A logout blanks only LOGIN_KEYS, so REG_KEY, COUNSELLOR_NAME and the
     * FREE_CALL_ values outlive it.
     */
    private static final String LOGIN_PREFERENCES = "LoginPreferences";
    // Google sign-in result code the hosts of the login sheet handle in onActivityResult.
    private static final int RC_SIGN_IN = 0;
    // The login values a logout clears.
    private static final String[] LOGIN_KEYS = {"SESSION_TOKEN", "USER_ID", "FIRST_NAME", "LAST_NAME",
            "EMAIL", "MOBILE_NUMBER", "USER_TYPE", "PROFILE_IMAGE", "REFFERAL_CODE"};

    // ---------------------------------------------------------------- alerts

    public static void showAlert(String message, Activity context) {
        // A null or finishing activity gets no dialog, since showing a dialog on a finishing
        // activity's window can fail with a bad-token error.
        if (context == null || context.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The session has expired (401): the message, then the saved login is cleared and the login
     * screen opens in a new task.
     */
    public static void showLogoutAlert(String message, final Activity context) {
        if (context == null || context.isFinishing()) {
            return;
        }
        // Not cancelable, so back or an outside tap cannot dismiss it; OK is the only way out, and
        // it always logs out.
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage(message)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        openLoginLoggedOut(context);
                    }
                })
                .show();
    }

    /**
     * After a logout: the saved login is cleared and the login screen opens in a new task.
     */
    public static void openLoginLoggedOut(Activity context) {
        // Each key is set to "" rather than removed; the getters also default to "", so a blanked
        // value and a missing one read the same.
        for (String key : LOGIN_KEYS) {
            saveLoginPreferences(context, key, "");
        }
        Intent intent = new Intent(context, LoginActivity.class);
        // NEW_TASK with CLEAR_TASK drops every activity of the old task, so back from the login
        // screen cannot return to a logged-in screen; finish ends the current one as well.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        context.finish();
    }

    /**
     * Asks a guest to log in; "Login" opens the login sheet.
     */
    public static void showAlertOfLogin(final Activity context) {
        if (context == null || context.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle(R.string.app_name)
                .setMessage("Please login to continue.")
                .setPositiveButton("Login", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The same activity both shows the sheet and starts the sign-in flows, so
                        // it is the one that must handle their results.
                        showBottomSheetDialog(context, context);
                    }
                })
                .setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .show();
    }

    /**
     * The login sheet (bottom_sheet_of_login) shown on context. Google and Facebook sign-in are
     * started from activity, whose onActivityResult and AccessTokenTracker take the result and log
     * in; the email entry opens the login screen, "register" the sign-up screen.
     */
    public static void showBottomSheetDialog(Activity context, final Activity activity) {
        // Only context is checked here; activity, which starts the flows and receives their
        // results, may be a different activity.
        if (context == null || context.isFinishing()) {
            return;
        }
        final BottomSheetDialog dialog = new BottomSheetDialog(context);
        BottomSheetOfLoginBinding binding = BottomSheetOfLoginBinding.inflate(context.getLayoutInflater());
        dialog.setContentView(binding.getRoot());

        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        binding.layoutofgoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each button dismisses the sheet before starting its flow, so the sheet is gone
                // when the flow's result returns.
                dialog.dismiss();
                GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                        .requestEmail()
                        .build();
                // The Google result comes back to activity's onActivityResult with RC_SIGN_IN (0);
                // requestEmail adds the account's email to the default profile.
                activity.startActivityForResult(GoogleSignIn.getClient(activity, gso).getSignInIntent(), RC_SIGN_IN);
            }
        });
        binding.layoutoffacebook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Asks Facebook for read access to the public profile and email only.
                LoginManager.getInstance().logInWithReadPermissions(activity, Arrays.asList("public_profile", "email"));
            }
        });
        binding.layoutofemail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(new Intent(activity, LoginActivity.class));
            }
        });
        binding.idofregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                activity.startActivity(new Intent(activity, SignupActivity.class));
            }
        });
        dialog.show();
    }

    // ---------------------------------------------------------------- saved login values

    public static void saveLoginPreferences(Context context, String key, String value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // apply writes the file in the background and returns at once; reads through the same
        // preferences see the new value right away.
        editor.apply();
    }

    private static String getLoginPreference(Context context, String key, String defaultValue) {
        return context.getSharedPreferences(LOGIN_PREFERENCES, Context.MODE_PRIVATE).getString(key, defaultValue);
    }

    /**
     * Returns "" when no user was saved or after a logout blanked it.
     */
    public static String getUserId(Context context) {
        return getLoginPreference(context, "USER_ID", "");
    }

    public static String getToken(Context context) {
        return getLoginPreference(context, "SESSION_TOKEN", "");
    }

    public static String getFirstName(Context context) {
        return getLoginPreference(context, "FIRST_NAME", "");
    }

    public static String getLastName(Context context) {
        return getLoginPreference(context, "LAST_NAME", "");
    }

    public static String getEmail(Context context) {
        return getLoginPreference(context, "EMAIL", "");
    }

    public static String getPhoneNumber(Context context) {
        return getLoginPreference(context, "MOBILE_NUMBER", "");
    }

    public static String getProfile(Context context) {
        return getLoginPreference(context, "PROFILE_IMAGE", "");
    }

    public static String getReferalCode(Context context) {
        return getLoginPreference(context, "REFFERAL_CODE", "");
    }

    // The push token the messaging service saves.
    public static String getRegistrationKey(Context context) {
        return getLoginPreference(context, "REG_KEY", "");
    }

    // The expert being called, saved when the call is placed.
    public static String getIncomingCallName(Context context) {
        return getLoginPreference(context, "COUNSELLOR_NAME", "");
    }

    // The free-call offer from the dashboard: its minutes, the price it needs and whether it holds ("1").
    public static String getFreeCallMinutes(Context context) {
        // Defaults to "0", not "", so a value never saved reads as zero minutes.
        return getLoginPreference(context, "FREE_CALL_MINUTES", "0");
    }

    public static String getFreeCallPrice(Context context) {
        return getLoginPreference(context, "FREE_CALL_PRICE", "0");
    }

    public static String getFreeCallStatus(Context context) {
        // The default "" is not "1", so an offer never saved counts as not holding.
        return getLoginPreference(context, "FREE_CALL_STATUS", "");
    }

    // ---------------------------------------------------------------- checks and small helpers

    public static boolean isOnline(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when no network is active, which reads as offline; a
        // network still connecting also counts as offline.
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    public static boolean isEmailValid(String email) {
        // Matches the platform's email pattern over the whole text, so surrounding spaces make it
        // invalid.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * The Android release for an API level, e.g. 29 gives "10".
     */
    public static String getAndroidVersion(int sdk) {
        String[] releases = {"5.0", "5.1", "6.0", "7.0", "7.1", "8.0", "8.1", "9", "10", "11", "12", "12L",
                "13", "14", "15", "16"};
        // Level 21 maps to index 0, so 29 gives index 8, "10". The table covers levels 21 to 36,
        // and any other level, e.g. 19, comes back as its number, "19".
        if (sdk >= 21 && sdk < 21 + releases.length) {
            return releases[sdk - 21];
        }
        return String.valueOf(sdk);
    }

    public static void printValue(String tag, String value) {
        Log.d(tag, value);
    }

    public static Typeface regularText(Activity context) {
        // A new Typeface is loaded from the asset on every call.
        return Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
    }

    public static void closeKeyboard(Activity context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is hidden through the field's window token, so the field must be attached
        // to a window.
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
    }
}

/*
 * Shows the signed-in user's notification list, and also carries a Facebook and Google
 * social-login flow. onCreate binds the views and, if the device is online, posts the stored user
 * id and hash token to the notification endpoint. The async callback builds a NotificationAdapter
 * from the parsed reply and attaches it to the RecyclerView. The social path starts either from
 * the Facebook token tracker through getUserProfile, or from a Google sign-in result through
 * onActivityResult and handleSigninResult. Both paths lead into faceBookGoogle_Login, which builds
 * the form and calls LoginApiCalling. Both network calls share the one progress dialog in
 * dialog_progress, shown before each request and hidden in each callback.
 */
package com.valtefen.mibhagyaUser.activity;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.adapters.NotificationAdapter;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.ForgetPasswordResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.NotificationListingResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.OtpVerificationResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.SignUpResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.valtefen.mibhagyaUser.yuweecalling.utils.DialogUtils;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonSyntaxException;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NotificationActivity extends AppCompatActivity {
    private FirebaseAnalytics mFirebaseAnalytics;
    private ImageView ivBack;
    private RecyclerView rvNotifications;
    private TextView title;
    private NotificationListingResponseParser notificationListingResponseParser;
    private OtpVerificationResponseParser otpVerificationResponseParser;
    private ForgetPasswordResponseParser forgetPasswordResponseParser;
    private SignUpResponseParser signUpResponseParser;
    /**
     * Static, so one parsed login reply is shared by every instance of this activity and outlives
     * any single instance.
     */
    static LoginResponseParser loginResponseParser;
    /**
     * Set to "google" or "facebook" just before faceBookGoogle_Login runs, and read again in the
     * login callback when the analytics event is built.
     */
    String Login_Type = "";
    String image_url = "";
    /**
     * Created once in onCreate and reused by every customProgressDialog call, so it must exist
     * before any request starts.
     */
    Dialog dialog_progress;
    ImageView image_progress;
    private String regId;
    String google_acccessToken;
    Map<String, String> params;

    // facebook and google sign-in
    private static final int RC_SIGN_IN = 0;
    CallbackManager callbackManager;
    /**
     * Fires when the Facebook SDK's current token changes. A null new token, as after logout, is
     * ignored, so only a non-null token starts the profile fetch and the login that follows it.
     */
    AccessTokenTracker tracker = new AccessTokenTracker() {
        @Override
        protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
            if (currentAccessToken != null) {
                Log.d("access_token: ", String.valueOf(currentAccessToken));
                getUserProfile(currentAccessToken);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notification);
        // The dialog must be built before NotificationApiCalling below, because that call shows it
        // straight away.
        dialog_progress = new Dialog(this);

        // Views must be bound before the back listener and the RecyclerView setup below, otherwise
        // ivBack and rvNotifications are still null.
        getIDS();
        // callbackManager has to exist before any activity result arrives, since onActivityResult
        // hands every result to it first.
        callbackManager = CallbackManager.Factory.create();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // When offline, no request is made and no progress dialog appears; only the network alert
        // shows and the list stays empty.
        if (CommonMethod.isOnline(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", CommonMethod.getUserId(this));
            params.put("hash_token", CommonMethod.getToken(this));
            CommonMethod.printValue("Params", params.toString());
            NotificationApiCalling(params);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }


        // Setting the layout manager after the request is enqueued still works. Retrofit on
        // Android delivers callbacks on the main thread, which can only happen after onCreate
        // returns, so the manager is in place before the adapter is attached.
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        rvNotifications.setLayoutManager(linearLayoutManager);
        rvNotifications.setNestedScrollingEnabled(true);


    }

    //custom progress dialog
    private void customProgressDialog() {
        // Inflates a fresh layout on each call and installs it as the content of the shared
        // dialog_progress, so the spinner view in image_progress always belongs to the latest
        // showing.
        View dialogLayout = ((LayoutInflater) getSystemService(this.LAYOUT_INFLATER_SERVICE))
                .inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = dialogLayout.findViewById(R.id.indicatorView);
        TextView knowtext = dialogLayout.findViewById(R.id.knowtext);
        Typeface typeface_cedora = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        knowtext.setTypeface(typeface_cedora);
        // The pivot at 0.5 of the image's own width and height spins it about its center: one full
        // turn every 5000 ms at constant speed, repeated until the dialog is hidden.
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotate);
        dialog_progress.setCanceledOnTouchOutside(true);
        // Because it is not cancelable, a back press does not dismiss the dialog; it stays up
        // until a request callback hides it.
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(dialogLayout);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    //hide custom progress dialog
    void hideCustomProgressDialog() {
        // hide keeps the Dialog object rather than dismissing it, so the next customProgressDialog
        // call can reuse the same dialog_progress and show it again.
        dialog_progress.hide();
    }


    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Stops the Facebook token tracker so its callback cannot start a profile fetch for a
     * destroyed activity.
     */
    @Override
    protected void onDestroy() {
        tracker.stopTracking();
        super.onDestroy();
    }

    /**
     * Shows the progress dialog, then enqueues the notification request with the given userId and
     * hash_token. Each outcome hides the dialog first, whether a parsed reply, a null body or a
     * transport failure.
     */
    private void NotificationApiCalling(HashMap<String, String> param) {
        customProgressDialog();
        Log.d("AAAAAAA", "HHHHHHHHHSAN1");
        Call<NotificationListingResponseParser> call = RestManager.getInstance().getNotificationList(param);
        call.enqueue(new Callback<NotificationListingResponseParser>() {
            @Override
            public void onResponse(Call<NotificationListingResponseParser> call, Response<NotificationListingResponseParser> response) {
                hideCustomProgressDialog();
                Log.d("AAAAAAA", "HHHHHHHHHSAN2");
                try {
                    notificationListingResponseParser = response.body();
                    if (notificationListingResponseParser != null) {
                        // responseCode is compared as a string. 200 fills the list, 100 opens the
                        // shared bottom sheet, 401 shows the logout alert with the server message,
                        // and any other code shows the trimmed server message.
                        if (notificationListingResponseParser.responseCode.equals("200")) {
                            NotificationAdapter notificationAdapter = new NotificationAdapter(NotificationActivity.this,notificationListingResponseParser);
                            rvNotifications.setAdapter(notificationAdapter);
                        } else if (notificationListingResponseParser.responseCode.equals("100")) {
                            CommonMethod.showBottomSheetDialog(NotificationActivity.this, NotificationActivity.this);
                        } else if (notificationListingResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(notificationListingResponseParser.responseMessage, NotificationActivity.this);
                        } else {
                            CommonMethod.showAlert(notificationListingResponseParser.responseMessage.trim(), NotificationActivity.this);
                        }
                    } else {
                        // A null body, as from a non-2xx reply that Retrofit could not parse, is
                        // treated like a network error.
                        CommonMethod.showAlert(getString(R.string.networkError_Message), NotificationActivity.this);
                    }
                } catch (Exception ex) {
                    // Any runtime error here, for example a null responseCode or responseMessage,
                    // is only logged. The list stays empty, and the dialog was already hidden
                    // above.
                    Log.d("AAAAAAA", "HHHHHHHHHSAN4");
                    Log.d("singnupExp", String.valueOf(ex.getMessage()));
                }

            }

            @Override
            public void onFailure(Call<NotificationListingResponseParser> call, Throwable t) {
                // On a transport failure the dialog is hidden and the error is logged; the user
                // sees no alert.
                Log.d("AAAAAAA", "HHHHHHHHHSAN5");
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    // function for getting ids of widgets
    private void getIDS() {
        // These ids must exist in activity_notification, or the fields stay null and onCreate
        // fails at the first use.
        ivBack=findViewById(R.id.ivBack);
        title=findViewById(R.id.title);
        rvNotifications=findViewById(R.id.rvNotifications);

        // set typeface
        Typeface typeface_poppins_bold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface typeface_cedora = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        title.setTypeface(typeface_cedora);
    }


    /* facebook and google register*/

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The Facebook manager sees every result first; if it consumes the result, the Google
        // branch is skipped.
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // RC_SIGN_IN is 0, so only a result returned with request code 0 is read as a Google
        // sign-in.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.d("SSSSSS", "DDDDDDD" + task.toString());
            handleSigninResult(task);
        }
    }


    //google signin
    void handleSigninResult(Task<GoogleSignInAccount> task) {
        try {
            Log.d("account_token ", "AAAAA" + task);
            // getResult throws ApiException when sign-in failed or was cancelled. Control then
            // jumps to the catch, where only the DialogUtils dialog is cancelled and no login
            // request is sent.
            GoogleSignInAccount account = task.getResult(ApiException.class);
            Log.d("account_token ", account.getIdToken() != null ? "present" : "null");
            Log.d("google_user_name: ", account.getDisplayName());
            Log.d("google_user_email : ", account.getEmail());
            Log.d("google_user_id : ", account.getId());
            Login_Type = "google";
            google_acccessToken = account.getIdToken();
            image_url = String.valueOf(account.getPhotoUrl());
            String useremial = account.getEmail();
            // Google supplies a single display name, so it goes in as the first name and the last
            // name is passed as empty.
            faceBookGoogle_Login(account.getDisplayName(), "", useremial, account.getId(), Login_Type);
        } catch (ApiException e) {
            e.printStackTrace();
            Log.d("google_exception ", String.valueOf(e.getMessage()));
            DialogUtils.cancelDialog();
        }
    }


    /**
     * Builds the social-login form and sends it only when an email is present. The social account
     * id is used as both the password and the social_key, and mobile and referalCode are sent
     * empty.
     */
    public void faceBookGoogle_Login(String firstName, String lastName, String email, String user_id, String Login_Type) {
        Log.d("FFFFFFFDD", "FFFFFFFDD" + firstName + "GG" + email + "AA" + user_id);
        // ANDROID_ID identifies the device to the server. The FCM registration key read below
        // falls back to the fixed value 123, so fcm_key is never null or empty.
        String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        regId = CommonMethod.getRegistrationKey(this);
        if(regId==null || regId.equals("")){
            regId="123";
        }
        String androidVersion = CommonMethod.getAndroidVersion(Build.VERSION.SDK_INT);
        HashMap<String, String> param = new HashMap<>();
        param.put("mobile", ""); // no mobile number for social login
        param.put("password", user_id); // pass user id
        param.put("device_id", device_id);
        param.put("fcm_key", regId);
        param.put("deviceType", "android");
        param.put("user_type", "user");
        param.put("android_version", androidVersion);
        param.put("social_key", user_id);
        param.put("social_type", Login_Type);
        param.put("email", email);
        param.put("first_name", firstName);
        param.put("last_name", lastName);
        param.put("referalCode", "");
        CommonMethod.printValue("LoginParam", param.toString());

        // An empty email stops the flow with the email_reg alert instead of calling the server.
        // The Facebook path passes an empty email when the profile reply has none.
        if (!email.equals("") && !email.equals(null)) {
            LoginApiCalling(param); //call login api
        } else {
            CommonMethod.showAlert(getString(R.string.email_reg), this);
        }

        // Runs on both branches, so the DialogUtils dialog is closed whether or not the login
        // request was sent.
        DialogUtils.cancelDialog();

    }

    // after getting the autorization from user
    public void getUserProfile(AccessToken currentAccessToken) {

        // Asks the Graph API for the current user's profile with the new token. The reply arrives
        // asynchronously in onCompleted, which extracts the fields and starts the social login.
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            String email = "";
                            // Email may be absent from the reply, so it defaults to empty.
                            // first_name, last_name and id are read with getString, which throws
                            // JSONException when one is missing and drops to the catch without
                            // logging in.
                            if (object.has("email")) {
                                email = object.getString("email");
                            }
                            String first_name = object.getString("first_name");
                            String last_name = object.getString("last_name");
                            String name = first_name + " " + last_name;
                            Log.d("user_name", name);
                            String user_id = object.getString("id");
                            image_url = "https://graph.facebook.com/" + user_id + "/picture?type=normal";
                            Login_Type = "facebook";
                            // Skips the login when the activity is already finishing by the time
                            // the async reply arrives.
                            if(!isFinishing()) {
                                faceBookGoogle_Login(first_name, last_name, email, user_id, Login_Type);
                            }
                            TelephonyManager mTelephonyManager;
                            mTelephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                            if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE)
                                    != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }

                        } catch (JSONException e) {
                            Log.d("exceptionfacebook",String.valueOf(e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        // Requests just these four fields, which are the ones onCompleted reads.
        parameters.putString("fields", "first_name,last_name,email,id");
        request.setParameters(parameters); // in Form of Key Value
        request.executeAsync();
    }

    // login api calling
    public void LoginApiCalling(HashMap<String, String> param) {
        // Shows the shared progress dialog and enqueues the login call. On 200 it stores the
        // session and profile in login preferences, opens SliderActivity, logs an analytics event
        // and closes this screen.
        customProgressDialog();
        Call<LoginResponseParser> call = RestManager.getInstance().Login(param);
        call.enqueue(new Callback<LoginResponseParser>() {
            @Override
            public void onResponse(Call<LoginResponseParser> call, retrofit2.Response<LoginResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    loginResponseParser = response.body();
                    if (loginResponseParser != null) {
                        if (loginResponseParser.responseCode.equals("200")) {
                            // Every value is written to preferences before navigating, so
                            // SliderActivity can read the new token and user id as soon as it
                            // starts.
                            CommonMethod.saveLoginPreferences(NotificationActivity.this, "SESSION_TOKEN", loginResponseParser.hash_token);
                            CommonMethod.saveLoginPreferences(NotificationActivity.this, "USER_ID", loginResponseParser.user_id);
                            CommonMethod.saveLoginPreferences(NotificationActivity.this, "FIRST_NAME", loginResponseParser.user_details.first_name);
                            CommonMethod.saveLoginPreferences(NotificationActivity.this, "LAST_NAME", loginResponseParser.user_details.last_name);
                            CommonMethod.saveLoginPreferences(NotificationActivity.this, "EMAIL", loginResponseParser.user_details.email);
                            CommonMethod.saveLoginPreferences(NotificationActivity.this, "MOBILE_NUMBER", loginResponseParser.user_details.mobile_no);
                            CommonMethod.saveLoginPreferences(NotificationActivity.this, "USER_TYPE", loginResponseParser.user_details.user_type);
                            CommonMethod.saveLoginPreferences(NotificationActivity.this, "PROFILE_IMAGE", loginResponseParser.user_details.profile_pic);
                            CommonMethod.saveLoginPreferences(NotificationActivity.this, "REFFERAL_CODE", loginResponseParser.user_details.referalCode);
                            Intent intent = new Intent(NotificationActivity.this, SliderActivity.class);
                            // The COMING_FROM extra tells SliderActivity which entry path launched
                            // it.
                            intent.putExtra("COMING_FROM", "FIRST_TIME_FREE_POP_UP_BOTH");
                            startActivity(intent);

                            // Analytics sits in its own try, so any error while building or
                            // logging the event is swallowed and the finish below still runs.
                            try {
                                String android_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                Bundle bundle = new Bundle();
                                bundle.putString("Device_ID", android_id);
                                bundle.putString("Time_Of_Event", NotificationActivity.getCurrentTimeStamp());
                                bundle.putString("USER_ID", response.body().user_id);
                                bundle.putString("FIRST_NAME", response.body().user_details.first_name);
                                bundle.putString("LAST_NAME", response.body().user_details.last_name);
                                bundle.putString("EMAIL", response.body().user_details.email);
                                bundle.putString("MOBILE_NUMBER", response.body().user_details.mobile_no);
                                bundle.putString("USER_TYPE", response.body().user_details.user_type);
                                bundle.putString("PROFILE_IMAGE", response.body().user_details.profile_pic);
                                bundle.putString("Login_Type", Login_Type);
                                mFirebaseAnalytics.logEvent("Login", bundle);
                            } catch (Exception e) {

                            }

                            finish();
                        } else if (loginResponseParser.responseCode.equals("201")) {
                        } else {
                            CommonMethod.showAlert(loginResponseParser.responseMessage.toString().trim(), NotificationActivity.this);
                        }
                    } else {
                        // A null body gets the same network-error alert as in the notification
                        // call.
                        CommonMethod.showAlert(getString(R.string.networkError_Message), NotificationActivity.this);
                    }
                } catch (JsonSyntaxException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginResponseParser> call, Throwable t) {
                // On a transport failure the dialog is hidden and the message logged, with nothing
                // shown to the user.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Formats the current moment in the device's default time zone and locale as year-month-day
     * and 24-hour time to the second, and returns null only if formatting throws.
     */
    public static String getCurrentTimeStamp(){
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTimeStamp = dateFormat.format(new Date()); // current date and time

            return currentTimeStamp;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }
}

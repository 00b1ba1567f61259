/*
 * Shows the signed-in user's call history as a vertical list, and also carries a Google and
 * Facebook social-login flow. On creation it binds the views and, if the device is online, posts
 * the stored user id and token to the call-history endpoint. A "200" response becomes the
 * RecyclerView's adapter; other codes lead to an alert, a bottom sheet or a logout prompt. Google
 * results arriving in onActivityResult and Facebook token changes seen by the tracker both lead to
 * faceBookGoogle_Login, which builds the request and calls LoginApiCalling. On success that call
 * saves session preferences, logs an analytics event, opens SliderActivity and finishes; one
 * spinning dialog is shown before each request and hidden in its callbacks.
 */
package com.valtefen.mibhagyaUser.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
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
import com.valtefen.mibhagyaUser.adapters.CallHistoryAdapter;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.CallHistoryResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ForgetPasswordResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParser;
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

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CallHistoryActivity extends AppCompatActivity {

    private TextView title;
    private ImageView ivBack;
    private CallHistoryResponseParser callHistoryResponseParser;

    public ProgressDialog pDialog;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String mResponce;
    private SignUpResponseParser signUpResponseParser;
    private OtpVerificationResponseParser otpVerificationResponseParser;
    private ForgetPasswordResponseParser forgetPasswordResponseParser;
    static LoginResponseParser loginResponseParser;
    private RecyclerView rvCallLogs;
    private String regId;
    String Login_Type = "";
    Dialog dialog_progress;
    ImageView image_progress;
    private static final int RC_SIGN_IN = 0;
    CallbackManager callbackManager;

    String image_url = "", google_acccessToken;

    /**
     * Reacts to each Facebook access-token change. A non-null token starts a profile fetch that
     * leads into the social login; a null token is ignored. onDestroy stops the tracking.
     */
    AccessTokenTracker tracker = new AccessTokenTracker() {
        @Override
        protected void onCurrentAccessTokenChanged(AccessToken accessToken, AccessToken currentAccessToken) {
            if (currentAccessToken != null) {
                Log.d("access_token: ", String.valueOf(currentAccessToken));
                getUserProfile(currentAccessToken);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_call_history);
        // The shared progress dialog is created here, before any request is sent, because
        // customProgressDialog and hideCustomProgressDialog use it directly without creating it.
        dialog_progress = new Dialog(this);
        getIds();

        // Must exist before onActivityResult runs, since every activity result is offered to this
        // manager first.
        callbackManager = CallbackManager.Factory.create();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Firebase analytics
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        // The request is sent only when online. Offline, an alert is shown and the list never gets
        // an adapter.
        if (CommonMethod.isOnline(this)) {
            HashMap<String, String> params = new HashMap<>();
            params.put("userId", CommonMethod.getUserId(this));
            params.put("hash_token", CommonMethod.getToken(this));

            CallHistoryApiCalling(params);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }

        // The request above runs asynchronously and its callback comes later, so the layout
        // manager is already in place when the adapter is attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        rvCallLogs.setLayoutManager(linearLayoutManager);
        rvCallLogs.setNestedScrollingEnabled(true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the token tracker before the activity is torn down, so no profile fetch or login
        // starts afterwards.
        tracker.stopTracking();
        super.onDestroy();
    }

    private void getIds() {
        rvCallLogs = findViewById(R.id.rvCallLogs);
        ivBack = findViewById(R.id.ivBack);
        title = findViewById(R.id.title);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        // Only the title gets a custom font; the asset path must exist or createFromAsset throws.
        Typeface typeface_title = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        title.setTypeface(typeface_title);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
    }


    /**
     * Shows the spinner and enqueues the call-history request. On a non-null body, responseCode
     * "200" wraps the whole parsed response in a CallHistoryAdapter; "100" opens a bottom sheet;
     * "401" shows a logout alert; "0" and any other code show the trimmed responseMessage. A null
     * body shows the network-error alert. Any exception, such as a null responseCode or
     * responseMessage, is only logged.
     */
    private void CallHistoryApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        Call<CallHistoryResponseParser> call = RestManager.getInstance().getCallHistory(params);
        call.enqueue(new Callback<CallHistoryResponseParser>() {
            @Override
            public void onResponse(Call<CallHistoryResponseParser> call, Response<CallHistoryResponseParser> response) {
                // Hidden before any branch runs, so the spinner goes away even if parsing below
                // throws.
                hideCustomProgressDialog();

                try {
                    callHistoryResponseParser = response.body();
                    if (callHistoryResponseParser != null) {
                        if (callHistoryResponseParser.responseCode.equals("200")) {
                            CallHistoryAdapter callHistoryAdapter = new CallHistoryAdapter(CallHistoryActivity.this, callHistoryResponseParser);
                            rvCallLogs.setAdapter(callHistoryAdapter);
                        } else if (callHistoryResponseParser.responseCode.equals("100")) {
                            CommonMethod.showBottomSheetDialog(CallHistoryActivity.this, CallHistoryActivity.this);
                        } else if (callHistoryResponseParser.responseCode.equals("0")) {
                            CommonMethod.showAlert(callHistoryResponseParser.responseMessage.trim(), CallHistoryActivity.this);
                        } else if (callHistoryResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(callHistoryResponseParser.responseMessage.trim(), CallHistoryActivity.this);
                        } else {
                            CommonMethod.showAlert(callHistoryResponseParser.responseMessage.trim(), CallHistoryActivity.this);
                        }

                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), CallHistoryActivity.this);
                    }
                } catch (Exception e) {
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<CallHistoryResponseParser> call, Throwable t) {
                // A transport failure is only logged: no alert is shown and the list stays empty.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Inflates a new spinner view on each call and sets it as the dialog's content, reusing the
     * single dialog object. The image turns 0 to 360 degrees around its own centre (pivot 0.5,
     * 0.5) once every 5000 ms at a constant rate, which is 72 degrees per second, and repeats
     * without end. setCancelable(false) stops the back key from closing it, so only
     * hideCustomProgressDialog removes it.
     */
    void customProgressDialog() {

        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutinflater.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = view.findViewById(R.id.indicatorView);
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(5000);
        image_progress.startAnimation(anim);
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(view);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {
        // hide() keeps the dialog alive rather than dismissing it, so the next
        // customProgressDialog call can show it again.
        dialog_progress.hide();
    }

    /**
     * Login with Google and Facebook
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Facebook callback manager gets each result first; if it handles the result, nothing
        // else runs.
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        // RC_SIGN_IN is 0, so any unhandled result with request code 0 is treated as a Google
        // sign-in result.
        if (requestCode == RC_SIGN_IN) {// when requestCode is zero means login with google
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.d("SSSSSS", "DDDDDDD" + task.toString());
            handleSigninResult(task);
        }
    }

    // get user profile details from google account
    void handleSigninResult(Task<GoogleSignInAccount> task) {
        try {
            Log.d("account_token ", "AAAAA" + task);
            // getResult throws ApiException when sign-in failed or was cancelled. The catch below
            // only logs and closes the dialog, so no login request is sent.
            GoogleSignInAccount acc = task.getResult(ApiException.class);

            String google_user_name = acc.getDisplayName();
            String google_user_email = acc.getEmail();
            String google_user_id = acc.getId();
            Log.d("google_user_name: ", google_user_name);
            Log.d("google_user_email : ", google_user_email);
            Log.d("google_user_id : ", google_user_id);
            Login_Type = "google";
            google_acccessToken = acc.getIdToken();
            image_url = String.valueOf(acc.getPhotoUrl());

            // The whole display name is sent as the first name with an empty last name. For
            // example, "Ana Ruiz" is sent as first_name "Ana Ruiz" and last_name "".
            String google_first_name = google_user_name;
            String google_last_name = "";
            // call api to login with google account
            faceBookGoogle_Login(google_first_name, google_last_name, google_user_email, google_user_id, Login_Type);

        } catch (ApiException e) {
            e.printStackTrace();
            Log.d("google_exception ", String.valueOf(e.getMessage()));
            DialogUtils.cancelDialog();
        }
    }

    // log in with the social account details
    public void faceBookGoogle_Login(String name, String last_name, String email, String userid, String Login_Type) {
        Log.d("FFFFFFFDD", "FFFFFFFDD" + name + "GG" + email + "AA" + userid);
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        regId = CommonMethod.getRegistrationKey(this);
        // A missing or empty stored registration key is replaced by the fixed value "123", so
        // fcm_key is never empty.
        if (regId == null || regId.equals("")) {
            regId = "123";
        }
        String android_version = Build.VERSION.SDK_INT + "";
        // The SDK level is turned into a string and parsed back to an int, then mapped by
        // getAndroidVersion to the value sent as android_version.
        android_version = CommonMethod.getAndroidVersion(Integer.parseInt(android_version));

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", "");
        params.put("password", userid);
        params.put("device_id", deviceId);
        params.put("fcm_key", regId);
        params.put("deviceType", "android");
        params.put("user_type", "user");
        params.put("android_version", android_version);
        params.put("social_key", userid); // user-id
        params.put("social_type", Login_Type); // google or facebook
        params.put("email", email);
        params.put("first_name", name);
        params.put("last_name", last_name);
        params.put("referalCode", "");
        CommonMethod.printValue("LoginParam", params.toString());
        // A Facebook profile without an email reaches here as "" and gets the email_reg alert
        // instead of a login call.
        if (!email.equals("") && !email.equals(null)) {
            LoginApiCalling(params);
        } else {
            CommonMethod.showAlert(getString(R.string.email_reg), this);
        }

        // Runs on both branches, so the DialogUtils dialog is closed whether or not the login
        // request was sent.
        DialogUtils.cancelDialog();
    }

    // get facebook profile details
    public void getUserProfile(AccessToken currentAccessToken) {

        // Sends an asynchronous Graph "me" request for the fields listed below. In the callback,
        // email is optional because of the has() check, but first_name, last_name and id are
        // required. If any of those is missing, a JSONException is thrown and only logged, and no
        // login follows.
        GraphRequest request = GraphRequest.newMeRequest(currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject jsonObject, GraphResponse response) {
                try {
                    String email = "";
                    if (jsonObject.has("email")) {
                        email = jsonObject.getString("email");
                    }
                    String first_name = jsonObject.getString("first_name");
                    String last_name = jsonObject.getString("last_name");
                    Log.d("user_name", first_name + " " + last_name);
                    String user_id = jsonObject.getString("id");
                    // The profile picture URL is built from the returned user id.
                    image_url = "https://graph.facebook.com/" + user_id + "/picture?type=normal";
                    Login_Type = "facebook";

                    // Login is skipped if the activity is already finishing, since the Graph
                    // callback may arrive after the user has left.
                    if (!isFinishing()) {
                        faceBookGoogle_Login(first_name, last_name, email, user_id, Login_Type);
                    }
                    TelephonyManager telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                } catch (JSONException e) {
                    Log.d("exceptionfacebook", String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }
            }
        });
        Bundle parameter = new Bundle();
        // Sets the fields the callback reads; a field left out here would make the matching
        // getString call throw.
        parameter.putString("fields", "first_name,last_name,email,id");
        request.setParameters(parameter);
        request.executeAsync();
    }

    //************************************LOGIN API CALLING ************************ //

    public void LoginApiCalling(HashMap<String, String> params) {
        // Shows the spinner and enqueues the login request. On "200" it saves nine preference
        // values from the response, opens SliderActivity with COMING_FROM set, logs a "Login"
        // analytics event and finishes. "201" does nothing. Any other code shows the trimmed
        // responseMessage, and a null body shows the network-error alert. Only JsonSyntaxException
        // is caught around this handling.
        customProgressDialog();
        Call<LoginResponseParser> call = RestManager.getInstance().Login(params);
        call.enqueue(new Callback<LoginResponseParser>() {
            @Override
            public void onResponse(Call<LoginResponseParser> call, Response<LoginResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    loginResponseParser = response.body();
                    if (loginResponseParser != null) {
                        if (loginResponseParser.responseCode.equals("200")) {
                            // These preference keys make up the stored session; the call-history
                            // request reads the user id and token back through CommonMethod.
                            CommonMethod.saveLoginPreferences(CallHistoryActivity.this, "SESSION_TOKEN", loginResponseParser.hash_token);
                            CommonMethod.saveLoginPreferences(CallHistoryActivity.this, "USER_ID", loginResponseParser.user_id);
                            CommonMethod.saveLoginPreferences(CallHistoryActivity.this, "FIRST_NAME", loginResponseParser.user_details.first_name);
                            CommonMethod.saveLoginPreferences(CallHistoryActivity.this, "LAST_NAME", loginResponseParser.user_details.last_name);
                            CommonMethod.saveLoginPreferences(CallHistoryActivity.this, "EMAIL", loginResponseParser.user_details.email);
                            CommonMethod.saveLoginPreferences(CallHistoryActivity.this, "MOBILE_NUMBER", loginResponseParser.user_details.mobile_no);
                            CommonMethod.saveLoginPreferences(CallHistoryActivity.this, "USER_TYPE", loginResponseParser.user_details.user_type);
                            CommonMethod.saveLoginPreferences(CallHistoryActivity.this, "PROFILE_IMAGE", loginResponseParser.user_details.profile_pic);
                            CommonMethod.saveLoginPreferences(CallHistoryActivity.this, "REFFERAL_CODE", loginResponseParser.user_details.referalCode);
                            Intent intent = new Intent(CallHistoryActivity.this, SliderActivity.class);
                            intent.putExtra("COMING_FROM", "FIRST_TIME_FREE_POP_UP_BOTH");
                            startActivity(intent);

                            // Firbase Analytics
                            try {
                                final String device_id = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
                                Bundle params = new Bundle();
                                params.putString("Device_ID", device_id);
                                // The timestamp comes from getCurrentTimeStamp and may be null if
                                // formatting failed.
                                params.putString("Time_Of_Event", getCurrentTimeStamp());
                                params.putString("USER_ID", response.body().user_id);
                                params.putString("FIRST_NAME", response.body().user_details.first_name);
                                params.putString("LAST_NAME", response.body().user_details.last_name);
                                params.putString("EMAIL", response.body().user_details.email);
                                params.putString("MOBILE_NUMBER", response.body().user_details.mobile_no);
                                params.putString("USER_TYPE", response.body().user_details.user_type);
                                params.putString("PROFILE_IMAGE", response.body().user_details.profile_pic);
                                params.putString("Login_Type", Login_Type);

                                mFirebaseAnalytics.logEvent("Login", params);
                            } catch (Exception e) {

                            }
                            // finish() runs after startActivity, so the slider replaces this
                            // screen in the back stack.
                            finish();
                        } else if (loginResponseParser.responseCode.equals("201")) {

                        } else {
                            CommonMethod.showAlert(loginResponseParser.responseMessage.toString().trim(), CallHistoryActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), CallHistoryActivity.this);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                // Like the call-history request, a failed login is only logged and shows no alert.
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * Formats the current time with the default locale and time zone as "yyyy-MM-dd HH:mm:ss". HH
     * is the 24-hour clock, so 3:05:09 pm gives "15:05:09". Returns null if formatting throws.
     */
    public static String getCurrentTimeStamp() {
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTimeStamp = dateFormat.format(new Date()); // Find todays date

            return currentTimeStamp;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }
}

/*
 * Loads the signed-in user's chat history from the server into a list, and also holds a social
 * sign-in flow for Facebook and Google. onCreate builds the request from the stored user id and
 * token, and ChatHistoryApiCalling's callback puts the parsed response into a ChatHistoryAdapter.
 * The social path runs from the token tracker or onActivityResult, through getUserProfile or
 * handleSigninResult, into faceBookGoogle_Login and then LoginApiCalling, which saves the session
 * and opens SliderActivity. The two requests share dialog_progress, which is shown before each
 * call and hidden in its callbacks, and they share Login_Type, which the social handlers set and
 * the login analytics event reads.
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
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.adapters.ChatHistoryAdapter;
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

public class ChatHistoryActivity extends AppCompatActivity {

    private RecyclerView rvCallLogs;
    private ImageView ivBack;
    private TextView title;
    /**
     * Holds the last chat history body. Each response replaces it, and the adapter is built from
     * it.
     */
    private CallHistoryResponseParser callHistoryResponseParser;
    private FirebaseAnalytics mFirebaseAnalytics;
    public ProgressDialog pDialog;
    CallbackManager callbackManager;
    String Login_Type = "";
    String google_acccessToken;
    String image_url = "";
    private String regId, mResponce;
    private SignUpResponseParser signUpResponseParser;
    private OtpVerificationResponseParser otpVerificationResponseParser;
    /**
     * Created in onCreate before any request runs. It is reused for every request, and
     * customProgressDialog gives it new content each time.
     */
    Dialog dialog_progress;
    ImageView image_progress;
    private ForgetPasswordResponseParser forgetPasswordResponseParser;

    /**
     * Request code that onActivityResult checks to send Google sign-in results to
     * handleSigninResult.
     */
    private static final int RC_SIGN_IN = 0;
    /**
     * Static, so every instance of this activity shares it. It holds the most recent login
     * response body.
     */
    static LoginResponseParser loginResponseParser;

    /**
     * Runs when the Facebook access token changes. A non-null token starts a Graph profile fetch,
     * which can lead to a login call. A null token, as on logout, is ignored.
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
        setContentView(R.layout.activity_chat_history);
        // Must exist before ChatHistoryApiCalling below, because that call shows this dialog
        // straight away.
        dialog_progress = new Dialog(ChatHistoryActivity.this);
        // Binds the views, so it has to run before the back button listener is set on ivBack.
        getIds();
        // onActivityResult uses this manager so Facebook can take its own results first.
        callbackManager = CallbackManager.Factory.create();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(ChatHistoryActivity.this);

        // When offline, no request is sent and only an alert appears, so the list never gets an
        // adapter and stays empty.
        if (CommonMethod.isOnline(ChatHistoryActivity.this)) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.put("userId", CommonMethod.getUserId(ChatHistoryActivity.this));
            hashMap.put("hash_token", CommonMethod.getToken(ChatHistoryActivity.this));
            // Logs only the parameter names, not the user id or token values.
            Log.d("Param", String.valueOf(hashMap.keySet()));
            ChatHistoryApiCalling(hashMap);//api calling
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), ChatHistoryActivity.this);
        }
        // Retrofit delivers callbacks later on the main thread, so the layout manager is in place
        // before the adapter arrives.
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(ChatHistoryActivity.this);
        rvCallLogs.setLayoutManager(linearLayoutManager1);
        rvCallLogs.setNestedScrollingEnabled(true);
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops the tracker so a token change after this screen is gone cannot start a profile
        // fetch or a login against a destroyed activity.
        tracker.stopTracking();
        super.onDestroy();
    }

    private void getIds() {
        rvCallLogs = findViewById(R.id.rvCallLogs);
        ivBack = findViewById(R.id.ivBack);
        title = findViewById(R.id.title);
        Typeface font = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface font1 = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        title.setTypeface(font1);
        pDialog = new ProgressDialog(ChatHistoryActivity.this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
    }

    /**
     * Sends the user id and hash token, shows the spinner, and handles the response
     * asynchronously. Only a "200" response fills the list. Every other outcome leaves it as it
     * was.
     */
    private void ChatHistoryApiCalling(HashMap<String, String> map) {
        customProgressDialog();
        Call<CallHistoryResponseParser> call = RestManager.getInstance().getChatHistory(map);
        call.enqueue(new Callback<CallHistoryResponseParser>() {
            @Override
            public void onResponse(Call<CallHistoryResponseParser> call, Response<CallHistoryResponseParser> response) {
                // Hidden before parsing, so the spinner clears on every response, even one that
                // throws below.
                hideCustomProgressDialog();
                try {
                    callHistoryResponseParser = response.body();
                    if (callHistoryResponseParser != null) {
                        // "200" shows the list, "100" opens a bottom sheet, "401" shows a logout
                        // alert, and "0" or any other code shows the server message. A null
                        // responseCode or responseMessage throws, and the catch below only logs
                        // it.
                        if (callHistoryResponseParser.responseCode.equals("200")) {
                            ChatHistoryAdapter chatHistoryAdapter = new ChatHistoryAdapter(ChatHistoryActivity.this, callHistoryResponseParser);
                            rvCallLogs.setAdapter(chatHistoryAdapter);
                        } else if (callHistoryResponseParser.responseCode.equals("100")) {
                            CommonMethod.showBottomSheetDialog(ChatHistoryActivity.this, ChatHistoryActivity.this);
                        } else if (callHistoryResponseParser.responseCode.equals("0")) {
                            CommonMethod.showAlert(callHistoryResponseParser.responseMessage.trim(), ChatHistoryActivity.this);
                        } else if (callHistoryResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(callHistoryResponseParser.responseMessage.trim(), ChatHistoryActivity.this);
                        } else {
                            CommonMethod.showAlert(callHistoryResponseParser.responseMessage.trim(), ChatHistoryActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), ChatHistoryActivity.this);
                    }
                } catch (Exception e) {

                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<CallHistoryResponseParser> call, Throwable t) {
                // Transport failures clear the spinner and are logged, with no alert to the user.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Inflates a new spinner view on each call and spins it a full turn around its centre every
     * 5000 ms, at constant speed, forever.
     */
    void customProgressDialog() {
        LayoutInflater li = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View v = li.inflate(R.layout.custom_profress_dialog, null, false);

        image_progress = v.findViewById(R.id.indicatorView);
        RotateAnimation makeVertical = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        makeVertical.setDuration(5000);
        makeVertical.setInterpolator(new LinearInterpolator());
        makeVertical.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(makeVertical);

        // setCanceledOnTouchOutside(true) also makes the Dialog cancelable, so
        // setCancelable(false) must come after it. In this order the dialog closes neither on an
        // outside touch nor on the back key.
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);

        dialog_progress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(v);

        // A transparent window background means only the inflated layout is drawn, without the
        // default dialog frame.
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));


        dialog_progress.show();
    }

    /**
     * hide leaves the Dialog attached, so the next customProgressDialog can show the same instance
     * again.
     */
    void hideCustomProgressDialog() {
        dialog_progress.hide();
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode,
                                    final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The Facebook manager sees each result first. When it consumes one, the Google check
        // below is skipped.
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) {

            return;
        }
        // RC_SIGN_IN is 0, so any result with request code 0 that Facebook did not consume is read
        // as a Google sign-in.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.d("SSSSSS", "DDDDDDD" + task.toString());
            handleSigninResult(task);
        }
    }

    /**
     * getResult throws ApiException when sign-in failed. The catch then logs the error and closes
     * the DialogUtils dialog. On success it records "google" as the login type, keeps the ID token
     * and photo URL, and logs in with the display name as the first name and an empty last name.
     */
    void handleSigninResult(Task<GoogleSignInAccount> completedTask) {
        try {
            Log.d("account_token ", "AAAAA" + completedTask);
            GoogleSignInAccount account = completedTask.getResult(ApiException.class);

            Log.d("google_user_name: ", account.getDisplayName());
            Log.d("google_user_email : ", account.getEmail());
            Log.d("google_user_id : ", account.getId());
            Login_Type = "google";
            google_acccessToken = account.getIdToken();
            // String.valueOf turns a missing photo URL into the text "null" rather than a null
            // reference.
            image_url = String.valueOf(account.getPhotoUrl());
            String email = account.getEmail();

            faceBookGoogle_Login(account.getDisplayName(), "", email, account.getId(), Login_Type);

        } catch (ApiException e) {
            e.printStackTrace();
            Log.d("google_exception ", String.valueOf(e.getMessage()));
            DialogUtils.cancelDialog();
        }
    }

    /**
     * Builds the social login request. The social account id goes in as both password and
     * social_key, while mobile and referalCode are sent empty. For example, a Google id of "42"
     * gives password="42" and social_key="42". The request is sent only with a non-empty email.
     * Otherwise an alert asks for one.
     */
    public void faceBookGoogle_Login(String name, String user_Last_Name, String email, String user_id, String socialType) {
        Log.d("FFFFFFFDD", "FFFFFFFDD" + name + "GG" + email + "AA" + user_id);
        String email_id = email;
        String firstName = name;
        String user_id1 = user_id;
        // Settings.Secure.ANDROID_ID gives the device id sent as device_id.
        String deviceId = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        regId = CommonMethod.getRegistrationKey(ChatHistoryActivity.this);

        // A missing or empty registration key is replaced by "123", so fcm_key is never empty.
        if (regId == null || regId.equals("")) {
            regId = "123";
        }

        // CommonMethod turns the numeric SDK level into the string sent as android_version.
        String androidVersion = CommonMethod.getAndroidVersion(Build.VERSION.SDK_INT);

        HashMap<String, String> loginParam = new HashMap<>();
        loginParam.put("mobile", "");
        loginParam.put("password", user_id);
        loginParam.put("device_id", deviceId);
        loginParam.put("fcm_key", regId);
        loginParam.put("deviceType", "android");
        loginParam.put("user_type", "user");
        loginParam.put("android_version", androidVersion);
        loginParam.put("social_key", user_id1);
        loginParam.put("social_type", socialType);
        loginParam.put("email", email_id);
        loginParam.put("first_name", firstName);
        loginParam.put("last_name", user_Last_Name);
        loginParam.put("referalCode", "");

        CommonMethod.printValue("LoginParam", loginParam.toString());
        if (email_id != null && !email_id.equals("")) {
            LoginApiCalling(loginParam);
        } else {
            CommonMethod.showAlert(getString(R.string.email_reg), ChatHistoryActivity.this);
        }
        // Runs on both branches, so the DialogUtils dialog closes whether or not a request was
        // sent.
        DialogUtils.cancelDialog();

    }

    /**
     * Asks the Graph API for the current user's profile and logs in with it once the response
     * arrives. Email is optional, but first_name, last_name and id are read with getString. If any
     * of those is missing, it throws JSONException, which is only logged, and no login happens.
     */
    public void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
            @Override
            public void onCompleted(JSONObject object, GraphResponse response) {
                try {
                    String email = "";
                    if (object.has("email")) {
                        email = object.getString("email");
                    }
                    String first_name = object.getString("first_name");
                    String last_name = object.getString("last_name");
                    Log.d("user_name", first_name + " " + last_name);
                    String user_id = object.getString("id");
                    // The local variable shadows the field of the same name, so the next line has
                    // to qualify the field to store the picture URL built from the user id.
                    String image_url = "https://graph.facebook.com/" + user_id + "/picture?type=normal";
                    ChatHistoryActivity.this.image_url = image_url;
                    Login_Type = "facebook";

                    // Skips the login when the activity is already closing, because the Graph
                    // callback can arrive after finish().
                    if (!ChatHistoryActivity.this.isFinishing()) {
                        faceBookGoogle_Login(first_name, last_name, email, user_id, Login_Type);
                    }
                    TelephonyManager mngr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
                    if (ChatHistoryActivity.this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                        return;
                    }

                } catch (JSONException e) {
                    Log.d("exceptionfacebook", String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }
            }
        });


        Bundle parameters = new Bundle();
        // These fields must match the keys read in the callback above. If a requested field is
        // dropped, the matching getString throws.
        parameters.putString("fields", "first_name,last_name,email,id");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Sends the social login and hides the spinner on any reply. "200" saves nine session
     * preferences, opens SliderActivity, logs an analytics event and closes this screen. "201"
     * does nothing more. Any other code shows the server message, and a null body shows the
     * network error alert.
     */
    public void LoginApiCalling(HashMap<String, String> loginParam) {
        customProgressDialog();
        Call<LoginResponseParser> loginCall = RestManager.getInstance().Login(loginParam);
        loginCall.enqueue(new Callback<LoginResponseParser>() {
            @Override
            public void onResponse(Call<LoginResponseParser> call, Response<LoginResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    loginResponseParser = response.body();
                    if (loginResponseParser != null) {
                        if (loginResponseParser.responseCode.equals("200")) {
                            CommonMethod.saveLoginPreferences(ChatHistoryActivity.this, "SESSION_TOKEN", loginResponseParser.hash_token);
                            CommonMethod.saveLoginPreferences(ChatHistoryActivity.this, "USER_ID", loginResponseParser.user_id);
                            CommonMethod.saveLoginPreferences(ChatHistoryActivity.this, "FIRST_NAME", loginResponseParser.user_details.first_name);
                            CommonMethod.saveLoginPreferences(ChatHistoryActivity.this, "LAST_NAME", loginResponseParser.user_details.last_name);
                            CommonMethod.saveLoginPreferences(ChatHistoryActivity.this, "EMAIL", loginResponseParser.user_details.email);
                            CommonMethod.saveLoginPreferences(ChatHistoryActivity.this, "MOBILE_NUMBER", loginResponseParser.user_details.mobile_no);
                            CommonMethod.saveLoginPreferences(ChatHistoryActivity.this, "USER_TYPE", loginResponseParser.user_details.user_type);
                            CommonMethod.saveLoginPreferences(ChatHistoryActivity.this, "PROFILE_IMAGE", loginResponseParser.user_details.profile_pic);
                            CommonMethod.saveLoginPreferences(ChatHistoryActivity.this, "REFFERAL_CODE", loginResponseParser.user_details.referalCode);
                            // Started before finish() so the slider screen takes this one's place
                            // in the back stack.
                            Intent openMainActivity = new Intent(ChatHistoryActivity.this, SliderActivity.class);
                            // SliderActivity reads this COMING_FROM value to decide what to show
                            // on arrival.
                            openMainActivity.putExtra("COMING_FROM", "FIRST_TIME_FREE_POP_UP_BOTH");
                            startActivity(openMainActivity);
                            // Any exception thrown while building or logging the analytics event
                            // is swallowed, so finish() still runs after a successful login.
                            try {
                                String deviceId = Settings.Secure.getString(getContentResolver(),
                                        Settings.Secure.ANDROID_ID);
                                Bundle bundle = new Bundle();
                                bundle.putString("Device_ID", deviceId);
                                bundle.putString("Time_Of_Event", getCurrentTimeStamp());
                                bundle.putString("USER_ID", response.body().user_id);
                                bundle.putString("FIRST_NAME", response.body().user_details.first_name);
                                bundle.putString("LAST_NAME", response.body().user_details.last_name);
                                bundle.putString("EMAIL", response.body().user_details.email);
                                bundle.putString("MOBILE_NUMBER", response.body().user_details.mobile_no);
                                bundle.putString("USER_TYPE", response.body().user_details.user_type);
                                bundle.putString("PROFILE_IMAGE", response.body().user_details.profile_pic);
                                // Login_Type is the value set by whichever social handler started
                                // this login, "google" or "facebook".
                                bundle.putString("Login_Type", Login_Type);

                                mFirebaseAnalytics.logEvent("Login", bundle);
                            } catch (Exception e) {
                            }
                            finish();
                        } else if (loginResponseParser.responseCode.equals("201")) {
                            // 201 is accepted silently
                        } else {
                            CommonMethod.showAlert(loginResponseParser.responseMessage.toString().trim(), ChatHistoryActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), ChatHistoryActivity.this);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Formats the current moment in the device's default time zone as a four-digit year, month and
     * day followed by 24-hour time, so 2:05:09 pm appears as 14:05:09. A new formatter is made on
     * each call, so callers share no formatter state. It returns null if formatting throws.
     */
    public static String getCurrentTimeStamp() {
        try {

            SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            String strDate = sdfDate.format(now);
            return strDate;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }
}

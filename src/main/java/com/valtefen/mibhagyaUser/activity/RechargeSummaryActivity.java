/*
 * Loads the signed-in user's recharge history and lists it in a vertical RecyclerView, with server
 * codes routed to a bottom sheet, logout alert or message alert. The same screen can also finish a
 * social login: a Facebook access-token tracker and the Google sign-in result from
 * onActivityResult both lead to faceBookGoogle_Login, which builds the login parameters and calls
 * LoginApiCalling. A successful login stores the session and profile in preferences, opens
 * SliderActivity and closes this screen. Both network calls share one spinner dialog created in
 * onCreate, and onDestroy stops the token tracker.
 */
package com.valtefen.mibhagyaUser.activity;

import android.Manifest;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.valtefen.mibhagyaUser.adapters.RechargeHistoryAdapter;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.ForgetPasswordResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.OtpVerificationResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.RechargeHistoryResponseParser;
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
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RechargeSummaryActivity extends AppCompatActivity {

    private RecyclerView rvRechargeWallet;
    private ImageView ivBack;
    private TextView title;
    /**
     * One dialog reused by both the history call and the login call; onCreate must create it
     * before either runs.
     */
    Dialog dialog_progress;
    ImageView image_progress;
    private RechargeHistoryResponseParser rechargeHistoryResponseParser;
    public ProgressDialog pDialog;
    private String mResponce, regId;
    /**
     * Request code that onActivityResult compares against to recognise a Google sign-in result.
     */
    private static final int RC_SIGN_IN = 0;
    String google_acccessToken;
    /**
     * Set to "google" or "facebook" just before faceBookGoogle_Login is called, so it holds the
     * type of the most recent social login attempt.
     */
    String Login_Type = "", image_url = "";
    /**
     * Created in onCreate; onActivityResult hands every result to it first so the Facebook SDK can
     * claim its own results.
     */
    CallbackManager callbackManager;
    /**
     * Static, so the last login response is shared by every instance of this activity rather than
     * held per screen.
     */
    static LoginResponseParser loginResponseParser;
    private OtpVerificationResponseParser otpVerificationResponseParser;
    private ForgetPasswordResponseParser forgetPasswordResponseParser;
    private SignUpResponseParser signUpResponseParser;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_summary);

        dialog_progress = new Dialog(RechargeSummaryActivity.this);
        getIDS();
        // Has to exist before onActivityResult can be called, since that method dereferences it
        // unconditionally.
        callbackManager = CallbackManager.Factory.create();
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Offline means no request is made; the list stays without an adapter and only the network
        // alert appears.
        if (CommonMethod.isOnline(RechargeSummaryActivity.this)) {
            HashMap<String, String> STUDYMEMBERparam = new HashMap<>();
            STUDYMEMBERparam.put("userId", CommonMethod.getUserId(RechargeSummaryActivity.this));
            STUDYMEMBERparam.put("hash_token", CommonMethod.getToken(RechargeSummaryActivity.this));
            RechargeHistoryApiCalling(STUDYMEMBERparam);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), RechargeSummaryActivity.this);
        }
        // The layout manager is set synchronously here, before the asynchronous reply can attach
        // an adapter, so the list can lay out as soon as data arrives.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(RechargeSummaryActivity.this);
        rvRechargeWallet.setLayoutManager(linearLayoutManager);
        rvRechargeWallet.setNestedScrollingEnabled(true);

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Ends the token tracker's change notifications before the activity is destroyed, so
        // getUserProfile is not started for a screen that is gone.
        tracker.stopTracking();
        super.onDestroy();
    }

    /**
     * Shows the spinner and enqueues the history request; Retrofit delivers onResponse or
     * onFailure on the main thread, where the adapter can be set.
     */
    private void RechargeHistoryApiCalling(final HashMap<String, String> rechargeParm) {
        customProgressDialog();
        RestManager.getInstance().getRechargeHistory(rechargeParm).enqueue(new Callback<RechargeHistoryResponseParser>() {
            @Override
            public void onResponse(Call<RechargeHistoryResponseParser> call, Response<RechargeHistoryResponseParser> response) {

                hideCustomProgressDialog();

                try {
                    // Retrofit returns a null body for an empty or non-2xx reply, which falls to
                    // the network error alert below.
                    rechargeHistoryResponseParser = response.body();
                    if (rechargeHistoryResponseParser != null) {
                        Log.d("AAAA", "AAAAAP" + rechargeHistoryResponseParser);
                        // Unlike the login parser, this parser's fields are spelled responsecode
                        // and responsemessage in lower case.
                        if (rechargeHistoryResponseParser.responsecode.equals("200")) {
                            // A new adapter is built from the whole parsed response each time; the
                            // adapter decides which rows to show.
                            RechargeHistoryAdapter rechargeHistoryAdapter = new RechargeHistoryAdapter(RechargeSummaryActivity.this, rechargeHistoryResponseParser);
                            rvRechargeWallet.setAdapter(rechargeHistoryAdapter);
                        } else if (rechargeHistoryResponseParser.responsecode.equals("100")) {

                            // Code "100" hands control to CommonMethod.showBottomSheetDialog
                            // instead of showing a message.
                            CommonMethod.showBottomSheetDialog(RechargeSummaryActivity.this, RechargeSummaryActivity.this);

                        } else if (rechargeHistoryResponseParser.responsecode.equals("401")) {
                            CommonMethod.showLogoutAlert(rechargeHistoryResponseParser.responsemessage, RechargeSummaryActivity.this);
                        } else {
                            // For any other code the server's own message is shown, trimmed of
                            // surrounding whitespace.
                            CommonMethod.showAlert(rechargeHistoryResponseParser.responsemessage.trim(), RechargeSummaryActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), RechargeSummaryActivity.this);
                    }
                } catch (Exception e) {
                    // Any exception while handling the body is only logged; the list simply stays
                    // empty.
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<RechargeHistoryResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });

    }

    private void getIDS() {

        rvRechargeWallet = findViewById(R.id.rvRechargeWallet);
        ivBack = findViewById(R.id.ivBack);
        title = findViewById(R.id.title);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");

        title.setTypeface(typeface2);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);


    }

    /**
     * Inflates a new spinner layout on each call and installs it in the shared dialog before
     * showing it.
     */
    void customProgressDialog() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_profress_dialog, null, false);

        image_progress = layout.findViewById(R.id.indicatorView);

        // Rotates about the image centre, one full turn per 5000 ms, at constant speed and without
        // end until the dialog is hidden.
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(5000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(anim);

        dialog_progress.setCanceledOnTouchOutside(true);
        // Set after setCanceledOnTouchOutside, leaving the dialog closable by neither the back key
        // nor an outside touch.
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(layout);
        dialog_progress.getWindow().setBackgroundDrawable(
                new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {
        // hide, not dismiss, so the same dialog can be shown again by the next call.
        dialog_progress.hide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CallbackManager returns true when the result belonged to Facebook login; only results it
        // does not claim are checked for RC_SIGN_IN.
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) {
        } else if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.d("SSSSSS", "DDDDDDD" + task.toString());
            //getGoogleDetails
            handleSigninResult(task);
        }

    }

    /**
     * getResult throws ApiException when Google sign-in failed or was cancelled; that path only
     * logs and closes the DialogUtils dialog.
     */
    void handleSigninResult(Task<GoogleSignInAccount> completedTask) {
        try {
            Log.d("account_token ", "AAAAA" + completedTask);
            GoogleSignInAccount acct = completedTask.getResult(ApiException.class);

            Log.d("google_user_name: ", acct.getDisplayName());
            Log.d("google_user_email : ", acct.getEmail());
            Log.d("google_user_id : ", acct.getId());

            Login_Type = "google";
            // The id token and photo address are kept in fields but are not part of the login
            // request; the request uses the Google account id as the credential.
            google_acccessToken = acct.getIdToken();
            image_url = String.valueOf(acct.getPhotoUrl());
            String email = acct.getEmail();
            // Google gives no separate last name here, so an empty string is passed, and the
            // account id serves as both password and social key.
            faceBookGoogle_Login(acct.getDisplayName(), "", email, acct.getId(), Login_Type);

        } catch (ApiException e) {
            e.printStackTrace();

            Log.d("google_exception ", String.valueOf(e.getMessage()));
            DialogUtils.cancelDialog();
        }
    }

    /**
     * Builds the social login request: the mobile number and referral code are empty, the device
     * is identified by ANDROID_ID, and the social id fills both password and social_key. The
     * request is sent only when the email is non-empty; otherwise an alert asks for a registered
     * email. DialogUtils.cancelDialog runs at the end on both paths.
     */
    public void faceBookGoogle_Login(String UserName, String LastName, String useremail, String UrserId, String LoginTyepe) {

        Log.d("FFFFFFFDD", "FFFFFFFDD" + UserName + "GG" + useremail + "AA" + UrserId);
        String com_android_id = Settings.Secure.getString(getContentResolver(),
                Settings.Secure.ANDROID_ID);
        regId = CommonMethod.getRegistrationKey(this);
        // A missing or empty registration key is replaced with "123", so fcm_key is never sent
        // empty.
        if (regId == null || regId.equals("")) {
            regId = "123";
        }
        String android_version = CommonMethod.getAndroidVersion(android.os.Build.VERSION.SDK_INT);

        HashMap<String, String> LoginParam = new HashMap<>();
        LoginParam.put("mobile", "");
        LoginParam.put("password", UrserId);
        LoginParam.put("device_id", com_android_id);
        LoginParam.put("fcm_key", regId);
        LoginParam.put("deviceType", "android");
        LoginParam.put("user_type", "user");
        LoginParam.put("android_version", android_version);
        LoginParam.put("social_key", UrserId);
        LoginParam.put("social_type", LoginTyepe);
        LoginParam.put("email", useremail);
        LoginParam.put("first_name", UserName);
        LoginParam.put("last_name", LastName);
        LoginParam.put("referalCode", "");
        CommonMethod.printValue("LoginParam", LoginParam.toString());

        if (!(useremail.equals(""))) {
            if (!(useremail.equals(null))) {
                LoginApiCalling(LoginParam);
            }
        } else {
            CommonMethod.showAlert(getString(R.string.email_reg), RechargeSummaryActivity.this);
        }
        DialogUtils.cancelDialog();
    }

    /**
     * Fires when the current Facebook access token changes; a null new token, as after logout, is
     * ignored, and a non-null one starts the profile lookup.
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

    /**
     * Asks the Graph API for the current user's first name, last name, email and id, and on
     * completion passes them to faceBookGoogle_Login.
     */
    public void getUserProfile(AccessToken currentAccessToken) {
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            //method call for login with facebook.
                            String mail = "";
                            // Email is read only if present, defaulting to "", which makes
                            // faceBookGoogle_Login show the email alert instead of logging in;
                            // first_name, last_name and id are required, and a missing one throws
                            // JSONException, which is only logged.
                            if (object.has("email")) {
                                mail = object.getString("email");
                            }

                            String first_name = object.getString("first_name");
                            String last_name = object.getString("last_name");
                            Log.d("user_name", first_name + " " + last_name);

                            String id = object.getString("id");
                            image_url = "https://graph.facebook.com/" + id + "/picture?type=normal";
                            Login_Type = "facebook";
                            // The Graph reply arrives asynchronously, so the login is skipped if
                            // the activity is already finishing.
                            if (!RechargeSummaryActivity.this.isFinishing()) {
                                faceBookGoogle_Login(first_name, last_name, mail, id, Login_Type);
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
        Bundle parameters = new Bundle();
        // Restricts the Graph reply to the four fields read in onCompleted.
        parameters.putString("fields", "first_name,last_name,email,id");
        request.setParameters(parameters);
        request.executeAsync();
    }

    /**
     * Shows the spinner and sends the login request; on "200" it saves the session and profile,
     * then moves on.
     */
    public void LoginApiCalling(final HashMap<String, String> LoginParam) {
        customProgressDialog();
        RestManager.getInstance().Login(LoginParam).enqueue(new Callback<LoginResponseParser>() {
            @Override
            public void onResponse(Call<LoginResponseParser> call, Response<LoginResponseParser> response) {
                hideCustomProgressDialog();
                try {

                    // Only JsonSyntaxException is caught around this block, so other runtime
                    // errors are not handled here.
                    loginResponseParser = response.body();
                    if (loginResponseParser != null) {
                        if (loginResponseParser.responseCode.equals("200")) {
                            // Saves the session token, user id and seven profile fields under
                            // fixed preference keys that the rest of the app reads back.
                            CommonMethod.saveLoginPreferences(RechargeSummaryActivity.this, "SESSION_TOKEN", loginResponseParser.hash_token);
                            CommonMethod.saveLoginPreferences(RechargeSummaryActivity.this, "USER_ID", loginResponseParser.user_id);
                            CommonMethod.saveLoginPreferences(RechargeSummaryActivity.this, "FIRST_NAME", loginResponseParser.user_details.first_name);
                            CommonMethod.saveLoginPreferences(RechargeSummaryActivity.this, "LAST_NAME", loginResponseParser.user_details.last_name);
                            CommonMethod.saveLoginPreferences(RechargeSummaryActivity.this, "EMAIL", loginResponseParser.user_details.email);
                            CommonMethod.saveLoginPreferences(RechargeSummaryActivity.this, "MOBILE_NUMBER", loginResponseParser.user_details.mobile_no);
                            CommonMethod.saveLoginPreferences(RechargeSummaryActivity.this, "USER_TYPE", loginResponseParser.user_details.user_type);
                            CommonMethod.saveLoginPreferences(RechargeSummaryActivity.this, "PROFILE_IMAGE", loginResponseParser.user_details.profile_pic);
                            CommonMethod.saveLoginPreferences(RechargeSummaryActivity.this, "REFFERAL_CODE", loginResponseParser.user_details.referalCode);
                            Intent intent = new Intent(RechargeSummaryActivity.this, SliderActivity.class);
                            // Tells SliderActivity that it was opened straight after a social
                            // login.
                            intent.putExtra("COMING_FROM", "FIRST_TIME_FREE_POP_UP_BOTH");
                            startActivity(intent);
                            // Closes this screen so the back key from SliderActivity does not
                            // return to the recharge summary.
                            finish();
                        } else if (!loginResponseParser.responseCode.equals("201")) {
                            CommonMethod.showAlert(loginResponseParser.responseMessage.toString().trim(), RechargeSummaryActivity.this);
                        }

                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), RechargeSummaryActivity.this);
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

}

/*
 * Signs a user in either with mobile number and password or with a Google or Facebook account. The
 * password path checks the fields, sends them with device data to login_v2 and, on success, opens
 * the OTP screen. The Google path goes through an activity result, and the Facebook path through
 * an access token tracker and a Graph profile request. Both reach faceBookGoogle_Login, which
 * sends the account details to login, saves the returned session in login preferences and restarts
 * the task at SliderActivity. One dialog is shown around each request and hidden when the reply
 * arrives.
 */
package com.valtefen.mibhagyaUser.auth;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.SliderActivity;
import com.valtefen.mibhagyaUser.databinding.BottomLoginBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParserCustom;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.facebook.AccessToken;
import com.facebook.AccessTokenTracker;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.JsonSyntaxException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Login with mobile number and password (login_v2), which sends an OTP that OtpScreenActivity
 * verifies; or with a Google or Facebook account (login). Sign up and forgot password open their
 * screens.
 */
public class LoginActivity extends AppCompatActivity {

    private BottomLoginBinding binding;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Holds the last social login reply. Being static, it is shared by every instance of this
     * screen.
     */
    static LoginResponseParser loginResponseParser;
    private String regId;
    /**
     * Set to "google" or "facebook" before a social login, then sent as social_type and logged
     * with the analytics event.
     */
    String Login_Type = "";
    Dialog dialog_progress;
    ImageView image_progress;
    /**
     * Request code for the Google sign-in intent, checked in onActivityResult after Facebook's
     * callback manager has passed on the result.
     */
    private static final int RC_SIGN_IN = 0;
    CallbackManager callbackManager;
    GoogleSignInClient mGoogleSignInClient;

    /**
     * Profile picture address and Google id token from the last social sign-in.
     */
    String image_url = "", google_acccessToken;

    /**
     * When the Facebook token changes to a non-null one, the profile is fetched, which is how a
     * Facebook login moves on to the backend. A null new token is ignored. Tracking is stopped in
     * onDestroy.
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
        setContentView(R.layout.activity_login);
        // The form sits inside activity_login as the loginForm view, so the binding is bound to
        // that view rather than inflating its own layout.
        binding = BottomLoginBinding.bind(findViewById(R.id.loginForm));
        // Created once and reused by every customProgressDialog call, so hideCustomProgressDialog
        // always finds the same dialog.
        dialog_progress = new Dialog(this);
        // Created before any login so that onActivityResult can hand Facebook results to it.
        callbackManager = CallbackManager.Factory.create();
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        setTypeFace();
        googlelogin();

        binding.closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvForgot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, ForgetPasswordActivity.class));
            }
        });
        binding.idofregister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(LoginActivity.this, SignupActivity.class));
            }
        });
        findViewById(R.id.facebookLogin).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("public_profile", "email"));
            }
        });
        binding.myLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonMethod.isOnline(LoginActivity.this)) {
                    if (checkValidation()) {
                        // The stored registration key is used, falling back to "123" when none is
                        // saved, so fcm_key is never null or empty.
                        regId = CommonMethod.getRegistrationKey(LoginActivity.this);
                        if (regId == null || regId.equals("")) {
                            regId = "123";
                        }
                        HashMap<String, String> params = new HashMap<>();
                        params.put("mobile", binding.etMobileNum.getText().toString().trim());
                        params.put("password", binding.etPass.getText().toString().trim());
                        params.put("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                        params.put("fcm_key", regId);
                        params.put("deviceType", "android");
                        params.put("user_type", "user");
                        params.put("android_version", CommonMethod.getAndroidVersion(Build.VERSION.SDK_INT));
                        // Only the parameter names are printed.
                        CommonMethod.printValue("LoginParam", params.keySet().toString());
                        LoginOtpApiCalling(params);
                    }
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), LoginActivity.this);
                }
            }
        });
    }

    /**
     * Checks run in order and the first failure shows its alert and returns false. The mobile
     * field must hold at least 10 characters, so 9 digits fail and 12 pass; the password only has
     * to be non-empty.
     */
    private boolean checkValidation() {
        if (TextUtils.isEmpty(binding.etMobileNum.getText())) {
            CommonMethod.showAlert("Please enter mobile number.", LoginActivity.this);
            return false;
        } else if (binding.etMobileNum.getText().length() < 10) {
            CommonMethod.showAlert("Please enter valid mobile number.", LoginActivity.this);
            return false;
        } else if (TextUtils.isEmpty(binding.etPass.getText())) {
            CommonMethod.showAlert("Please enter password.", LoginActivity.this);
            return false;
        }
        return true;
    }

    /**
     * Code 200 opens the OTP screen with the trimmed mobile number, the returned otp and
     * from=login, and this screen stays open. Code 401 shows the logout alert, and any other code
     * shows the trimmed message. Any exception while reading the reply is only logged.
     */
    private void LoginOtpApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().LoginCustom(params).enqueue(new Callback<LoginResponseParserCustom>() {
            @Override
            public void onResponse(Call<LoginResponseParserCustom> call, Response<LoginResponseParserCustom> response) {
                hideCustomProgressDialog();
                try {
                    if (response.body() != null) {
                        if (response.body().responseCode.equals("200")) {
                            Intent intent = new Intent(LoginActivity.this, OtpScreenActivity.class);
                            intent.putExtra("MOBILE_NUMBER", binding.etMobileNum.getText().toString().trim());
                            intent.putExtra("OTP", response.body().otp);
                            intent.putExtra("from", "login");
                            startActivity(intent);
                        } else if (response.body().responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(response.body().responseMessage, LoginActivity.this);
                        } else {
                            CommonMethod.showAlert(response.body().responseMessage.trim(), LoginActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), LoginActivity.this);
                    }
                } catch (Exception e) {
                    Log.d("loginExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<LoginResponseParserCustom> call, Throwable t) {
                // A failed request hides the dialog and only logs; the user sees no alert.
                hideCustomProgressDialog();
                Log.d("failureLogin", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Builds a Google client that also asks for the email. The button starts its sign-in intent
     * with RC_SIGN_IN, and the result arrives in onActivityResult.
     */
    public void googlelogin() {
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);

        SignInButton signInButton = findViewById(R.id.google_sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(mGoogleSignInClient.getSignInIntent(), RC_SIGN_IN);
            }
        });
    }

    /**
     * Loads three fonts from the app assets on each call and applies them to the form's labels,
     * fields and buttons.
     */
    private void setTypeFace() {
        Typeface semibold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface cedora_regular = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");
        Typeface cedora_bold = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        binding.mobile1.setTypeface(cedora_regular);
        binding.etMobileNum.setTypeface(cedora_regular);
        binding.email1.setTypeface(cedora_regular);
        binding.etPass.setTypeface(cedora_regular);
        binding.myLogin.setTypeface(semibold);
        binding.tvForgot.setTypeface(cedora_bold);
        binding.newid.setTypeface(cedora_regular);
        binding.idofregister.setTypeface(cedora_bold);
    }

    /**
     * Inflates a fresh view for each call and spins its indicator a full turn every 5000 ms around
     * its centre, without end. With setCancelable(false), neither back nor an outside touch closes
     * it; only hideCustomProgressDialog does.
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

    /**
     * hide keeps the dialog object, so the next customProgressDialog can show it again.
     */
    void hideCustomProgressDialog() {
        dialog_progress.hide();
    }

    /**
     * Login with Google and Facebook
     **/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Facebook's callback manager gets the first look. If it consumes the result, the Google
        // check below is skipped.
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }

        if (requestCode == RC_SIGN_IN) {// when requestCode is zero means login with google
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSigninResult(task);
        }
    }

    // get user profile details from google account
    void handleSigninResult(Task<GoogleSignInAccount> task) {
        try {
            // getResult throws ApiException when sign-in failed or was cancelled; that case is
            // only logged and no login is sent.
            GoogleSignInAccount acc = task.getResult(ApiException.class);

            String google_user_name = acc.getDisplayName();
            String google_user_email = acc.getEmail();
            String google_user_id = acc.getId();
            Login_Type = "google";
            google_acccessToken = acc.getIdToken();
            // String.valueOf turns a missing photo into the text "null".
            image_url = String.valueOf(acc.getPhotoUrl());

            // call api to login with google account
            faceBookGoogle_Login(google_user_name, "", google_user_email, google_user_id, Login_Type);

        } catch (ApiException e) {
            e.printStackTrace();
            Log.d("google_exception ", String.valueOf(e.getMessage()));
        }
    }

    // log in with the social account details
    public void faceBookGoogle_Login(String name, String last_name, String email, String userid, String Login_Type) {
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

        regId = CommonMethod.getRegistrationKey(this);
        if (regId == null || regId.equals("")) {
            regId = "123";
        }
        String android_version = CommonMethod.getAndroidVersion(Build.VERSION.SDK_INT);

        HashMap<String, String> params = new HashMap<>();
        // The mobile number is empty, and the social user id fills both password and social_key.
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
        // An email is required. Without one, for example when Facebook returns no email field, the
        // email_reg alert shows and nothing is sent.
        if (email != null && !email.equals("")) {
            LoginApiCalling(params);
        } else {
            CommonMethod.showAlert(getString(R.string.email_reg), this);
        }
    }

    // get facebook profile details
    public void getUserProfile(AccessToken currentAccessToken) {

        // Asks the Graph API for the user's first name, last name, email and id. A missing email
        // becomes "" and is then refused by faceBookGoogle_Login, while a missing name or id
        // throws JSONException, which is only logged. The picture address is built from the id,
        // and the login is skipped if the screen is already finishing.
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
                    String user_id = jsonObject.getString("id");
                    image_url = "https://graph.facebook.com/" + user_id + "/picture?type=normal";
                    Login_Type = "facebook";

                    if (!isFinishing()) {
                        faceBookGoogle_Login(first_name, last_name, email, user_id, Login_Type);
                    }
                } catch (JSONException e) {
                    Log.d("exceptionfacebook", String.valueOf(e.getMessage()));
                    e.printStackTrace();
                }
            }
        });
        Bundle parameter = new Bundle();
        parameter.putString("fields", "first_name,last_name,email,id");
        request.setParameters(parameter);
        // The request runs in the background, and onCompleted runs when it returns.
        request.executeAsync();
    }

    //************************************LOGIN API CALLING ************************ //

    public void LoginApiCalling(HashMap<String, String> params) {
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
                            CommonMethod.saveLoginPreferences(LoginActivity.this, "SESSION_TOKEN", loginResponseParser.hash_token);
                            CommonMethod.saveLoginPreferences(LoginActivity.this, "USER_ID", loginResponseParser.user_id);
                            CommonMethod.saveLoginPreferences(LoginActivity.this, "FIRST_NAME", loginResponseParser.user_details.first_name);
                            CommonMethod.saveLoginPreferences(LoginActivity.this, "LAST_NAME", loginResponseParser.user_details.last_name);
                            CommonMethod.saveLoginPreferences(LoginActivity.this, "EMAIL", loginResponseParser.user_details.email);
                            CommonMethod.saveLoginPreferences(LoginActivity.this, "MOBILE_NUMBER", loginResponseParser.user_details.mobile_no);
                            CommonMethod.saveLoginPreferences(LoginActivity.this, "USER_TYPE", loginResponseParser.user_details.user_type);
                            CommonMethod.saveLoginPreferences(LoginActivity.this, "PROFILE_IMAGE", loginResponseParser.user_details.profile_pic);
                            CommonMethod.saveLoginPreferences(LoginActivity.this, "REFFERAL_CODE", loginResponseParser.user_details.referalCode);
                            Intent intent = new Intent(LoginActivity.this, SliderActivity.class);
                            intent.putExtra("COMING_FROM", "FIRST_TIME_FREE_POP_UP_BOTH");
                            // NEW_TASK together with CLEAR_TASK clears the existing task, so
                            // SliderActivity becomes its root and back does not return to login.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);

                            // Firbase Analytics
                            try {
                                Bundle params = new Bundle();
                                params.putString("Device_ID", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                                params.putString("Time_Of_Event", SliderActivity.getCurrentTimeStamp());
                                params.putString("USER_ID", loginResponseParser.user_id);
                                params.putString("EMAIL", loginResponseParser.user_details.email);
                                params.putString("Login_Type", Login_Type);
                                mFirebaseAnalytics.logEvent("Login", params);
                            } catch (Exception e) {

                            }
                            finish();
                        } else if (loginResponseParser.responseCode.equals("201")) {

                        } else {
                            CommonMethod.showAlert(loginResponseParser.responseMessage.trim(), LoginActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), LoginActivity.this);
                    }

                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureLogin", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the token tracker so later Facebook token changes no longer fetch a profile for
        // this closed screen.
        tracker.stopTracking();
    }
}

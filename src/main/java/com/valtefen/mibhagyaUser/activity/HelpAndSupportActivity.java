/*
 * Collects a support request and posts it to the backend, and also handles a Google and Facebook
 * sign-in flow that logs the user in. The form path starts with the send button's checks, which
 * look at the category that onItemSelected stores in subject and at the description text, then
 * hands off to contactusApi, which sends both along with the stored user id, token, email and
 * mobile. The sign-in path enters through onActivityResult or the access token tracker and gathers
 * profile data. It then goes through faceBookGoogle_Login to LoginApiCalling, which saves the
 * session and opens SliderActivity. Both network paths share one progress Dialog, shown by
 * customProgressDialog and hidden by hideCustomProgressDialog.
 */
package com.valtefen.mibhagyaUser.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.databinding.ActivityHelpAndSupportBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.ContactUsResponseParser;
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
import com.google.gson.JsonSyntaxException;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The class acts as its own OnItemSelectedListener, so the category spinner reports each selection
 * straight into onItemSelected.
 */
public class HelpAndSupportActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    /**
     * Request code that onActivityResult matches to route a result to the Google sign-in handler.
     */
    private static final int RC_SIGN_IN = 0;
    /**
     * Static, so the last login response is shared by every instance of this activity, not just
     * the one that made the call.
     */
    static LoginResponseParser loginResponseParser;
    CallbackManager callbackManager;
    Dialog dialog_progress;
    ImageView image_progress;
    private ForgetPasswordResponseParser forgetPasswordResponseParser;
    private OtpVerificationResponseParser otpVerificationResponseParser;
    private ActivityHelpAndSupportBinding fragmentHelpAndSupportBinding;
    /**
     * Spinner entries. Index 0 is the prompt and means "no category". Indices 1 to 4 are copied
     * into subject as the category text.
     */
    String [] help = {"Choose a category *","Payment related issue","Astrologer related issue","App related issue","Others"};
    TextView mcontact,mleave;
    RelativeLayout msendbutton;
    Spinner memailofcontact;
    EditText maboutcontact;
    ImageView mbackofcontact;
    /**
     * subject stays null until a real category (position 1 or higher) is chosen, and the send
     * button reads null as "category missing".
     */
    String subject,description;
    private String regId;
    private SignUpResponseParser signUpResponseParser;
    /**
     * The sign-in paths set this to "google" or "facebook" before building the login request.
     */
    String Login_Type = "";
    String google_acccessToken;
    /**
     * Profile picture location taken from the Google account or built from the Facebook id. For a
     * Google account with no photo, String.valueOf turns the null into the text "null".
     */
    String image_url = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
         fragmentHelpAndSupportBinding = DataBindingUtil.setContentView(this, R.layout.activity_help_and_support);
        mcontact=findViewById(R.id.contact);
        mleave=findViewById(R.id.leave);
        msendbutton=findViewById(R.id.sendbutton);
        memailofcontact=findViewById(R.id.emailofcontact);
        maboutcontact=findViewById(R.id.aboutcontact);
        mbackofcontact=findViewById(R.id.backofcontact);
        // The Facebook SDK needs this manager so onActivityResult can hand activity results to it
        // first.
        callbackManager = CallbackManager.Factory.create();
        // One Dialog is created here and reused for every progress display. customProgressDialog
        // refills its content on each call.
        dialog_progress = new Dialog(HelpAndSupportActivity.this);

        mbackofcontact.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        memailofcontact.setOnItemSelectedListener(this);
        // The adapter shows the five help strings, with position 0 as the initial prompt.
        ArrayAdapter adpt=new ArrayAdapter<>(this,android.R.layout.simple_spinner_item,help);
        adpt.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        memailofcontact.setAdapter(adpt);
        description=maboutcontact.getText().toString();

        Typeface boldtHeadText = Typeface.createFromAsset(getAssets(),  "fonts/Cedora-BoldStd.ttf");
        Typeface leavetHeadText = Typeface.createFromAsset(getAssets(),  "fonts/Cedora-RegularStd.ttf");
        mleave.setTypeface(leavetHeadText);
        mcontact.setTypeface(boldtHeadText);

        msendbutton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order: both fields missing, then the description only,
                // then the category only. For example, with position 0 chosen and description
                // "abc", the first two tests fail and the third shows "Please choose a category".
                // Each branch sets a missing field's selected state and clears it on fields that
                // are filled.
                if (subject==null && maboutcontact.getText().toString().isEmpty()){
                    memailofcontact.setSelected(true);
                    maboutcontact.setSelected(true);
                    Toast.makeText(HelpAndSupportActivity.this, "Fill all the required fields", Toast.LENGTH_SHORT).show();
                }
             else if (maboutcontact.getText().toString().isEmpty()) {
                    maboutcontact.setSelected(true);
                    memailofcontact.setSelected(false);
                    Toast.makeText(HelpAndSupportActivity.this, "Please write the description", Toast.LENGTH_SHORT).show();
                }
             else if (subject==null) {
                    memailofcontact.setSelected(true);
                    maboutcontact.setSelected(false);
                    Toast.makeText(HelpAndSupportActivity.this, "Please choose a category", Toast.LENGTH_SHORT).show();
                }
             else {
                    // The progress dialog opens before the request is queued. Both onResponse and
                    // onFailure hide it again.
                    customProgressDialog();
                    memailofcontact.setSelected(false);
                    maboutcontact.setSelected(false);
                    contactusApi();
                }

            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    @Override
    protected void onDestroy() {
        tracker.stopTracking();
        super.onDestroy();
    }

    /**
     * Builds the contact request from the user data stored through CommonMethod, plus the chosen
     * category and the current description text. The text is read at call time, not from the value
     * captured in onCreate.
     */
    private void contactusApi() {
        final HashMap<String, String> params = new HashMap<>();
        params.put("userId", CommonMethod.getUserId(this));
        params.put("hash_token", CommonMethod.getToken(HelpAndSupportActivity.this));
        params.put("email", CommonMethod.getEmail(HelpAndSupportActivity.this));
        params.put("mobile", CommonMethod.getPhoneNumber(HelpAndSupportActivity.this));
        params.put("subject", subject);
        params.put("description", maboutcontact.getText().toString());
        Log.d("SSSDDDD", "HHHHHHHH" + params.keySet());
        // enqueue runs the request in the background, and Retrofit delivers the callbacks on the
        // Android main thread, so they can touch views directly.
        RestManager.getInstance().contactUs(params).enqueue(new Callback<ContactUsResponseParser>() {
            @Override
            public void onResponse(Call<ContactUsResponseParser> call, Response<ContactUsResponseParser> response) {
                hideCustomProgressDialog();
                // Retrofit gives a null body for responses that cannot be turned into the parser
                // object, such as error statuses. This case shows the generic network error.
                if (response.body() == null) {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), HelpAndSupportActivity.this);
                    return;
                }
                // A body without a response code opens CommonMethod's bottom sheet instead of an
                // alert.
                if (response.body().getResponsecode() == null) {
                    Log.d("AAAAA", "FFFFFFGuru" + response.body().getResponsemessage());
                    CommonMethod.showBottomSheetDialog(HelpAndSupportActivity.this,HelpAndSupportActivity.this);

                } else {
                    CommonMethod.showAlert(response.body().getResponsemessage(), HelpAndSupportActivity.this);
                    // The server message is always shown, but only code "200" clears the form.
                    // Resetting the spinner to position 0 makes onItemSelected set subject back to
                    // null, so the next send needs a new category.
                    if (response.body().getResponsecode().equals("200")) {
                        maboutcontact.getText().clear();
                        memailofcontact.setSelection(0);
                    }
                }
            }
            @Override
            public void onFailure(Call<ContactUsResponseParser> call, Throwable t) {
                // A transport failure only hides the dialog and logs. The user gets no message and
                // the form keeps its contents.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            // Turns the spinner position into subject. Position 0 (the prompt) clears it, and
            // positions 1 to 4 copy the matching help entry, so position 2 gives "Astrologer
            // related issue". The adapter holds exactly five items, so no other position occurs.
            if (position == 0)
            {
                subject=null;
            }
            else if (position == 1)
            {
                subject=help[1];
             }
            else  if (position == 2)
            {
               subject=help[2];
           }
            else  if (position == 3)
            {
                subject=help[3];
             }
            else  if (position == 4)
            {
                subject=help[4];
            }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
    /**
     * Each call inflates a new spinner layout and sets it as the shared dialog's content,
     * replacing whatever the previous call put there.
     */
    private void customProgressDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = layout.findViewById(R.id.indicatorView);
         TextView knowtext = layout.findViewById(R.id.knowtext);
        Typeface boldtHeadText = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        knowtext.setTypeface(boldtHeadText);

        // Rotates the indicator a full turn around its own centre (0.5 of its width and height),
        // taking 5000 ms per turn at constant speed and repeating without end.
        RotateAnimation rotateAnimation = new RotateAnimation(0f,
                360f,
                Animation.RELATIVE_TO_SELF, .5f,
                Animation.RELATIVE_TO_SELF, .5f);
        rotateAnimation.setDuration(5 * 1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotateAnimation);
        dialog_progress.setCanceledOnTouchOutside(true);
        // setCancelable(false) stops the back key from dismissing the dialog while a request is
        // running.
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(layout);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {
        // hide() keeps the Dialog instance alive so customProgressDialog can show it again. It is
        // not dismissed.
        dialog_progress.hide();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Pass the activity result back to the Facebook SDK
        if (callbackManager.onActivityResult(requestCode, resultCode, data)) {
            return;
        }
        // Reached only when the Facebook manager did not consume the result. Request code 0 is
        // treated as the Google sign-in result.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            Log.d("SSSSSS", "DDDDDDD" + task.toString());
            handleSigninResult(task);
        }

    }

    //--------------------------------------
//Google SignIn
    //--------------------------------------

    void handleSigninResult(Task<GoogleSignInAccount> accountTask) {
        try {
            Log.d("account_token ", "AAAAA" + accountTask);
            // getResult throws ApiException when Google sign-in failed or was cancelled. The catch
            // below then logs it and closes the DialogUtils dialog.
            GoogleSignInAccount account = accountTask.getResult(ApiException.class);
            Log.d("google_user_name: ", account.getDisplayName());
            Log.d("google_user_email : ", account.getEmail());
            Log.d("google_user_id : ", account.getId());
            Login_Type = "google";
            google_acccessToken = account.getIdToken();
            image_url = String.valueOf(account.getPhotoUrl());
            String googleemailid = account.getEmail();
             // Google gives no separate last name, so an empty string is passed. The account id
             // becomes the social key.
             faceBookGoogle_Login(account.getDisplayName(), "", googleemailid, account.getId(), Login_Type);
        } catch (ApiException e) {
            e.printStackTrace();
            Log.d("google_exception ", String.valueOf(e.getMessage()));
            DialogUtils.cancelDialog();
        }
    }

    public void faceBookGoogle_Login(String username, String lastname, String useremail, String UrserId, String social_type) {
        Log.d("FFFFFFFDD", "FFFFFFFDD" + username + "GG" + useremail + "AA" + UrserId);
        // The device's ANDROID_ID is sent as device_id. Lint's hardware-id warning is suppressed
        // for this line.
        @SuppressLint("HardwareIds") String DeviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        regId = CommonMethod.getRegistrationKey(HelpAndSupportActivity.this);
        // When no messaging registration key is stored (null or empty), the fixed placeholder
        // "123" is sent as fcm_key instead.
        if (regId == null || regId.equals("")) {
            regId = "123";
        }
        String version = CommonMethod.getAndroidVersion(Build.VERSION.SDK_INT);

        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", "");
        // The social account id fills both the password and the social_key fields of the login
        // request.
        params.put("password", UrserId);
        params.put("device_id", DeviceId);
        params.put("fcm_key", regId);
        params.put("deviceType", "android");
        params.put("user_type", "user");
        params.put("android_version", version);
        params.put("social_key", UrserId);
        params.put("social_type", social_type);
        params.put("email", useremail);
        params.put("first_name", username);
        params.put("last_name", lastname);
        params.put("referalCode", "");
        CommonMethod.printValue("LoginParam", params.toString());

        // An empty email stops the login and shows the email_reg alert. For example, a Facebook
        // profile without an email arrives here as "".
        if (!(useremail.equals("")) && !useremail.equals(null)) {
            LoginApiCalling(params);
        } else {
            CommonMethod.showAlert(getString(R.string.email_reg), this);
        }
        // The DialogUtils dialog is closed on both branches, whether or not a login request was
        // sent.
        DialogUtils.cancelDialog();
    }

    //--------------------------------------
//Facebook SignIn
    //--------------------------------------

    AccessTokenTracker tracker = new AccessTokenTracker() {
        @Override
        protected void onCurrentAccessTokenChanged(AccessToken oldAccessToken, AccessToken currentAccessToken) {
            // Only a non-null new token starts a profile fetch. A change to null, as on logout, is
            // ignored.
            if (currentAccessToken != null) {
                Log.d("access_token: ", String.valueOf(currentAccessToken));
                getUserProfile(currentAccessToken);
            }
        }
    };

    public void getUserProfile(AccessToken currentAccessToken) {
        // Asks the Graph API for the current user's profile, limited to the four fields set below.
        // The callback runs once the request completes.
        GraphRequest request = GraphRequest.newMeRequest(
                currentAccessToken, new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        try {
                            String email = "";
                            // Email is optional and defaults to "". The name and id fields use
                            // getString, which throws JSONException if they are missing, and the
                            // catch below only logs that.
                            if (object.has("email")) {
                                email = object.getString("email");
                            }
                            String first_name = object.getString("first_name");
                            String last_name = object.getString("last_name");
                            Log.d("user_name", first_name + " " + last_name);
                            String Id = object.getString("id");
                            image_url = "https://graph.facebook.com/" + Id + "/picture?type=normal";
                            Login_Type = "facebook";

                            // Skips the login call when the activity is already finishing, so no
                            // login request or dialog starts for a closing screen.
                            if (!HelpAndSupportActivity.this.isFinishing())
                                faceBookGoogle_Login(first_name, last_name, email, Id, Login_Type);

                            TelephonyManager mTelephonyMgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
                            if (HelpAndSupportActivity.this.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                                return;
                            }
                        } catch (JSONException e) {
                            Log.d("exceptionfacebook", String.valueOf(e.getMessage()));
                            e.printStackTrace();
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "first_name,last_name,email,id");
        request.setParameters(parameters);
        request.executeAsync();
    }


    //--------------------------------------
//Login Response
    //--------------------------------------


    public void LoginApiCalling(HashMap<String, String> params) {
        // Shows the progress dialog, then sends the social login. On code "200" it saves the
        // session token, user id and profile fields, opens SliderActivity and finishes this
        // activity. On "201" it does nothing. Any other code shows the server's trimmed message,
        // and a null body shows the network error.
        customProgressDialog();
        RestManager.getInstance().Login(params).enqueue(new Callback<LoginResponseParser>() {

            @Override
            public void onResponse(Call<LoginResponseParser> call, Response<LoginResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    loginResponseParser = response.body();
                    if (loginResponseParser != null) {
                        if (loginResponseParser.responseCode.equals("200")) {
                            CommonMethod.saveLoginPreferences(HelpAndSupportActivity.this, "SESSION_TOKEN", loginResponseParser.hash_token);
                            CommonMethod.saveLoginPreferences(HelpAndSupportActivity.this, "USER_ID", loginResponseParser.user_id);
                            CommonMethod.saveLoginPreferences(HelpAndSupportActivity.this, "FIRST_NAME", loginResponseParser.user_details.first_name);
                            CommonMethod.saveLoginPreferences(HelpAndSupportActivity.this, "LAST_NAME", loginResponseParser.user_details.last_name);
                            CommonMethod.saveLoginPreferences(HelpAndSupportActivity.this, "EMAIL", loginResponseParser.user_details.email);
                            CommonMethod.saveLoginPreferences(HelpAndSupportActivity.this, "MOBILE_NUMBER", loginResponseParser.user_details.mobile_no);
                            CommonMethod.saveLoginPreferences(HelpAndSupportActivity.this, "USER_TYPE", loginResponseParser.user_details.user_type);
                            CommonMethod.saveLoginPreferences(HelpAndSupportActivity.this, "PROFILE_IMAGE", loginResponseParser.user_details.profile_pic);
                            CommonMethod.saveLoginPreferences(HelpAndSupportActivity.this, "REFFERAL_CODE", loginResponseParser.user_details.referalCode);
                             Intent i = new Intent(HelpAndSupportActivity.this,SliderActivity.class);
                            // The COMING_FROM extra tells SliderActivity which entry path opened
                            // it.
                            i.putExtra("COMING_FROM","FIRST_TIME_FREE_POP_UP_BOTH");
                            startActivity(i);
                            finish();
                        } else if (loginResponseParser.responseCode.equals("201")) {


                        } else {
                            CommonMethod.showAlert(loginResponseParser.responseMessage.toString().trim(), HelpAndSupportActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), HelpAndSupportActivity.this);
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<LoginResponseParser> call, Throwable t) {
                // A transport failure hides the dialog and only logs the message. The user stays
                // on this screen.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }


}

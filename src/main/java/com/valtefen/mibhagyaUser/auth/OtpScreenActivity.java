/*
 * Runs one OTP step, with the number, the OTP and the flow read from the launching intent. Four
 * one-digit boxes are chained by text watchers. A 60-second timer sets checkResend, and Verify is
 * refused once it reaches 1. A successful resend replaces the OTP and restarts the timer. An SMS
 * receiver lives from onStart to onStop; its consent screen returns through onActivityResult,
 * which fills the boxes. Every network call shows the one shared spinner dialog, hides it when any
 * callback arrives, and branches on the body's responseCode: "200" succeeds, "401" shows the
 * logout alert, and anything else shows the server message.
 */
package com.valtefen.mibhagyaUser.auth;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.SliderActivity;
import com.valtefen.mibhagyaUser.databinding.ActivityOtpScreenBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.LoginResponseParserCustom;
import com.valtefen.mibhagyaUser.responseparsers.OtpVerificationResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.google.android.gms.auth.api.phone.SmsRetriever;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Verifies the OTP sent to MOBILE_NUMBER: after sign up or login ("signup", "login") through
 * otpVerification, which logs the user in and opens the home; for a new phone number ("editing")
 * through updateUserMobileWithOtp. An SMS the user lets the app read fills the four digits.
 */
public class OtpScreenActivity extends AppCompatActivity {

    /**
     * Request code for the SMS consent screen. onActivityResult compares against it so that only
     * that screen's result fills the boxes.
     */
    private static final int REQ_USER_CONSENT = 200;

    private ActivityOtpScreenBinding binding;
    /**
     * Created once in onCreate and reused by every API call. customProgressDialog swaps in new
     * content and shows it; hideCustomProgressDialog hides it.
     */
    Dialog dialog_progress;
    ImageView image_progress;
    /**
     * Replaced on each onStart, so onStop always unregisters the instance registered last.
     */
    SmsBroadcastReceiver smsBroadcastReceiver;

    private String mobile;
    private String otp;
    /**
     * Never null after getData; only "editing" picks the phone-update endpoints, and any other
     * value, including "", takes the login path.
     */
    private String from;
    /**
     * 0 while the countdown runs and 1 once it finishes; only startTimer puts it back to 0.
     */
    int checkResend = 0;
    private CountDownTimer countDownTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_otp_screen);
        dialog_progress = new Dialog(this);

        setCustomFont();
        getData();
        setTextWatcher(binding.one, null, binding.two);
        setTextWatcher(binding.two, binding.one, binding.three);
        setTextWatcher(binding.three, binding.two, binding.four);
        setTextWatcher(binding.four, binding.three, null);
        startTimer();
        // Starts listening for one incoming SMS for the consent flow. With null as the sender, a
        // message from any number qualifies.
        SmsRetriever.getClient(this).startSmsUserConsent(null);

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.resendtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (CommonMethod.isOnline(OtpScreenActivity.this)) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("mobile", mobile);
                    // The phone-change flow identifies the logged-in user by stored id and token.
                    // The login flow only tags the request as a user.
                    if (from.equals("editing")) {
                        params.put("userId", CommonMethod.getUserId(OtpScreenActivity.this));
                        params.put("hash_token", CommonMethod.getToken(OtpScreenActivity.this));
                        ResendPhoneOtpApiCalling(params);
                    } else {
                        params.put("user_type", "user");
                        ResendOtpApiCalling(params);
                    }
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), OtpScreenActivity.this);
                }
            }
        });

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Blocks verification after the 60 seconds run out, until a successful resend
                // calls startTimer again.
                if (checkResend == 0) {
                    if (CommonMethod.isOnline(OtpScreenActivity.this)) {
                        // Each box is trimmed before joining. A blank box drops out, so the length
                        // check below catches any empty box: "4", "8", "" and "1" give "481",
                        // length 3.
                        String enteredOtp = binding.one.getText().toString().trim() + binding.two.getText().toString().trim()
                                + binding.three.getText().toString().trim() + binding.four.getText().toString().trim();
                        if (enteredOtp.length() < 4) {
                            CommonMethod.showAlert("Please enter OTP.", OtpScreenActivity.this);
                            return;
                        }
                        HashMap<String, String> params = new HashMap<>();
                        params.put("mobile", mobile);
                        params.put("otp", enteredOtp);
                        if (from.equals("editing")) {
                            params.put("userId", CommonMethod.getUserId(OtpScreenActivity.this));
                            params.put("hash_token", CommonMethod.getToken(OtpScreenActivity.this));
                            PhoneUpdateApiCalling(params);
                        } else {
                            String regId = CommonMethod.getRegistrationKey(OtpScreenActivity.this);
                            // Login verification also registers the device: its ANDROID_ID plus
                            // the push key. When the stored key is empty, "123" is sent in its
                            // place.
                            params.put("device_id", Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
                            params.put("fcm_key", regId.equals("") ? "123" : regId);
                            params.put("deviceType", "android");
                            params.put("user_type", "user");
                            OtpVerificationApiCalling(params);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), OtpScreenActivity.this);
                    }
                } else {
                    CommonMethod.showAlert("Session expire!Resend Otp again", OtpScreenActivity.this);
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registered here and removed in onStop, so consent broadcasts are handled only while the
        // screen is started.
        registerBroadcastReceiver();
    }

    @Override
    protected void onStop() {
        super.onStop();
        unregisterReceiver(smsBroadcastReceiver);
    }

    private void getData() {
        Intent intent = getIntent();
        mobile = intent.getStringExtra("MOBILE_NUMBER");
        otp = intent.getStringExtra("OTP");
        // Defaults a missing extra to "" so the later from.equals calls cannot hit null.
        from = intent.getStringExtra("from") == null ? "" : intent.getStringExtra("from");
        // Shows the OTP passed in the intent. resent overwrites it with the one from a resend.
        binding.tvOtp.setText(otp);
        binding.veryText.setText("OTP sent to +91 " + mobile);
    }

    private void startTimer() {
        // Reopens Verify. The earlier timer is cancelled so an old one cannot finish later and set
        // checkResend to 1 during the new minute.
        checkResend = 0;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 45,600 ms remaining shows as 45.
                binding.timer.setText("Seconds remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                binding.timer.setText("Resend otp!");
                checkResend = 1;
            }

        }.start();
    }

    // One digit a box: a digit typed moves on to the next box, a digit deleted back to the previous.
    private void setTextWatcher(final EditText box, final EditText previous, final EditText next) {
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only lengths one and zero act. Any other length leaves focus where it is, and
                // the last box closes the keyboard instead of moving on.
                if (box.getText().toString().length() == 1) {
                    if (next != null) {
                        next.requestFocus();
                    } else {
                        CommonMethod.closeKeyboard(OtpScreenActivity.this, box);
                    }
                }
                // Backspace that empties a box steps back one box. The first box has no previous,
                // so focus stays put.
                if (box.getText().toString().length() == 0 && previous != null) {
                    previous.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    // The SMS retriever's broadcast hands over the consent screen; once the user allows it, its
    // result holds the message, whose four digits are the OTP.
    private void registerBroadcastReceiver() {
        smsBroadcastReceiver = new SmsBroadcastReceiver();
        smsBroadcastReceiver.smsBroadcastReceiverListener = new SmsBroadcastReceiver.SmsBroadcastReceiverListener() {
            @Override
            public void onSuccess(Intent intent) {
                // The intent from the receiver opens the system consent screen. Its result arrives
                // in onActivityResult under REQ_USER_CONSENT.
                startActivityForResult(intent, REQ_USER_CONSENT);
            }

            @Override
            public void onFailure() {
            }
        };
        IntentFilter intentFilter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        // From API 33 the overload with a flags argument is used. RECEIVER_EXPORTED lets the Play
        // services broadcast, which comes from outside the app, reach this receiver. The
        // SEND_PERMISSION argument limits senders to those holding that permission.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null, Context.RECEIVER_EXPORTED);
        } else {
            registerReceiver(smsBroadcastReceiver, intentFilter, SmsRetriever.SEND_PERMISSION, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_USER_CONSENT && resultCode == RESULT_OK && data != null) {
            String message = data.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            // Takes the first run of four digits in the message. For "Your OTP 4821 is valid" the
            // code is "4821". A null message becomes "" and nothing matches.
            Matcher matcher = Pattern.compile("\\d{4}").matcher(message == null ? "" : message);
            if (matcher.find()) {
                String code = matcher.group(0);
                // Each setText fires that box's watcher, so focus moves along as the boxes fill.
                // The fourth box then closes the keyboard.
                binding.one.setText(code.substring(0, 1));
                binding.two.setText(code.substring(1, 2));
                binding.three.setText(code.substring(2, 3));
                binding.four.setText(code.substring(3, 4));
            }
        }
    }

    private void OtpVerificationApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getOtp(params).enqueue(new Callback<OtpVerificationResponseParser>() {
            @Override
            public void onResponse(Call<OtpVerificationResponseParser> call, Response<OtpVerificationResponseParser> response) {
                // The spinner is hidden before the body is read, so it goes away on every outcome,
                // including exceptions caught below.
                hideCustomProgressDialog();
                try {
                    OtpVerificationResponseParser otpVerificationResponseParser = response.body();
                    if (otpVerificationResponseParser != null) {
                        // On "200" the session token, user id and profile fields are stored under
                        // fixed preference keys. Then the home slider opens.
                        if (otpVerificationResponseParser.responseCode.equals("200")) {
                            CommonMethod.saveLoginPreferences(OtpScreenActivity.this, "SESSION_TOKEN", otpVerificationResponseParser.hash_token);
                            CommonMethod.saveLoginPreferences(OtpScreenActivity.this, "USER_ID", otpVerificationResponseParser.user_id);
                            CommonMethod.saveLoginPreferences(OtpScreenActivity.this, "FIRST_NAME", otpVerificationResponseParser.user_details.first_name);
                            CommonMethod.saveLoginPreferences(OtpScreenActivity.this, "LAST_NAME", otpVerificationResponseParser.user_details.last_name);
                            CommonMethod.saveLoginPreferences(OtpScreenActivity.this, "EMAIL", otpVerificationResponseParser.user_details.email);
                            CommonMethod.saveLoginPreferences(OtpScreenActivity.this, "MOBILE_NUMBER", otpVerificationResponseParser.user_details.mobile_no);
                            CommonMethod.saveLoginPreferences(OtpScreenActivity.this, "USER_TYPE", otpVerificationResponseParser.user_details.user_type);
                            CommonMethod.saveLoginPreferences(OtpScreenActivity.this, "PROFILE_IMAGE", otpVerificationResponseParser.user_details.profile_pic);
                            CommonMethod.saveLoginPreferences(OtpScreenActivity.this, "REFFERAL_CODE", otpVerificationResponseParser.user_details.referalCode);
                            Intent intent = new Intent(OtpScreenActivity.this, SliderActivity.class);
                            intent.putExtra("COMING_FROM", "FIRST_TIME_FREE_POP_UP_BOTH");
                            // NEW_TASK with CLEAR_TASK empties the back stack, so Back from the
                            // home cannot return to the login or OTP screens.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            startActivity(intent);
                            finish();
                        } else if (otpVerificationResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(otpVerificationResponseParser.responseMessage, OtpScreenActivity.this);
                        } else {
                            CommonMethod.showAlert(otpVerificationResponseParser.responseMessage.trim(), OtpScreenActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), OtpScreenActivity.this);
                    }
                } catch (Exception e) {
                    Log.d("otpExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<OtpVerificationResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureOtp", String.valueOf(t.getMessage()));
            }
        });
    }

    private void PhoneUpdateApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getPhoneUpdate(params).enqueue(new Callback<OtpVerificationResponseParser>() {
            @Override
            public void onResponse(Call<OtpVerificationResponseParser> call, Response<OtpVerificationResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    OtpVerificationResponseParser otpVerificationResponseParser = response.body();
                    if (otpVerificationResponseParser != null) {
                        if (otpVerificationResponseParser.responseCode.equals("200")) {
                            // Stores the number this screen was opened with, not one from the
                            // response. finish then returns to the screen that started the change.
                            CommonMethod.saveLoginPreferences(OtpScreenActivity.this, "MOBILE_NUMBER", mobile);
                            Toast.makeText(OtpScreenActivity.this, otpVerificationResponseParser.responseMessage, Toast.LENGTH_SHORT).show();
                            finish();
                        } else if (otpVerificationResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(otpVerificationResponseParser.responseMessage, OtpScreenActivity.this);
                        } else {
                            CommonMethod.showAlert(otpVerificationResponseParser.responseMessage.trim(), OtpScreenActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), OtpScreenActivity.this);
                    }
                } catch (Exception e) {
                    Log.d("otpExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<OtpVerificationResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureOtp", String.valueOf(t.getMessage()));
            }
        });
    }

    private void ResendOtpApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        // Resending for login calls the LoginCustom endpoint again with the number and user type.
        // That endpoint's "200" body carries the new OTP. This branch has no "401" case, so such
        // codes fall through to the plain alert.
        RestManager.getInstance().LoginCustom(params).enqueue(new Callback<LoginResponseParserCustom>() {
            @Override
            public void onResponse(Call<LoginResponseParserCustom> call, Response<LoginResponseParserCustom> response) {
                hideCustomProgressDialog();
                if (response.body() != null && response.body().responseCode.equals("200")) {
                    resent(response.body().otp);
                } else if (response.body() != null) {
                    CommonMethod.showAlert(response.body().responseMessage.trim(), OtpScreenActivity.this);
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), OtpScreenActivity.this);
                }
            }

            @Override
            public void onFailure(Call<LoginResponseParserCustom> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureOtp", String.valueOf(t.getMessage()));
            }
        });
    }

    private void ResendPhoneOtpApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getSendotpPhone(params).enqueue(new Callback<WalletResponseParser>() {
            @Override
            public void onResponse(Call<WalletResponseParser> call, Response<WalletResponseParser> response) {
                hideCustomProgressDialog();
                if (response.body() != null && response.body().responseCode.equals("200")) {
                    resent(response.body().otp);
                } else if (response.body() != null && response.body().responseCode.equals("401")) {
                    CommonMethod.showLogoutAlert(response.body().responseMessage, OtpScreenActivity.this);
                } else if (response.body() != null) {
                    CommonMethod.showAlert(response.body().responseMessage.trim(), OtpScreenActivity.this);
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), OtpScreenActivity.this);
                }
            }

            @Override
            public void onFailure(Call<WalletResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureOtp", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Shared by both resend paths. It stores the new OTP, displays it and restarts the minute,
     * which sets checkResend back to 0.
     */
    private void resent(String newOtp) {
        otp = newOtp;
        binding.tvOtp.setText(otp);
        startTimer();
    }

    private void setCustomFont() {
        // Both faces are loaded from assets on each onCreate. Bold goes to titles, digits and
        // buttons; regular goes to the explanatory text and the timer.
        Typeface RegularFont = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");
        Typeface BoldFont = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        binding.title.setTypeface(BoldFont);
        binding.verifiphone.setTypeface(BoldFont);
        binding.veryText.setTypeface(RegularFont);
        binding.enterotptext.setTypeface(RegularFont);
        binding.tvOtp.setTypeface(BoldFont);
        binding.one.setTypeface(BoldFont);
        binding.two.setTypeface(BoldFont);
        binding.three.setTypeface(BoldFont);
        binding.four.setTypeface(BoldFont);
        binding.timer.setTypeface(RegularFont);
        binding.resendtext.setTypeface(BoldFont);
        binding.tvLogin.setTypeface(BoldFont);
    }

    void customProgressDialog() {

        // Inflates a fresh view per call and sets it as the dialog's content, replacing the
        // previous spinner view.
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutinflater.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = view.findViewById(R.id.indicatorView);
        // One full turn about the image's centre every 5 seconds, at constant speed, repeating
        // until the view goes away.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(5000);
        image_progress.startAnimation(anim);
        dialog_progress.setCanceledOnTouchOutside(true);
        // Set after setCanceledOnTouchOutside, so the back key cannot dismiss the dialog. It
        // closes through hideCustomProgressDialog.
        dialog_progress.setCancelable(false);
        // WRAP_CONTENT with a transparent background leaves only the spinning image visible, not a
        // dialog frame.
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(view);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {
        // hide keeps the Dialog object attached, so the next customProgressDialog can show it
        // again.
        dialog_progress.hide();
    }
}

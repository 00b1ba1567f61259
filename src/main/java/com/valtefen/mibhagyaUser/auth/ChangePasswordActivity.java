/*
 * Sets a new password using an OTP that arrives with the launching intent, together with the
 * mobile number. The OTP is typed into four single-character boxes that move focus forward and
 * back on their own. A 60-second countdown sets checkResend once it runs out, and from then on
 * submitting is refused until a resend succeeds. A successful resend shows the new OTP, clears
 * checkResend and starts a fresh countdown. Submitting validates both password fields, posts
 * passwords, user id, mobile and the joined OTP, and opens LoginActivity when the server returns
 * "200". Both network calls share one progress dialog.
 */
package com.valtefen.mibhagyaUser.auth;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.databinding.ActivityChangePasswordBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.ChangePasswordResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.ForgetPasswordResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends AppCompatActivity {
    private ActivityChangePasswordBinding binding;
    Dialog dialog_progress;
    ImageView image_progress;
    HashMap<String, String> params;

    private String mobile;
    private String otp;
    /**
     * Stays 0 while the current OTP window is open and becomes 1 when the countdown finishes. Only
     * a successful resend sets it back to 0.
     */
    int checkResend = 0;
    private String flag;
    HashMap<String, String> params2;
    /**
     * The timer is kept in a field so a resend can cancel the running one first. Otherwise the old
     * timer's onFinish would set checkResend to 1 partway through the new window.
     */
    private CountDownTimer countDownTimer;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding= DataBindingUtil.setContentView(this,R.layout.activity_change_password);
        // Created once here and reused by every customProgressDialog and hideCustomProgressDialog
        // call.
        dialog_progress = new Dialog(this);

        // These helpers read binding, so they must run after setContentView.
        setCustomFont();
        getData();
        setTextWatcher();

        // Counts 60 000 ms in 1 000 ms steps. The integer division truncates, so 45 500 ms left
        // shows as "Seconds remaining: 45".
        countDownTimer = new CountDownTimer(60000, 1000) {

            public void onTick(long millisUntilFinished) {
                binding.timer.setText("Seconds remaining: " + millisUntilFinished / 1000);
            }

            public void onFinish() {
                binding.timer.setText("Resend otp!");
                checkResend = 1;
            }

        }.start();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        binding.resendtext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = "resend";
                // A resend sends only the mobile number and user type built by getParams2, and it
                // is allowed whether or not the window has expired.
                if (CommonMethod.isOnline(ChangePasswordActivity.this)) {
                    params2 = getParams2();
                    ForgotPasswordApiCalling(params2);
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), ChangePasswordActivity.this);
                }
            }
        });

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                flag = "login";
                // The expiry check comes before the network and form checks, so an expired OTP
                // always shows the session alert, even offline or with empty fields.
                if (checkResend == 0) {
                    if (CommonMethod.isOnline(ChangePasswordActivity.this)) {
                        if (checkValidation()) {

                            HashMap<String, String> params = new HashMap<>();
                            params.put("password", binding.etnewPassword.getText().toString().trim());
                            params.put("cpassword", binding.etChangePassword.getText().toString().trim());
                            params.put("userId", CommonMethod.getUserId(ChangePasswordActivity.this));
                            params.put("mobile", mobile);
                            // The four boxes are joined in order, so "1", "2", "3", "4" becomes
                            // "1234". Empty boxes give a shorter string, and checkValidation does
                            // not check it.
                            params.put("otp", binding.one.getText().toString().trim() + binding.two.getText().toString().trim() + binding.three.getText().toString().trim() + binding.four.getText().toString().trim());
                            ChangePasswordApiCalling(params);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), ChangePasswordActivity.this);
                    }
                } else {
                    CommonMethod.showAlert("Session expire!Resend Otp again", ChangePasswordActivity.this);
                }
            }
        });

        // Both password fields drive the same underline view, binding.view. Gaining focus sets the
        // highlight colour and losing it sets black.
        binding.etnewPassword.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    binding.view.setBackgroundColor(Color.parseColor("#DE8831"));
                }else{
                    binding.view.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });

        binding.etChangePassword.setOnFocusChangeListener(new View.OnFocusChangeListener(){

            @Override
            public void onFocusChange(View view, boolean hasFocus) {
                if(hasFocus){
                    binding.view.setBackgroundColor(Color.parseColor("#DE8831"));
                }else{
                    binding.view.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Each box moves focus forward once it holds exactly one character. Each box after the first
     * moves back when it is emptied, so deleting walks backwards through the code.
     */
    private void setTextWatcher() {
        binding.one.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The first box has no earlier box, so it only moves forward.
                if (binding.one.getText().toString().length() == 1)
                {
                    binding.two.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.two.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.two.getText().toString().length() == 1)
                {
                    binding.three.requestFocus();
                }
                if (binding.two.getText().toString().length() == 0)
                {
                    binding.one.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.three.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.three.getText().toString().length() == 1)
                {
                    binding.four.requestFocus();
                }
                if (binding.three.getText().toString().length() == 0)
                {
                    binding.two.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        binding.four.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (binding.four.getText().toString().length() == 1)
                {
                    // The last box has no next box, so filling it hides the keyboard instead.
                    CommonMethod.closeKeyboard(ChangePasswordActivity.this, binding.four);
                }
                if (binding.four.getText().toString().length() == 0)
                {
                    binding.three.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Reads the MOBILE and OTP extras. getStringExtra returns null when an extra is missing, and
     * mobile is then sent as null in both requests.
     */
    private void getData() {
        Intent intent = getIntent();
        mobile = intent.getStringExtra("MOBILE");
        otp = intent.getStringExtra("OTP");
        binding.tvOtp.setText(otp);
    }

    /**
     * Checks run in order, and the first one that fails shows its alert and returns false. The new
     * password must be non-empty and at least five characters, so "abcd" is refused and "abcde"
     * accepted. The confirm field must be non-empty and exactly equal, case included.
     */
    private boolean checkValidation() {
        if (TextUtils.isEmpty(binding.etnewPassword.getText().toString())) {
            CommonMethod.showAlert("Please enter new password.", ChangePasswordActivity.this);
            return false;
        }
        else if(binding.etnewPassword.getText().length()<5){
            CommonMethod.showAlert("New password must have 5 characters", ChangePasswordActivity.this);
            return false;
        }
        else if (TextUtils.isEmpty(binding.etChangePassword.getText().toString())) {
            CommonMethod.showAlert("Please enter confirm password.", ChangePasswordActivity.this);
            return false;
        }
        else if (!binding.etnewPassword.getText().toString().equals(binding.etChangePassword.getText().toString())) {
            CommonMethod.showAlert("Confirm password and New password must be same", ChangePasswordActivity.this);
            return false;
        }
        return true;
    }

    /**
     * Runs asynchronously behind the progress dialog. Any exception while reading the body, such
     * as a null responseCode, is caught and only logged, leaving the screen unchanged. A transport
     * failure only hides the dialog and logs the message.
     */
    private void ForgotPasswordApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().ForGetPassword(params).enqueue(new Callback<ForgetPasswordResponseParser>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponseParser> call, Response<ForgetPasswordResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    if (response.body() != null) {

                        //Check response
                        if (response.body().responseCode.equals("200")) {
                            // The new OTP replaces the displayed one. checkResend is cleared
                            // before the new timer starts, so submitting works again straight
                            // away.
                            binding.tvOtp.setText(response.body().otp);
                            checkResend = 0;
                            if (countDownTimer != null) {
                                countDownTimer.cancel();
                            }
                            // Same 60-second window as the one started in onCreate. Its onFinish
                            // sets checkResend to 1 again when it runs out.
                            countDownTimer = new CountDownTimer(60000, 1000) {

                                public void onTick(long millisUntilFinished) {
                                    binding.timer.setText("Seconds remaining: " + millisUntilFinished / 1000);
                                }

                                public void onFinish() {
                                    binding.timer.setText("Resend otp!");
                                    checkResend = 1;
                                }

                            }.start();
                        } else if (response.body().responseCode.equals("401")) {
                            // A "401" code goes through showLogoutAlert instead of the plain alert
                            // used for other codes.
                            CommonMethod.showLogoutAlert(response.body().responseMessage, ChangePasswordActivity.this);
                        } else {
                            //Get error message from server
                            CommonMethod.showAlert(response.body().responseMessage.trim(), ChangePasswordActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), ChangePasswordActivity.this);
                    }
                } catch (Exception e) {
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ForgetPasswordResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * On "200" the screen opens LoginActivity and finishes, so Back does not return to it. Other
     * codes, a null body or a transport failure leave the user here with an alert.
     */
    private void ChangePasswordApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getChangePassword(params).enqueue(new Callback<ChangePasswordResponseParser>() {
            @Override
            public void onResponse(Call<ChangePasswordResponseParser> call, Response<ChangePasswordResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    if (response.body() != null) {

                        //Check response
                        if (response.body().responseCode.equals("200")) {
                            startActivity(new Intent(ChangePasswordActivity.this, LoginActivity.class));
                            finish();
                        } else if (response.body().responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(response.body().responseMessage, ChangePasswordActivity.this);
                        } else {
                            //Get error message from server
                            CommonMethod.showAlert(response.body().responseMessage.trim(), ChangePasswordActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), ChangePasswordActivity.this);
                    }
                } catch (Exception e) {
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<ChangePasswordResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
                CommonMethod.showAlert(getString(R.string.networkError_Message), ChangePasswordActivity.this);
            }
        });
    }

    /**
     * Parameters for the resend request: the mobile from the intent and the fixed user type
     * "user". They are printed through CommonMethod.printValue before being returned.
     */
    HashMap<String, String> getParams2() {
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("user_type", "user");
        CommonMethod.printValue("Param", params.toString());
        return params;
    }

    /**
     * Typefaces are created from assets each time this runs. Only the Cedora regular and bold
     * faces are applied to views.
     */
    private void setCustomFont() {
        Typeface typefaceRegular = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface typefaceBold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface typefaceSemiBold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface typefaceMedium = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");

        Typeface RegularFont = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");
        Typeface BoldFont = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        binding.tvModel.setTypeface(RegularFont);
        binding.forgettext.setTypeface(BoldFont);
        binding.passtext.setTypeface(BoldFont);
        binding.tvConfirmPassword.setTypeface(RegularFont);
        binding.etChangePassword.setTypeface(RegularFont);
        binding.etnewPassword.setTypeface(RegularFont);
        binding.tvOTP.setTypeface(BoldFont);
        binding.one.setTypeface(BoldFont);
        binding.three.setTypeface(BoldFont);
        binding.four.setTypeface(BoldFont);
        binding.two.setTypeface(BoldFont);
        binding.resendtext.setTypeface(BoldFont);
        binding.tvLogin.setTypeface(BoldFont);
    }

    /**
     * Builds a fresh indicator view on every call and spins it one full turn per 5 000 ms around
     * its own centre, repeating forever.
     */
    void customProgressDialog() {
        LayoutInflater mInflater = (LayoutInflater)
                getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        @SuppressLint("InflateParams") View mCustomView = mInflater.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = mCustomView.findViewById(R.id.indicatorView);
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setDuration(5000);
        anim.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(anim);
        // setCancelable(false) runs after setCanceledOnTouchOutside(true), so neither Back nor an
        // outside touch closes the dialog. Only hideCustomProgressDialog does.
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        dialog_progress.setContentView(mCustomView);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    /**
     * hide keeps the dialog object alive so the next customProgressDialog call can reuse it with
     * new content.
     */
    void hideCustomProgressDialog() {
        dialog_progress.hide();
    }


}

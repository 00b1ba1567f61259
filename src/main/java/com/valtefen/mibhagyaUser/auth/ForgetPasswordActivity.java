/*
 * Lets a user ask for a password reset by mobile number and, on success, moves them to the
 * change-password screen. A click first checks connectivity, then checks that the field is not
 * empty, and then sends the trimmed number with a fixed user type to the reset endpoint through an
 * asynchronous Retrofit call. A single progress dialog is shown before the call and hidden at the
 * start of both callbacks. A "200" response code opens the change-password screen with the typed
 * number and the server's OTP and closes this activity. A "401" code shows a logout alert, and any
 * other code shows the server's message.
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
import android.text.TextUtils;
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
import com.valtefen.mibhagyaUser.databinding.ActivityForgetPasswordBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.ForgetPasswordResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordActivity extends AppCompatActivity {

    /**
     * Set in onCreate before the font setup and the listeners read it, so every other method
     * assumes it is non-null.
     */
    private ActivityForgetPasswordBinding binding;

    /**
     * Created once in onCreate and reused for every request; customProgressDialog replaces its
     * content each time it is shown.
     */
    Dialog dialog_progress;
    ImageView image_progress;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run first, because setCustomFont and every listener below reach views through the
        // binding.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_forget_password);

        // Created before any listener is attached, so a click can never reach customProgressDialog
        // with a null dialog.
        dialog_progress = new Dialog(this);

        setCustomFont();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When offline, validation is skipped and only the network-error alert is shown.
                if (CommonMethod.isOnline(ForgetPasswordActivity.this))
                {
                    if (checkValidation()) {
                        HashMap<String, String> params = new HashMap<>();
                        // The value is trimmed here, but checkValidation tests the untrimmed text,
                        // so input made only of spaces passes validation and is sent as an empty
                        // string.
                        params.put("mobile", binding.etMobile.getText().toString().trim());
                        params.put("user_type", "user");
                        CommonMethod.printValue("Param", params.toString());
                        ForgotPasswordApiCalling(params);
                    }
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), ForgetPasswordActivity.this);
                }

            }
        });

        binding.etMobile.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    // Focus turns the field's underline view to the highlight colour, and losing
                    // focus sets it back to black.
                    binding.view.setBackgroundColor(Color.parseColor("#DE8831"));
                } else {
                    binding.view.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
    }

    /**
     * Checks only that the field is non-empty; there is no length or format rule here.
     */
    private boolean checkValidation() {

        if (TextUtils.isEmpty(binding.etMobile.getText().toString())) {
            CommonMethod.showAlert("Please enter mobile number.", ForgetPasswordActivity.this);
            return false;
        }
        return true;
    }

    /**
     * The dialog is shown before enqueue so it covers the whole request; Retrofit on Android
     * delivers both callbacks on the main thread, so they can touch views directly.
     */
    private void ForgotPasswordApiCalling(HashMap<String, String> params) {

        customProgressDialog();
        RestManager.getInstance().ForGetPassword(params).enqueue(new Callback<ForgetPasswordResponseParser>() {
            @Override
            public void onResponse(Call<ForgetPasswordResponseParser> call, Response<ForgetPasswordResponseParser> response) {
                // The dialog is hidden before any branch, so every outcome, including an exception
                // below, leaves it closed.
                hideCustomProgressDialog();
                try {
                    if (response.body() != null) {
                        // The code is compared as a string; a null responseCode throws, is caught
                        // below, and is only logged, with no alert.
                        if (response.body().responseCode.equals("200"))
                        {
                            // The number is passed as typed, not trimmed, together with the OTP
                            // from the response body.
                            startActivity(new Intent(ForgetPasswordActivity.this, ChangePasswordActivity.class)
                                    .putExtra("MOBILE", binding.etMobile.getText().toString())
                                    .putExtra("OTP", response.body().otp));
                            // Finishing here means going back from the change-password screen does
                            // not return to this form.
                            finish();
                        }
                        else if(response.body().responseCode.equals("401"))
                        {
                            CommonMethod.showLogoutAlert(response.body().responseMessage, ForgetPasswordActivity.this);
                        }

                        else {
                            CommonMethod.showAlert(response.body().responseMessage.trim(), ForgetPasswordActivity.this);
                        }
                    } else {
                        // Retrofit gives a null body for non-2xx HTTP statuses, and that case is
                        // reported as a network error.
                        CommonMethod.showAlert(getString(R.string.networkError_Message), ForgetPasswordActivity.this);
                    }
                } catch (Exception e) {
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }

            }

            @Override
            public void onFailure(Call<ForgetPasswordResponseParser> call, Throwable t) {
                // A transport failure only hides the dialog and logs; the user sees no message.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Only the two Cedora faces are applied: regular to the input and its label, and bold to the
     * headings and the button.
     */
    private void setCustomFont() {
        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface cedora_regular = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");
        Typeface cedora_bold = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");

        binding.etMobile.setTypeface(cedora_regular);
        binding.tvModel.setTypeface(cedora_regular);
        binding.forgettext.setTypeface(cedora_bold);
        binding.passtext.setTypeface(cedora_bold);
        binding.desText.setTypeface(cedora_bold);
        binding.tvLogin.setTypeface(cedora_bold);
    }

    void customProgressDialog(){
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout
                .custom_profress_dialog, null, false);

        image_progress = dialogView.findViewById(R.id.indicatorView);

        // Pivots at the view's centre (0.5 of its width and height) and turns 360 degrees every
        // 5000 ms at a constant speed, repeating until the dialog is hidden.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation
                .RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotateAnimation);

        // setCanceledOnTouchOutside(true) also turns cancelable on, so setCancelable(false) must
        // come after it; in this order neither back nor an outside touch can close the dialog.
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each call inflates a new spinner view and replaces the previous content of the shared
        // dialog.
        dialog_progress.setContentView(dialogView);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog(){
        // hide keeps the Dialog object so the next request can show it again.
        dialog_progress.hide();
    }

}

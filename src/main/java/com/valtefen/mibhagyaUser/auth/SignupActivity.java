/*
 * Registers a user through two routes that end at the same signup endpoint: the form and Google
 * Sign-In. The form's fields are validated in a fixed order and then sent trimmed. The Google
 * route fills a params map from the signed-in account's name and email, with empty mobile,
 * password and referral code. SignUpApiCalling shows a shared progress dialog and posts the map
 * through Retrofit. On a "200" code it opens the OTP screen with the typed phone number, the OTP
 * and a "signup" origin tag; if no OTP is returned it opens the slider screen instead. Other codes
 * show the server's message. The terms and privacy labels open web pages, trying a specific
 * browser activity first and falling back to any app that can view the URL.
 */
package com.valtefen.mibhagyaUser.auth;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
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
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.SliderActivity;
import com.valtefen.mibhagyaUser.databinding.ActivitySignupBinding;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.SignUpResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignupActivity extends AppCompatActivity{

    ActivitySignupBinding binding;
    Dialog dialog_progress;
    ImageView image_progress;

    /**
     * Used only by the Google route; the form route builds its own local map with the same name.
     * Keys are overwritten on each Google attempt, so no values carry over.
     */
    HashMap<String, String> params = new HashMap<>();

    /**
     * The request code for the Google sign-in activity; onActivityResult matches on this value.
     */
    private static int RC_SIGN_IN = 100;
    GoogleSignInClient mGoogleSignInClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before setTypeFace and googlelogin, because both read views
        // from it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_signup);
        setTypeFace();

        dialog_progress = new Dialog(this);

        // googlelogin finds the sign-in button by id in the layout that was just set, so it must
        // follow setContentView.
        googlelogin();

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.tvTerms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink("https://app.example/terms-condition");
            }
        });
        binding.tvPrivacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openLink("https://app.example/privacy-policy");
            }
        });

        // The bottom row closes this screen and returns to whichever activity started it.
        binding.llBottom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If this first connectivity check fails, the click does nothing. The alert below
                // shows only when the inner check fails after this one has passed.
                if (CommonMethod.isOnline(SignupActivity.this)) {

                    if (CommonMethod.isOnline(SignupActivity.this)) {
                        if (Checkvalidation()) {
                            // This local map hides the field of the same name, so form signups
                            // never touch the map used by the Google route.
                            HashMap<String, String> params = new HashMap<>();
                            params.put("first_name", binding.etName.getText().toString().trim());
                            params.put("last_name", binding.etLastName.getText().toString().trim());
                            params.put("mobile", binding.etPhoneNumber.getText().toString().trim());
                            params.put("email", binding.etEmail.getText().toString().trim());
                            params.put("password", binding.etPassword.getText().toString().trim());
                            params.put("user_type", "user");
                            // The key is spelled "referalCode" in both routes; keep the two in
                            // step if it changes.
                            params.put("referalCode", binding.etReferralCode.getText().toString().trim());
                            CommonMethod.printValue("SignUpParam", params.toString());
                            SignUpApiCalling(params);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), SignupActivity.this);
                    }
                }

            }
        });

        // Each input has its own underline view (view, viewLast, view2 to view5), and only that
        // view is recoloured when its field gains or loses focus.
        binding.etName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.view.setBackgroundColor(Color.parseColor("#DE8831"));
                } else {
                    binding.view.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
        binding.etLastName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.viewLast.setBackgroundColor(Color.parseColor("#DE8831"));
                } else {
                    binding.viewLast.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
        binding.etPhoneNumber.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.view2.setBackgroundColor(Color.parseColor("#DE8831"));
                } else {
                    binding.view2.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
        binding.etEmail.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.view3.setBackgroundColor(Color.parseColor("#DE8831"));
                } else {
                    binding.view3.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
        binding.etPassword.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.view4.setBackgroundColor(Color.parseColor("#DE8831"));
                } else {
                    binding.view4.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
        binding.etReferralCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean hasfocus) {
                if(hasfocus){
                    binding.view5.setBackgroundColor(Color.parseColor("#DE8831"));
                } else {
                    binding.view5.setBackgroundColor(Color.parseColor("#000000"));
                }
            }
        });
    }

    /**
     * Asks for the email address on top of the default sign-in scope. The account returned by
     * getLastSignedInAccount here is discarded.
     */
    public void googlelogin(){
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .build();
        // Build a GoogleSignInClient with the options specified by gso.
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso);
        GoogleSignIn.getLastSignedInAccount(this);

        // The button is looked up by id rather than through the binding; if the layout lacks that
        // id, setSize throws.
        SignInButton signInButton = findViewById(R.id.google_sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);
        signInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signIn();
            }
        });
    }

    private void signIn() {
        Intent signInIntent = mGoogleSignInClient.getSignInIntent();
        // The result comes back in onActivityResult with RC_SIGN_IN as the request code.
        startActivityForResult(signInIntent, RC_SIGN_IN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code is passed only to super.
        if (requestCode == RC_SIGN_IN) {
            Task<GoogleSignInAccount> task = GoogleSignIn.getSignedInAccountFromIntent(data);
            handleSignInResult(task);
        }
    }

    private void handleSignInResult(Task<GoogleSignInAccount> completedTask) {
        try {
            // getResult throws ApiException when sign-in fails or is cancelled; that case is only
            // logged below. Its return value is not kept, and the account is read again from the
            // cached last sign-in.
            completedTask.getResult(ApiException.class);

            GoogleSignInAccount acct = GoogleSignIn.getLastSignedInAccount(this);
            if (acct != null) {
                String personName = acct.getDisplayName();
                acct.getGivenName();
                String personFamilyName = acct.getFamilyName();
                String personEmail = acct.getEmail();
                acct.getId();
                acct.getPhotoUrl();

                // Mobile, password and referral code are sent empty. first_name gets the full
                // display name and last_name the family name, so the family name can appear in
                // both.
                params.put("mobile", "");
                params.put("password", "");
                params.put("user_type", "user");
                params.put("referalCode", "");
                params.put("first_name", personName);
                params.put("last_name", personFamilyName);
                params.put("email", personEmail);

                // If this signup returns an OTP, the OTP screen receives whatever is in the form's
                // phone field, which may be empty, because the Google route has no phone number.
                SignUpApiCalling(params);

                // The toast appears as soon as the request is queued, before the server replies,
                // so it reports only the Google step.
                Toast.makeText(getApplicationContext(), "Sign In with Google successfully", Toast.LENGTH_SHORT).show();
            }
        } catch (ApiException e) {
            Log.d("message", e.toString());
        }
    }


    /**
     * First tries an explicit launcher component with the URL as data. If that activity is absent,
     * ActivityNotFoundException leads to a plain ACTION_VIEW intent, which the system resolves to
     * any app that can view the URL.
     */
    private void openLink(String url) {
        try {
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.setComponent(ComponentName.unflattenFromString("com.android.chrome/com.android.chrome" + ".Main"));
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setData(Uri.parse(url));
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            // Chrome browser presumably not installed so allow user to choose instead
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);
        }
    }

    /**
     * The dialog is shown before enqueue; both callbacks hide it first, on the main thread.
     */
    private void SignUpApiCalling(HashMap<String, String> params) {

        customProgressDialog();
        RestManager.getInstance().SignUp(params).enqueue(new Callback<SignUpResponseParser>() {
            @Override
            public void onResponse(Call<SignUpResponseParser> call, Response<SignUpResponseParser> response) {
                hideCustomProgressDialog();
                // A null body, which Retrofit gives for non-2xx HTTP statuses, ends here with no
                // alert and no navigation.
                if (response.body() != null) {
                    try {
                        if (response.body() != null) {
                            // The code is compared as a string; a null code, or a null message on
                            // the error branch, throws and is only logged by the catch below.
                            if (response.body().responseCode.equals("200"))
                            {

                                // The presence of an OTP decides the next screen: the OTP screen
                                // when there is one, the slider screen when there is none.
                                if (response.body().otp != null)
                                {
                                    Log.d("AAAAAA", "HHHHHHHH");
                                    Intent intent = new Intent(SignupActivity.this, OtpScreenActivity.class);
                                    // The phone number is passed as typed, not trimmed, even
                                    // though the request sent the trimmed value.
                                    intent.putExtra("MOBILE_NUMBER", binding.etPhoneNumber.getText().toString());
                                    intent. putExtra("OTP",response.body().otp);
                                    // Tags the origin as "signup" for the OTP screen.
                                    intent. putExtra("from","signup");
                                    startActivity(intent);
                                    // Only the OTP branch finishes this activity; after the slider
                                    // branch, this screen stays on the back stack.
                                    finish();
                                }
                                else
                                {
                                    startActivity(new Intent(SignupActivity.this, SliderActivity.class));
                                }

                            }  else {
                                CommonMethod.showAlert(response.body().responseMessage.trim(), SignupActivity.this);
                            }
                        } else {
                            CommonMethod.showAlert(getString(R.string.networkError_Message), SignupActivity.this);
                        }
                    } catch (Exception e) {
                        Log.d("singnupExp", String.valueOf(e.getMessage()));
                    }

                }
            }

            @Override
            public void onFailure(Call<SignUpResponseParser> call, Throwable t) {
                // A transport failure only hides the dialog and logs; the user sees no message.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Caveat is used for the benefit text, Poppins SemiBold for the submit button, and the Cedora
     * faces for the labels, fields and links.
     */
    private void setTypeFace() {
        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface semibold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface cedora_regular = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");
        Typeface cedora_bold = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        Typeface caveat = Typeface.createFromAsset(getAssets(), "fonts/caveat-regular.ttf");


        binding.benefittext.setTypeface(caveat);
        binding.tvLogin.setTypeface(semibold);
        binding.tvSignIn.setTypeface(cedora_bold);

        binding.tvName.setTypeface(cedora_regular);
        binding.tvLastName.setTypeface(cedora_regular);
        binding.etName.setTypeface(cedora_regular);
        binding.etLastName.setTypeface(cedora_regular);

        binding.tvPhoneNumber.setTypeface(cedora_regular);
        binding.etPhoneNumber.setTypeface(cedora_regular);

        binding.tvEmail.setTypeface(cedora_regular);
        binding.etEmail.setTypeface(cedora_regular);
        binding.tvReferralCode.setTypeface(cedora_regular);
        binding.etReferralCode.setTypeface(cedora_regular);

        binding.tvPassword.setTypeface(cedora_regular);
        binding.etPassword.setTypeface(cedora_regular);

        binding.tvBySigning.setTypeface(cedora_regular);
        binding.tvTerms.setTypeface(cedora_bold);
        binding.tvAnd.setTypeface(cedora_regular);
        binding.tvPrivacy.setTypeface(cedora_bold);
        binding.tvDoNot.setTypeface(cedora_bold);
    }

    /**
     * Checks first name, last name, phone present, phone length, email present, email format,
     * password, then the terms switch; the first check that fails shows its alert and stops the
     * rest. For example, "12345" has length 5, which is less than 10, so it gets the valid-number
     * alert. The length counts untrimmed characters, so spaces count toward the 10.
     */
    private boolean Checkvalidation() {
        if (TextUtils.isEmpty(binding.etName.getText()))
        {
            CommonMethod.showAlert("Please enter first name", SignupActivity.this);
            return false;
        }
        else if (TextUtils.isEmpty(binding.etLastName.getText()))
        {
            CommonMethod.showAlert("Please enter last name", SignupActivity.this);
            return false;
        }
        else if (TextUtils.isEmpty(binding.etPhoneNumber.getText())) {
            CommonMethod.showAlert("Please enter mobile number.", SignupActivity.this);
            return false;
        } else if (binding.etPhoneNumber.getText().length()<10) {
            CommonMethod.showAlert("Please enter valid mobile number.", SignupActivity.this);
            return false;
        } else if (TextUtils.isEmpty(binding.etEmail.getText())) {
            CommonMethod.showAlert("Please enter email id.", SignupActivity.this);
            return false;
        } else if (!CommonMethod.isEmailValid(binding.etEmail.getText().toString())) {
            CommonMethod.showAlert("Please enter valid email id.", SignupActivity.this);
            return false;
        }
        else if (TextUtils.isEmpty(binding.etPassword.getText().toString().trim())) {
            CommonMethod.showAlert("Please enter password.", SignupActivity.this);
            return false;
        }
        else if (!binding.switchButton.isChecked()) {
            CommonMethod.showAlert("Please accept T&C", SignupActivity.this);
            return false;
        }
        return true;
    }

    /**
     * Same spinner dialog as on the reset screen. setCancelable(false) runs after
     * setCanceledOnTouchOutside(true), which would otherwise make the dialog cancelable, so only
     * hideCustomProgressDialog closes it.
     */
    void customProgressDialog() {
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context
                .LAYOUT_INFLATER_SERVICE);

        @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout
                .custom_profress_dialog, null, false);

        image_progress = dialogView.findViewById(R.id.indicatorView);

        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation
                .RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        rotateAnimation.setDuration(5000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotateAnimation);

        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(dialogView);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {
        // hide keeps the Dialog instance so later requests can show it again.
        dialog_progress.hide();
    }


}

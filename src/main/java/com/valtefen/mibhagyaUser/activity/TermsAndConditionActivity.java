/*
 * Displays a terms page that is fetched from the server and rendered as HTML in a single text
 * view. onCreate finds the views and wires the back button. Then, only when the device is online,
 * it sends userId, hash_token and page_id to RestManager's privacy-policy endpoint through
 * TermConditionApiCalling. A spinner dialog built by customProgressDialog stays up from the
 * request until a callback arrives, and both callback paths hide it. The response code string then
 * decides whether the text is shown, a logout alert appears or a login alert appears.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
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
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.PrivacyPolicyResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TermsAndConditionActivity extends AppCompatActivity {

    private RecyclerView rvPrivacyPolicy;
    private TextView tvPrivacy, title;
    private PrivacyPolicyResponseParser privacyPolicyResponseParser;
    public ProgressDialog pDialog;
    private String mResponce;
    private ImageView ivBack;
    ImageView image_progress;
    Dialog dialog_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_condition);

        // Created once here, before any request, because customProgressDialog and
        // hideCustomProgressDialog both work on this one shared instance.
        dialog_progress = new Dialog(this);

        getIDS();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // When offline, no request is made and the spinner is never shown; only the network alert
        // appears.
        if (CommonMethod.isOnline(this)) {
            HashMap<String, String> param = new HashMap<>();
            param.put("userId", CommonMethod.getUserId(this));
            param.put("hash_token", CommonMethod.getToken(this));
            param.put("page_id", "2");

            System.out.println("Param" + param.keySet());

            TermConditionApiCalling(param);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Must run before the click listener in onCreate, since ivBack stays null until findViewById
     * fills it here; the bold asset font goes on both the body text and the title.
     */
    private void getIDS() {
        rvPrivacyPolicy = findViewById(R.id.rvPrivacyPolicy);
        tvPrivacy = findViewById(R.id.tvPrivacy);
        ivBack = findViewById(R.id.ivBack);
        title = findViewById(R.id.title);


        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface tfBold = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");

        tvPrivacy.setTypeface(tfBold);
        title.setTypeface(tfBold);


        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
    }

    /**
     * Shows the spinner and then enqueues the call asynchronously, so onCreate returns at once;
     * Retrofit later delivers onResponse or onFailure, and each of them hides the spinner first.
     */
    private void TermConditionApiCalling(HashMap<String, String> param) {
        customProgressDialog();
        RestManager.getInstance().getPrivacyPolicy(param).enqueue(new Callback<PrivacyPolicyResponseParser>() {
            @Override
            public void onResponse(Call<PrivacyPolicyResponseParser> call, Response<PrivacyPolicyResponseParser> response) {
                hideCustomProgressDialog();
                try {
                    // Retrofit gives a null body when it cannot produce a parsed one, for example
                    // on a non-2xx HTTP status; that case falls through to the network alert
                    // below.
                    privacyPolicyResponseParser = response.body();
                    if (privacyPolicyResponseParser != null) {
                        // responseCode is compared as a string: "200" shows the text, "401" shows
                        // the logout alert with the server's message, and any other value shows
                        // the login alert.
                        if (privacyPolicyResponseParser.responseCode.equals("200")) {
                            // Html.fromHtml with a mode flag exists only from API 24 (N), so older
                            // devices use the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvPrivacy.setText(Html.fromHtml(privacyPolicyResponseParser.page_data.description, Html.FROM_HTML_MODE_LEGACY));
                            }else{
                                tvPrivacy.setText(Html.fromHtml(privacyPolicyResponseParser.page_data.description));
                            }
                        } else if (privacyPolicyResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(privacyPolicyResponseParser.responseMessage, TermsAndConditionActivity.this);
                        }else {
                            CommonMethod.showAlertOfLogin(TermsAndConditionActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), TermsAndConditionActivity.this);
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a "200" reply without
                    // page_data, is only logged and leaves the text view empty.
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<PrivacyPolicyResponseParser> call, Throwable t) {
                // On a transport failure the spinner is hidden and the error is logged; the user
                // sees no message.
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });
    }


    /**
     * On every call this inflates a fresh view into the shared dialog and spins its indicator one
     * full turn around its centre every 5000 ms, linearly and without end. The transparent window
     * background leaves only the spinner visible.
     */
    void customProgressDialog() {
        LayoutInflater inflater = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View dialogView = inflater.inflate(
                R.layout.custom_profress_dialog, null, false);
        image_progress = dialogView.findViewById(R.id.indicatorView);
        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(5000); //Use this to set duration
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE); //Repeat animation indefinitely
        image_progress.startAnimation(rotate);
        dialog_progress.setCanceledOnTouchOutside(true);
        // Runs after setCanceledOnTouchOutside(true), so the back key cannot dismiss the spinner
        // while the request is running.
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(dialogView);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog_progress.show();
    }


    void hideCustomProgressDialog() {
        // hide() rather than dismiss() keeps dialog_progress usable, so a later
        // customProgressDialog call can show it again.
        dialog_progress.hide();
    }

}

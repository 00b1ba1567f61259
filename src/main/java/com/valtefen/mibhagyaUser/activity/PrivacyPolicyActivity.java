/*
 * Fetches one content page from the server and shows its HTML description as formatted text in a
 * single text view, with a back arrow and the back key both closing the screen. onCreate looks up
 * the views, then, only when the device is online, sends the user id, session token and page id to
 * RestManager. The asynchronous callback hides the shared spinner dialog and routes on the
 * response code: "200" fills the text, "401" raises the logout alert, and any other code raises
 * the login alert.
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
import android.view.ViewGroup;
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

public class PrivacyPolicyActivity extends AppCompatActivity {

    private RecyclerView rvPrivacyPolicy;
    private TextView tvPrivacy, title;
    private ImageView ivBack;
    /**
     * Created once in onCreate and reused by every show and hide; customProgressDialog
     * dereferences it, so it must exist before any API call is made.
     */
    Dialog dialog_progress;
    ImageView image_progress;
    private PrivacyPolicyResponseParser privacyPolicyResponseParser;
    public ProgressDialog pDialog;
    private String mResponce;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        dialog_progress = new Dialog(PrivacyPolicyActivity.this);
        // Must run before the request and the back listener below, because both use views that
        // getIDS looks up.
        getIDS();

        // When offline no request is sent at all, so the privacy text stays empty and only the
        // network alert appears.
        if (CommonMethod.isOnline(PrivacyPolicyActivity.this)) {
            HashMap<String, String> STUDYMEMBERparam = new HashMap<>();
            STUDYMEMBERparam.put("userId", CommonMethod.getUserId(PrivacyPolicyActivity.this));
            STUDYMEMBERparam.put("hash_token", CommonMethod.getToken(this));
            STUDYMEMBERparam.put("page_id", "3");
            PrivacyPolicyApiCalling(STUDYMEMBERparam);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), PrivacyPolicyActivity.this);
        }

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void getIDS() {
        rvPrivacyPolicy = findViewById(R.id.rvPrivacyPolicy);
        tvPrivacy = findViewById(R.id.tvPrivacy);
        ivBack = findViewById(R.id.ivBack);
        title = findViewById(R.id.title);

        Typeface typeface = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface typeface2 = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        Typeface typeface3 = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");

        tvPrivacy.setTypeface(typeface2);
        title.setTypeface(typeface2);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
    }

    /**
     * Shows the spinner, then enqueues the call; Retrofit runs it off the main thread and delivers
     * onResponse or onFailure on the main thread, where touching the views is allowed.
     */
    private void PrivacyPolicyApiCalling(final HashMap<String, String> privacyPolicyParam) {
        customProgressDialog();
        RestManager.getInstance().getPrivacyPolicy(privacyPolicyParam).enqueue(new Callback<PrivacyPolicyResponseParser>() {
            @Override
            public void onResponse(Call<PrivacyPolicyResponseParser> call, Response<PrivacyPolicyResponseParser> response) {

                // Hidden before any branch so that the spinner closes whatever the response turns
                // out to be.
                hideCustomProgressDialog();

                try {
                    privacyPolicyResponseParser = response.body();
                    // Retrofit gives a null body for an empty or non-2xx reply; that case is
                    // reported as a network error.
                    if (privacyPolicyResponseParser != null) {
                        if (privacyPolicyResponseParser.responseCode.equals("200")) {
                            // From API 24 the two-argument fromHtml with legacy mode is used;
                            // older devices only have the one-argument form.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                tvPrivacy.setText(Html.fromHtml(privacyPolicyResponseParser.page_data.description, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                tvPrivacy.setText(Html.fromHtml(privacyPolicyResponseParser.page_data.description));
                            }
                        } else if (privacyPolicyResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(privacyPolicyResponseParser.responseMessage, PrivacyPolicyActivity.this);
                        } else {
                            // Any code other than "200" or "401", for example "500", shows the
                            // login alert and not the server's message.
                            CommonMethod.showAlertOfLogin(PrivacyPolicyActivity.this);
                        }
                    } else {
                        CommonMethod.showAlert(getString(R.string.networkError_Message), PrivacyPolicyActivity.this);
                    }
                } catch (Exception e) {
                    // Any exception while reading the body, such as a missing page_data, is only
                    // logged and leaves the text empty.
                    Log.d("singnupExp", String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<PrivacyPolicyResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                Log.d("failureHoro", String.valueOf(t.getMessage()));
            }
        });

    }

    /**
     * Each call inflates a fresh spinner layout and installs it as the content of the one shared
     * dialog, then shows it.
     */
    void customProgressDialog() {
        LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_profress_dialog, null, false);

        image_progress = layout.findViewById(R.id.indicatorView);

        // Pivot at the image centre; 360 degrees over 5000 ms with a linear interpolator and
        // infinite repeat gives one steady turn every five seconds.
        RotateAnimation anim = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setDuration(5000);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(anim);

        dialog_progress.setCanceledOnTouchOutside(true);
        // Called after setCanceledOnTouchOutside, so the dialog is left closable by neither the
        // back key nor an outside touch; only hideCustomProgressDialog closes it.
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
        // hide keeps the dialog object alive so the next customProgressDialog call can show it
        // again.
        dialog_progress.hide();
    }

}

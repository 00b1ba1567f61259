/*
 * Loads one content page from the server through RestManager.getPrivacyPolicy and shows its HTML
 * description in tvPrivacy. onCreate binds views through getIDS. When CommonMethod.isOnline
 * reports a connection, it builds the request map and calls AboutApiCalling; when it does not, it
 * shows the network alert and sends nothing. AboutApiCalling shows a spinning dialog, which either
 * Retrofit callback hides, and then branches on the response code. dialog_progress is created once
 * in onCreate and reused by every show and hide, so customProgressDialog must not run before
 * onCreate has set it.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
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

public class AboutMibhagyaActivity extends AppCompatActivity {

    private ImageView ivBack;
    private RecyclerView rvPrivacyPolicy;
    private TextView tvPrivacy,title;
    public ProgressDialog pDialog;
    private String mResponce;
    /**
     * Holds the body of the latest response and is overwritten by each one.
     */
    private PrivacyPolicyResponseParser privacyPolicyResponseParser;
    Dialog dialog_progress;
    ImageView image_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_mibhagya);

        // Created before the request below, because AboutApiCalling shows this dialog at once.
        dialog_progress = new Dialog(this);

        getIDS();

        if(CommonMethod.isOnline(this)){
            HashMap<String, String> mParam = new HashMap<>();
            mParam.put("userId", CommonMethod.getUserId(this));
            mParam.put("hash_token",CommonMethod.getToken(this));
            mParam.put("page_id","4");
            // Session token is kept out of the output
            HashMap<String, String> logParams = new HashMap<>(mParam);
            logParams.remove("hash_token");
            System.out.println("Param"+logParams);
            AboutApiCalling(mParam);
        }else{
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }

        // The listener can be attached after the request is enqueued because getIDS has already
        // filled ivBack.
        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Closes the activity directly instead of going through the default back handling.
        finish();
    }

    /**
     * Looks up the views and sets the heading font on title. It must run before onCreate attaches
     * the click listener, which uses ivBack.
     */
    private void getIDS() {
        rvPrivacyPolicy = findViewById(R.id.rvPrivacyPolicy);
        tvPrivacy =findViewById(R.id.tvPrivacy);
        ivBack =findViewById(R.id.ivBack);
        title =findViewById(R.id.title);

        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");

        Typeface themeTypeFaceHeading = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf"); // Font

        title.setTypeface(themeTypeFaceHeading);

        pDialog = new ProgressDialog(this);
        pDialog.setMessage("Loading...");
        pDialog.setProgressStyle(android.R.style.Widget_ProgressBar_Small);
        pDialog.setCancelable(false);
    }

    /**
     * Shows the spinner and then enqueues the call. Retrofit delivers the result on the main
     * thread, so both callbacks can touch views. Each callback hides the spinner first, so it is
     * hidden whatever the outcome.
     */
    private void AboutApiCalling(HashMap<String, String> mParam) {
        customProgressDialog();
        RestManager.getInstance().getPrivacyPolicy(mParam).enqueue(new Callback<PrivacyPolicyResponseParser>() {
            @Override
            public void onResponse(Call<PrivacyPolicyResponseParser> call, Response<PrivacyPolicyResponseParser> response) {
                hideCustomProgressDialog();
                try{
                    privacyPolicyResponseParser = response.body();

                    if (privacyPolicyResponseParser != null){
                        // Only "200" fills the text. "401" shows the server message in a logout
                        // alert, and any other code shows the trimmed message in a plain alert. A
                        // null responseCode or responseMessage throws and ends in the catch below.
                        if (privacyPolicyResponseParser.responseCode.equals("200")){
                            // From API 24 the description field is rendered with legacy HTML mode;
                            // older devices render the same description field with the default
                            // mode.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
                                tvPrivacy.setText(Html.fromHtml(privacyPolicyResponseParser.page_data.description, Html.FROM_HTML_MODE_LEGACY));
                            } else {
                                tvPrivacy.setText(Html.fromHtml(privacyPolicyResponseParser.page_data.description));
                            }

                        }else if (privacyPolicyResponseParser.responseCode.equals("401")){
                            CommonMethod.showLogoutAlert(privacyPolicyResponseParser.responseMessage, AboutMibhagyaActivity.this);
                        }else {

                            CommonMethod.showAlert((privacyPolicyResponseParser.responseMessage.trim()), AboutMibhagyaActivity.this);
                        }
                    } else {
                        // A null body, which Retrofit gives for example for a non-2xx HTTP status,
                        // is reported as a network error.
                        CommonMethod.showAlert(getString(R.string.networkError_Message), AboutMibhagyaActivity.this);
                    }
                }catch (Exception e){
                    // Any exception while reading the body ends here; getMessage may be null,
                    // which Log.d does not accept, so it is passed through String.valueOf.
                    Log.d("singnupExp",String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<PrivacyPolicyResponseParser> call, Throwable t) {
                // A transport failure only hides the spinner and logs the cause; no alert is shown
                // and tvPrivacy is left unchanged.
                hideCustomProgressDialog();
                Log.d("failureHoro",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Inflates a fresh layout on each call and spins its indicator image about its centre, one
     * full turn every 5000 ms, without end. It shows the layout in dialog_progress on a
     * transparent window background, so only the layout itself is drawn.
     */
    void customProgressDialog() {

        LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View layout = inflater.inflate(R.layout.custom_profress_dialog,null,false);
        image_progress = layout.findViewById(R.id.indicatorView);

        RotateAnimation rotate = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);

        rotate.setDuration(5000);
        rotate.setInterpolator(new LinearInterpolator());
        rotate.setRepeatCount(Animation.INFINITE);
        image_progress.startAnimation(rotate);
        // The order matters: in Dialog, setCanceledOnTouchOutside(true) also turns cancelable on,
        // and the setCancelable(false) after it turns it off again, so the back key does not close
        // the spinner.
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(layout);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    /**
     * hide keeps the dialog attached to the activity, so the next customProgressDialog call reuses
     * the same Dialog object.
     */
    void hideCustomProgressDialog()
    {
        dialog_progress.hide();
    }
}

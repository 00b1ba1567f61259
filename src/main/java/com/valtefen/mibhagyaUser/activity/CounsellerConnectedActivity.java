/*
 * Sets up a screen titled "Counsellors Connected" and, if the device is online, posts the user id
 * and hash token to the call-history endpoint. The parsed reply goes to CounsellerConnectedAdapter
 * for the list. The request runs through Retrofit's enqueue, and a spinning progress dialog shows
 * from the request until either callback. The reply's responseCode decides between filling the
 * list, CommonMethod's bottom sheet, the logout alert or a plain alert. Offline, no request is
 * sent and only an alert appears.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.adapters.CounsellerConnectedAdapter;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.CallHistoryResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The counsellors the user has talked to, from the call history; a row opens the counsellor.
 */
public class CounsellerConnectedActivity extends AppCompatActivity {

    private TextView title;
    private ImageView ivBack;
    private RecyclerView rvConnectedExperts;
    private CallHistoryResponseParser callHistoryResponseParser;
    /**
     * One Dialog per activity, created in onCreate and reused by every show and hide, so it must
     * exist before ConnectedApiCalling runs.
     */
    Dialog dialog_progress;
    ImageView image_progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_counseller_connected);
        dialog_progress = new Dialog(this);

        rvConnectedExperts = findViewById(R.id.rvConnectedExperts);
        ivBack = findViewById(R.id.ivBack);
        title = findViewById(R.id.title);
        title.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf"));
        title.setText("Counsellors Connected");

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The layout manager is set now because the adapter only arrives with the asynchronous
        // reply, and a RecyclerView lays out no rows without one.
        rvConnectedExperts.setLayoutManager(new LinearLayoutManager(this));

        if (CommonMethod.isOnline(this)) {
            HashMap<String, String> params = new HashMap<>();
            // Both values are read through CommonMethod from this context and sent with every
            // request this screen makes.
            params.put("userId", CommonMethod.getUserId(this));
            params.put("hash_token", CommonMethod.getToken(this));
            ConnectedApiCalling(params);
        } else {
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }
    }

    private void ConnectedApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getCallHistory(params).enqueue(new Callback<CallHistoryResponseParser>() {
            @Override
            public void onResponse(Call<CallHistoryResponseParser> call, Response<CallHistoryResponseParser> response) {
                // The dialog is hidden before any branch, so it closes even when the parsing below
                // throws.
                hideCustomProgressDialog();
                // A null responseCode or responseMessage makes equals or trim throw; the catch
                // logs it and the list stays empty.
                try {
                    callHistoryResponseParser = response.body();
                    if (callHistoryResponseParser != null) {
                        if (callHistoryResponseParser.responseCode.equals("200")) {
                            rvConnectedExperts.setAdapter(new CounsellerConnectedAdapter(CounsellerConnectedActivity.this, callHistoryResponseParser));
                        } else if (callHistoryResponseParser.responseCode.equals("100")) {
                            // Code 100 opens the bottom sheet, 401 the logout alert, and any other
                            // code shows the server's message trimmed.
                            CommonMethod.showBottomSheetDialog(CounsellerConnectedActivity.this, CounsellerConnectedActivity.this);
                        } else if (callHistoryResponseParser.responseCode.equals("401")) {
                            CommonMethod.showLogoutAlert(callHistoryResponseParser.responseMessage.trim(), CounsellerConnectedActivity.this);
                        } else {
                            CommonMethod.showAlert(callHistoryResponseParser.responseMessage.trim(), CounsellerConnectedActivity.this);
                        }
                    } else {
                        // Retrofit leaves the body null for a non-2xx status or an empty body, so
                        // that case shows the network error.
                        CommonMethod.showAlert(getString(R.string.networkError_Message), CounsellerConnectedActivity.this);
                    }
                } catch (Exception e) {
                    Log.e("CounsellerConnected", "callHistory", e);
                }
            }

            @Override
            public void onFailure(Call<CallHistoryResponseParser> call, Throwable t) {
                hideCustomProgressDialog();
                // A transport failure is only logged once the dialog is hidden; the user sees no
                // alert.
                Log.e("CounsellerConnected", "callHistory", t);
            }
        });
    }

    /**
     * Each call inflates a fresh spinner view and sets it as the shared dialog's content,
     * replacing the view from the previous request.
     */
    void customProgressDialog() {
        LayoutInflater layoutinflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
        View view = layoutinflater.inflate(R.layout.custom_profress_dialog, null, false);
        image_progress = view.findViewById(R.id.indicatorView);
        // One full turn about the image centre every 5000 ms at constant speed, repeated without
        // end.
        RotateAnimation anim = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(Animation.INFINITE);
        anim.setDuration(5000);
        image_progress.startAnimation(anim);
        dialog_progress.setCanceledOnTouchOutside(true);
        // setCanceledOnTouchOutside(true) turns cancelable on by itself, so this later call turns
        // it off again: neither back nor an outside touch closes the dialog.
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(view);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    void hideCustomProgressDialog() {
        // hide() keeps the Dialog, so the next customProgressDialog call can show it again.
        dialog_progress.hide();
    }
}

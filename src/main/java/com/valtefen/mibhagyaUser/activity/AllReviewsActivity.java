/*
 * Shows the first page of a counsellor's reviews in rvReviews with a single request. onCreate runs
 * getData to bind views and read the COUNSELLOR_ID extra. When online, it sends page_no "1"
 * through AllReviewApiCalling; when offline, it shows the network alert. On a "200" response the
 * whole parser is handed to a new CounsellerReviewAdapter, and no later pages are requested.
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
import com.valtefen.mibhagyaUser.adapters.CounsellerReviewAdapter;
import com.valtefen.mibhagyaUser.manage_api.RestManager;
import com.valtefen.mibhagyaUser.responseparsers.AllReviewResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AllReviewsActivity extends AppCompatActivity{

    private String counsellorId;
    private RecyclerView rvReviews;
    AllReviewResponseParser allReviewResponseParser;
    Dialog dialog_progress;
    ImageView image_progress;

    private TextView title;
    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_reviews);

        dialog_progress = new Dialog(this);
        // Must run before the click listener below, since it sets ivBack.
        getData();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if(CommonMethod.isOnline(this)){

            HashMap<String, String> params = new HashMap<>();
            params.put("userId", CommonMethod.getUserId(this));
            params.put("hash_token", CommonMethod.getToken(this));
            params.put("counsellor_id", counsellorId);
            params.put("page_no","1");
            // Session token is kept out of the log
            HashMap<String, String> logParams = new HashMap<>(params);
            logParams.remove("hash_token");
            CommonMethod.printValue("Params", logParams.toString());

            AllReviewApiCalling(params);

        }else{
            CommonMethod.showAlert(getString(R.string.networkError_Message), this);
        }

        // Set after the request is enqueued. The callback runs on the main thread only after
        // onCreate returns, so the layout manager is in place before the adapter is attached.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvReviews.setLayoutManager(linearLayoutManager);
    }

    private void getData() {

        ivBack = findViewById(R.id.ivBack);
        title = findViewById(R.id.title);

        rvReviews = findViewById(R.id.rvReviews);

        // Null when the extra is absent; it is then sent as counsellor_id as it is.
        counsellorId = getIntent().getStringExtra("COUNSELLOR_ID");

        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");

        Typeface themeTypeFaceHeading = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf"); // Font

        title.setTypeface(themeTypeFaceHeading);
    }

    /**
     * Branches on responsecode. "200" builds the adapter from the full parser; "401" shows the
     * server message in a logout alert; any other code shows the trimmed message in a plain alert.
     * A null code or message throws into the catch, which only logs.
     */
    private void AllReviewApiCalling(HashMap<String, String> params) {
        customProgressDialog();
        RestManager.getInstance().getAllReviews(params).enqueue(new Callback<AllReviewResponseParser>() {
            @Override
            public void onResponse(Call<AllReviewResponseParser> call, Response<AllReviewResponseParser> response) {
                hideCustomProgressDialog();
                try{
                    allReviewResponseParser = response.body();

                    if (allReviewResponseParser != null){

                        if (allReviewResponseParser.responsecode.equals("200")){

                            CounsellerReviewAdapter counsellerReviewAdapter = new CounsellerReviewAdapter(AllReviewsActivity.this, allReviewResponseParser);
                            rvReviews.setAdapter(counsellerReviewAdapter);

                        }else if (allReviewResponseParser.responsecode.equals("401")){
                            CommonMethod.showLogoutAlert(allReviewResponseParser.responsemessage, AllReviewsActivity.this);
                        } else {
                            CommonMethod.showAlert((allReviewResponseParser.responsemessage.trim()), AllReviewsActivity.this);
                        }
                    } else {
                        // A null body, for example from a non-2xx HTTP status, is reported as a
                        // network error.
                        CommonMethod.showAlert(getString(R.string.networkError_Message), AllReviewsActivity.this);
                    }
                }catch (Exception e){
                    Log.d("singnupExp",String.valueOf(e.getMessage()));
                }
            }

            @Override
            public void onFailure(Call<AllReviewResponseParser> call, Throwable t) {
                // A failure only hides the spinner and logs the cause; rvReviews is left without
                // an adapter.
                hideCustomProgressDialog();
                Log.d("failureHoro",String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * Inflates a fresh spinner layout on every call. It turns the indicator image a full circle
     * about its centre every 5000 ms, repeating without end, and shows it on a transparent window
     * background.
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
        // Order matters: setCanceledOnTouchOutside(true) turns cancelable on in Dialog, and
        // setCancelable(false) afterwards turns it off, so the back key does not close the
        // spinner.
        dialog_progress.setCanceledOnTouchOutside(true);
        dialog_progress.setCancelable(false);
        dialog_progress.getWindow().setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
        dialog_progress.setContentView(layout);
        dialog_progress.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog_progress.show();
    }

    /**
     * hide leaves the dialog attached to the activity, so the next call to customProgressDialog
     * can show the same Dialog object again.
     */
    void hideCustomProgressDialog()
    {
        dialog_progress.hide();
    }
}

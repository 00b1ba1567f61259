/*
 * Shows a cookie that, when tapped while the device is online, asks the fortune service for a
 * prediction and opens FortuneCookies2 with the result text. The only request parameter is the
 * api_key field. Whether the reply has a body with a data block decides between opening the next
 * screen and showing the network-error alert. A tap while offline shows that same alert, and a
 * failed call is only logged, so the user sees nothing then.
 */
package com.valtefen.mibhagyaUser.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.manage_api.RestManager2;
import com.valtefen.mibhagyaUser.responseparsers.FortuneCookies.FortuneCookiesResponseParser;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A cookie to crack: tapping it fetches a fortune and opens FortuneCookies2 with it ("mcresult").
 */
public class FortuneCookies extends AppCompatActivity {
    ImageView mivback, mcookie;
    TextView mtitle, mtapcookie;

    /**
     * Sent as the api_key parameter of the fortune request.
     */
    String apikey = "YOUR_API_KEY";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fortune_cookies);
        getSupportActionBar().hide();
        mivback = findViewById(R.id.ivback);
        mcookie = findViewById(R.id.cookie);
        mtitle = findViewById(R.id.title);
        mtapcookie = findViewById(R.id.tapcookie);

        Typeface boldtHeadText = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        mtitle.setTypeface(boldtHeadText);
        mtapcookie.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf"));

        mivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The connectivity check comes first, so no request is queued while offline. Each tap that
        // passes it sends a fresh request.
        mcookie.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CommonMethod.isOnline(FortuneCookies.this)) {
                    getdata();
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), FortuneCookies.this);
                }
            }
        });
    }

    private void getdata() {
        HashMap<String, String> param = new HashMap<>();
        param.put("api_key", apikey);
        // Retrofit runs the call off the main thread and delivers the callbacks on the main thread
        // on Android, which lets onResponse start an activity and show dialogs.
        RestManager2.getInstance().getFortune(param).enqueue(new Callback<FortuneCookiesResponseParser>() {
            @Override
            public void onResponse(Call<FortuneCookiesResponseParser> call, Response<FortuneCookiesResponseParser> response) {
                // A reply without a body, as Retrofit gives for a non-2xx status, or without a
                // data block, gets the network-error alert. Only a full reply passes its
                // prediction text to the next screen under the key "mcresult".
                if (response.body() != null && response.body().getData() != null) {
                    Intent intent = new Intent(FortuneCookies.this, FortuneCookies2.class);
                    intent.putExtra("mcresult", response.body().getData().getPrediction().getResult());
                    startActivity(intent);
                } else {
                    CommonMethod.showAlert(getString(R.string.networkError_Message), FortuneCookies.this);
                }
            }

            @Override
            public void onFailure(Call<FortuneCookiesResponseParser> call, Throwable t) {
                // Transport failures such as a timeout reach here. They are logged with the
                // throwable and the screen stays as it was.
                Log.e("FortuneCookies", "get_fortune_cookie", t);
            }
        });
    }
}

/*
 * Shows twelve face-down cards. Tapping any one slides it down, requests a reading, and after a
 * delay opens OpenCard with that reading and closes this screen. The request (getdata) and the
 * delayed launch (callcardactivity) run independently and meet through two fields: mresponded
 * marks that a reply or failure has arrived, and mpendinglaunch holds a launch that fired too
 * early. Whichever side finishes last performs the launch, going through runpendinglaunch when the
 * reply is the late one. A Firebase Analytics event carrying the device id and a timestamp is
 * logged when the screen opens.
 */
package com.valtefen.mibhagyaUser.activity;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.manage_api.RestManager2;
import com.valtefen.mibhagyaUser.responseparsers.Tarot.TarotResponseParser;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TarotCardActivity extends AppCompatActivity {
    /**
     * The twelve card views share one tap behaviour. Which card is chosen makes no difference to
     * the request or to the data passed on.
     */
    ImageView cardview1,cardview2,cardview3,cardview4,cardview5,cardview6,cardview7,cardview8,cardview9,cardview10,cardview11,cardview12, mivback;
    /**
     * Reading fields filled from the reply in getdata and read when the launch builds its Intent.
     * They stay null if the reply had no data or the call failed.
     */
    String cname,mimage1, mlove, mfinance, mcareer, mcategory;
    TextView midofpick, mhinttext,mtitle, mselect, mreadings;
    LinearLayout mlayoutofvisible;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * Sent as api_key with every reading request.
     */
    String apikey="YOUR_API_KEY";
    /**
     * Set to true by either callback and never cleared here. A launch that finds it false parks
     * itself in mpendinglaunch instead of opening OpenCard.
     */
    boolean mresponded;
    /**
     * Holds at most one waiting launch. runpendinglaunch clears it before running it, and a later
     * early launch replaces an earlier one.
     */
    Runnable mpendinglaunch;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tarot_card);
        getSupportActionBar().hide();

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(TarotCardActivity.this);

        mlayoutofvisible = findViewById(R.id.visiblelayout);
        cardview1=findViewById(R.id.card1);
        cardview2=findViewById(R.id.card2);
        cardview3=findViewById(R.id.card3);
        cardview4=findViewById(R.id.card4);
        cardview5=findViewById(R.id.card5);
        cardview6=findViewById(R.id.card6);
        cardview7=findViewById(R.id.card7);
        cardview8=findViewById(R.id.card8);
        cardview9=findViewById(R.id.card9);
        cardview10=findViewById(R.id.card10);
        cardview11=findViewById(R.id.card11);
        cardview12=findViewById(R.id.card12);
        mtitle=findViewById(R.id.title);
        mhinttext=findViewById(R.id.hinttext);
        mselect=findViewById(R.id.select);
        mreadings=findViewById(R.id.readings);
        midofpick=findViewById(R.id.idofpick);
        mivback=findViewById(R.id.ivback);
        // Any exception while reading ANDROID_ID or logging the event is caught and ignored, so
        // the rest of onCreate still runs.
        try {
            String androidID = "";
            androidID = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            Bundle params = new Bundle();
            params.putString("Device_ID", androidID);
            // Time_Of_Event comes from getCurrentTimeStamp, which returns null if formatting
            // throws.
            params.putString("Time_Of_Event", TarotCardActivity.getCurrentTimeStamp());
            params.putString("TarotCard", "Watching");
            mFirebaseAnalytics.logEvent("TarotCard", params);
        } catch (Exception e) {
        }

        mivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        Typeface type_cedora_regular = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");
        Typeface type_title = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        mtitle.setTypeface(type_title);
        mhinttext.setTypeface(type_title);
        mselect.setTypeface(type_cedora_regular);
        mreadings.setTypeface(type_cedora_regular);
        midofpick.setTypeface(type_title);



        // Each tap shows the hidden layout and slides the card 100 pixels down over 2000 ms, the
        // same length as the launch delay. It then starts the request and schedules the launch.
        // Tapping again, on this or another card, starts another request and another delayed
        // launch.
        cardview1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);
                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview1, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();
            }
        });
        cardview2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);
                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview2, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();


            }
        });
        cardview3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);
                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview3, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();

            }
        });
        cardview4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);

                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview4, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();

            }
        });
        cardview5.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);

                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview5, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();

            }
        });
        cardview6.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);

                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview6, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();

            }
        });
        cardview7.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);

                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview7, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();

            }
        });
        cardview8.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);
                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview8, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();


            }
        });
        cardview9.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);
                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview9, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();

            }
        });
        cardview10.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);
                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview10, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();



            }
        });
        cardview11.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);
                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview11, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();

            }
        });
        cardview12.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                mlayoutofvisible.setVisibility(View.VISIBLE);
                ObjectAnimator transaltionY = ObjectAnimator.ofFloat(cardview12, "translationY", 100f);
                transaltionY.setDuration(2000);
                transaltionY.start();
                getdata();
                callcardactivity();


            }
        });
    }

    /**
     * Sends only api_key through RestManager2's tarot call asynchronously. Both callbacks set
     * mresponded before running any waiting launch, so the launch they release sees it as true and
     * proceeds.
     */
    private void getdata() {
        HashMap<String,String> param=new HashMap<>();
        param.put("api_key",apikey);
        Call<TarotResponseParser> callback= RestManager2.getInstance().getTarot(param);
        callback.enqueue(new Callback<TarotResponseParser>() {
            @Override
            public void onResponse(Call<TarotResponseParser> call, Response<TarotResponseParser> response) {
                // An error response has no body; any waiting launch then goes ahead without a
                // reading.
                mresponded = true;
                if (response.body() == null || response.body().getData() == null) {
                    runpendinglaunch();
                    return;
                }
                // The reading fields are all filled before runpendinglaunch at the end, so a
                // launch released then reads this reply's values.
                String data=response.body().getData().getCard();
                Log.d("rdata",data);
                cname=data;
                data=response.body().getData().getImage();
                mimage1=data;
                data=response.body().getData().getLove();
                mlove=data;
                data=response.body().getData().getCategory();
                mcategory=data;
                data=response.body().getData().getFinance();
                mfinance=data;
                data=response.body().getData().getCareer();
                mcareer=data;
                runpendinglaunch();
            }

            @Override
            public void onFailure(Call<TarotResponseParser> call, Throwable t) {
                Log.d("fmssg",String.valueOf(t.getMessage()));
                // A failure also counts as a reply. mresponded is set and any waiting launch goes
                // ahead with the reading fields still null, so OpenCard opens without a reading.
                mresponded = true;
                runpendinglaunch();

            }
        });

    }

    /**
     * Takes the waiting launch out of the field and clears it before running it, so the same
     * Runnable cannot run twice if this is reached again. When nothing is waiting, for example
     * because the reply beat the 2000 ms delay, it does nothing and the delayed launch later finds
     * mresponded true.
     */
    private void runpendinglaunch() {
        Runnable launch = mpendinglaunch;
        mpendinglaunch = null;
        if (launch != null) launch.run();
    }

    /**
     * After 2000 ms passes the reading fields; if the response has not arrived yet the launch
     * waits for it.
     */
    public void callcardactivity() {
        // The no-argument Handler posts to the looper of the calling thread, here the main thread,
        // where Retrofit on Android also delivers callbacks, so both shared fields are only
        // touched on that thread. Example: if the reply arrives at 800 ms, the runnable at 2000 ms
        // launches at once. If it arrives at 3500 ms, the runnable parks itself at 2000 ms and is
        // run from the callback at 3500 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mresponded) {
                    // this is the anonymous Runnable itself, so runpendinglaunch later reruns this
                    // same check, which then passes.
                    mpendinglaunch = this;
                    return;
                }
                Intent intent = new Intent(TarotCardActivity.this, OpenCard.class);
                intent.putExtra("mcname",cname);
                intent.putExtra("mcimage",mimage1);
                intent.putExtra("mclove",mlove);
                intent.putExtra("mcfinance",mfinance);
                intent.putExtra("mccareer",mcareer);
                intent.putExtra("mccategory",mcategory);
                startActivity(intent);
                // Finishing here removes the card screen from the back stack, so going back from
                // OpenCard does not return to the card choice.
                TarotCardActivity.this.finish();



            }
        }, 2000);


    }

    /**
     * Formats the current moment as year-month-day hour:minute:second in the default time zone and
     * locale. A new SimpleDateFormat is made on each call, so no formatter instance is shared
     * between callers. Returns null if formatting throws.
     */
    public static String getCurrentTimeStamp() {
        try {

            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String currentTimeStamp = dateFormat.format(new Date());

            return currentTimeStamp;
        } catch (Exception e) {
            e.printStackTrace();

            return null;
        }
    }
}

/*
 * Shows the daily horoscope for one of twelve zodiac signs and lets the user switch between them.
 * onCreate binds the views, applies two asset fonts, logs an analytics event, wires the back and
 * expert buttons, and then loads the default sign. Each sign tile's click handler stores its sign
 * name in msign, sets the title, marks only that tile as selected and calls getdata. getdata sends
 * the sign, the date fixed at creation, the timezone and the key as a query map. On success its
 * callback writes the personal, profession and luck text into three views, after checking that
 * msign still holds the sign it asked for.
 */
package com.valtefen.mibhagyaUser.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.manage_api.RestManager2;
import com.valtefen.mibhagyaUser.responseparsers.Horoscope.HoroscopeResponseParser;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Everything is wired once in onCreate; no other lifecycle method is overridden here, so the
 * fetched text is not restored by any code in this class.
 */
public class HoroscopeActivity extends AppCompatActivity {

    /**
     * One clickable tile per sign; the click handlers below keep exactly one of the twelve in the
     * selected state at a time.
     */
    RelativeLayout maries,mtaurus, mgemini, mcancer, mleo, mvirgo, mlibra, mscorpio, msagittarius, mcapricornus, maquarius, mpisces;
    String apikey="YOUR_API_KEY";
    /**
     * mdate is set once in onCreate, msign starts as ARIES to match the tile marked selected at
     * startup and is replaced by each tile's handler, and mtimezone is sent unchanged with every
     * request.
     */
    String mdate,mtimezone="5.5",msign="ARIES";
    TextView mpersonal, mprofession, mluck,mtitle,mtitle2,mtext1,mtext2,mclickhere;
    LinearLayout mlay1;
    int position;
    ImageView mbackofhoro;
    /**
     * Labels inside the sign tiles; this class only sets their font, never their text.
     */
    TextView mariestext,mtaurustext,mgeminitext,mcancertext,mleotext,mvirgotext,mlibratext,mscorpiotext,msagtext,mcaptext,maqutext,mpistext;
    private FirebaseAnalytics mFirebaseAnalytics;
String colorChange;
HoroscopeActivity binding;
    Dialog dialog_progress;
    ImageView image_progress;
String tag;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_horoscope);
        getSupportActionBar().hide();

//date

        Date c = Calendar.getInstance().getTime();

        // yyyy-MM-dd with Locale.US yields a value like 2024-03-07 for the request date, with
        // ASCII digits whatever the device locale.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        String formattedDate = df.format(c);
        // Computed once, so every request made while this activity lives uses the date it was
        // created on, even if the day changes while the screen stays open.
        mdate=formattedDate;

        // Must be set before the analytics block below, which logs through it.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);


        maries = findViewById(R.id.aries);
        mtaurus = findViewById(R.id.taurus);
        mgemini = findViewById(R.id.gemini);
        mcancer = findViewById(R.id.cancer);
        mleo = findViewById(R.id.leo);
        mvirgo = findViewById(R.id.virgo);
        mlibra = findViewById(R.id.libra);
        mscorpio = findViewById(R.id.scorpio);
        msagittarius = findViewById(R.id.sagittarius);
        mcapricornus = findViewById(R.id.capricornus);
        maquarius = findViewById(R.id.aquarius);
        mpisces = findViewById(R.id.pisces);
        mpersonal = findViewById(R.id.personal);
        mprofession = findViewById(R.id.profession);
        mluck = findViewById(R.id.luck);
        mlay1=findViewById(R.id.lay1);

        mtitle=findViewById(R.id.title);
        mtitle2=findViewById(R.id.title2);
        mbackofhoro=findViewById(R.id.backofhoro);
        mtext1=findViewById(R.id.text1);
        mtext2=findViewById(R.id.text2);
        mclickhere=findViewById(R.id.clickhere);

        mariestext=findViewById(R.id.ariestext);
        mtaurustext=findViewById(R.id.taurustext);
        mgeminitext=findViewById(R.id.geminitext);
        mcancertext=findViewById(R.id.cancertext);
        mleotext=findViewById(R.id.leotext);
        mvirgotext=findViewById(R.id.virgotext);
        mlibratext=findViewById(R.id.libratext);
        mscorpiotext=findViewById(R.id.scorpiotext);
        msagtext=findViewById(R.id.sagtext);
        mcaptext=findViewById(R.id.captext);
        maqutext=findViewById(R.id.aqutext);
        mpistext=findViewById(R.id.pistext);

        // Bold goes on the two titles and two header texts, regular on the twelve sign labels; the
        // prediction views get the regular font later, in the response callback.
        Typeface Cedora_bold = Typeface.createFromAsset(getAssets(),"fonts/Cedora-BoldStd.ttf");
        Typeface Cedora_reg = Typeface.createFromAsset(getAssets(),"fonts/Cedora-RegularStd.ttf");


        mtitle.setTypeface(Cedora_bold);
        mtitle2.setTypeface(Cedora_bold);
        mtext1.setTypeface(Cedora_bold);
        mtext2.setTypeface(Cedora_bold);

        mariestext.setTypeface(Cedora_reg);
        mtaurustext.setTypeface(Cedora_reg);
        mgeminitext.setTypeface(Cedora_reg);
        mcancertext.setTypeface(Cedora_reg);
        mleotext.setTypeface(Cedora_reg);
        mvirgotext.setTypeface(Cedora_reg);
        mlibratext.setTypeface(Cedora_reg);
        mscorpiotext.setTypeface(Cedora_reg);
        msagtext.setTypeface(Cedora_reg);
        mcaptext.setTypeface(Cedora_reg);
        maqutext.setTypeface(Cedora_reg);
        mpistext.setTypeface(Cedora_reg);

//analytics


        try {
            // ANDROID_ID and a local timestamp are sent as event parameters; any exception while
            // building or logging the event is caught and dropped, so the listeners and first load
            // below still get set up.
            String dvceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);

            Bundle params = new Bundle();
            params.putString("Device_ID", dvceId);
            params.putString("Time_Of_Event", getCurrentTimeStamp());
            params.putString("Daily_Horoscope", "Watching");
            mFirebaseAnalytics.logEvent("DailyHoroscope", params);
        }catch (Exception ex){}


//back tracking

        mbackofhoro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity returns to the screen that started it.
                finish();
            }
        });


        mclickhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Opens the experts screen on top of this one; finish is not called, so back from
                // there returns here.
                Intent intent = new Intent(HoroscopeActivity.this, ExpertsActivity.class);
                startActivity(intent);
            }
        });




        // The first load uses the defaults, ARIES and the creation date, so a prediction can
        // appear before any tile is tapped.
        getdata();
        // Marks the Aries tile to match msign's default; without it no tile would look selected
        // until the first tap.
        maries.setSelected(true);

        maries.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Every handler follows the same order: set msign first, because getdata reads it
                // both for the request and for the stale-reply check, then update the title and
                // the selection, then fetch.
                msign = "ARIES";
                position =1;
                mtitle.setText("Aries");
                maries.setSelected(true);
                mtaurus.setSelected(false);
                mgemini.setSelected(false);
                mcancer.setSelected(false);
                mleo.setSelected(false);
                mvirgo.setSelected(false);
                mlibra.setSelected(false);
                mscorpio.setSelected(false);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(false);
                maquarius.setSelected(false);
                mpisces.setSelected(false);
                getdata();
            }
        });
        mtaurus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msign = "TAURUS";
                mtitle.setText("Taurus");
                maries.setSelected(false);
                mtaurus.setSelected(true);
                mgemini.setSelected(false);
                mcancer.setSelected(false);
                mleo.setSelected(false);
                mvirgo.setSelected(false);
                mlibra.setSelected(false);
                mscorpio.setSelected(false);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(false);
                maquarius.setSelected(false);
                mpisces.setSelected(false);
                getdata();
            }
        });
        mgemini.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msign = "GEMINI";
                mtitle.setText("Gemini");
                maries.setSelected(false);
                mtaurus.setSelected(false);
                mgemini.setSelected(true);
                mcancer.setSelected(false);
                mleo.setSelected(false);
                mvirgo.setSelected(false);
                mlibra.setSelected(false);
                mscorpio.setSelected(false);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(false);
                maquarius.setSelected(false);
                mpisces.setSelected(false);
                getdata();
            }
        });
        mcancer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msign = "CANCER";
                mtitle.setText("Cancer");
                maries.setSelected(false);
                mtaurus.setSelected(false);
                mgemini.setSelected(false);
                mcancer.setSelected(true);
                mleo.setSelected(false);
                mvirgo.setSelected(false);
                mlibra.setSelected(false);
                mscorpio.setSelected(false);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(false);
                maquarius.setSelected(false);
                mpisces.setSelected(false);
                getdata();
            }
        });
        mleo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msign = "LEO";
                mtitle.setText("Leo");
                maries.setSelected(false);
                mtaurus.setSelected(false);
                mgemini.setSelected(false);
                mcancer.setSelected(false);
                mleo.setSelected(true);
                mvirgo.setSelected(false);
                mlibra.setSelected(false);
                mscorpio.setSelected(false);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(false);
                maquarius.setSelected(false);
                mpisces.setSelected(false);
                getdata();
            }
        });
        mvirgo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msign = "VIRGO";
                mtitle.setText("Virgo");
                maries.setSelected(false);
                mtaurus.setSelected(false);
                mgemini.setSelected(false);
                mcancer.setSelected(false);
                mleo.setSelected(false);
                mvirgo.setSelected(true);
                mlibra.setSelected(false);
                mscorpio.setSelected(false);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(false);
                maquarius.setSelected(false);
                mpisces.setSelected(false);
                getdata();
            }
        });
        mlibra.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msign = "LIBRA";
                mtitle.setText("Libra");
                maries.setSelected(false);
                mtaurus.setSelected(false);
                mgemini.setSelected(false);
                mcancer.setSelected(false);
                mleo.setSelected(false);
                mvirgo.setSelected(false);
                mlibra.setSelected(true);
                mscorpio.setSelected(false);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(false);
                maquarius.setSelected(false);
                mpisces.setSelected(false);
                getdata();
            }
        });
        mscorpio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msign = "SCORPIO";
                mtitle.setText("Scorpio");
                maries.setSelected(false);
                mtaurus.setSelected(false);
                mgemini.setSelected(false);
                mcancer.setSelected(false);
                mleo.setSelected(false);
                mvirgo.setSelected(false);
                mlibra.setSelected(false);
                mscorpio.setSelected(true);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(false);
                maquarius.setSelected(false);
                mpisces.setSelected(false);
                getdata();
            }
        });
        msagittarius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msign = "SAGITTARIUS";
                mtitle.setText("Sagittarius");
                maries.setSelected(false);
                mtaurus.setSelected(false);
                mgemini.setSelected(false);
                mcancer.setSelected(false);
                mleo.setSelected(false);
                mvirgo.setSelected(false);
                mlibra.setSelected(false);
                mscorpio.setSelected(false);
                msagittarius.setSelected(true);
                mcapricornus.setSelected(false);
                maquarius.setSelected(false);
                mpisces.setSelected(false);
                getdata();
            }
        });
        mcapricornus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value sent to the server is CAPRICORN while the title shown is Capricornus;
                // only msign goes into the request.
                msign = "CAPRICORN";
                mtitle.setText("Capricornus");
                maries.setSelected(false);
                mtaurus.setSelected(false);
                mgemini.setSelected(false);
                mcancer.setSelected(false);
                mleo.setSelected(false);
                mvirgo.setSelected(false);
                mlibra.setSelected(false);
                mscorpio.setSelected(false);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(true);
                maquarius.setSelected(false);
                mpisces.setSelected(false);
                getdata();
            }
        });
        maquarius.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msign = "AQUARIUS";
                mtitle.setText("Aquarius");
                maries.setSelected(false);
                mtaurus.setSelected(false);
                mgemini.setSelected(false);
                mcancer.setSelected(false);
                mleo.setSelected(false);
                mvirgo.setSelected(false);
                mlibra.setSelected(false);
                mscorpio.setSelected(false);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(false);
                maquarius.setSelected(true);
                mpisces.setSelected(false);
                getdata();
            }
        });
        mpisces.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                msign = "PISCES";
                mtitle.setText("Pisces");
                maries.setSelected(false);
                mtaurus.setSelected(false);
                mgemini.setSelected(false);
                mcancer.setSelected(false);
                mleo.setSelected(false);
                mvirgo.setSelected(false);
                mlibra.setSelected(false);
                mscorpio.setSelected(false);
                msagittarius.setSelected(false);
                mcapricornus.setSelected(false);
                maquarius.setSelected(false);
                mpisces.setSelected(true);
                getdata();
            }
        });


    }

    /**
     * Builds the query from the current fields and fetches asynchronously; results are only
     * visible through the three prediction views, and a failed or skipped reply leaves whatever
     * text they held before.
     */
    private void getdata() {

        // The four keys api_key, date, sign and timezone form the request's parameter map; after a
        // tap on Leo, for example, it holds sign LEO with the creation date and timezone 5.5.
        HashMap <String,String> map=new HashMap<>();
        map.put("api_key",apikey);
        map.put("date",mdate);
        map.put("sign",msign);
        map.put("timezone",mtimezone);
        // The call is asynchronous and nothing cancels an earlier one, so a response is ignored
        // when its sign no longer matches msign.
        final String requestSign = msign;
        // Retrofit delivers these callbacks on Android's main thread, the same thread the click
        // handlers run on, so the callback can touch views and compare against msign without
        // locking.
        RestManager2.getInstance().getHoroscope(map).enqueue(new Callback<HoroscopeResponseParser>() {
            @Override
            public void onResponse(Call<HoroscopeResponseParser> call, Response<HoroscopeResponseParser> response) {
                // Example: tapping Leo then Virgo quickly starts two calls; if the Leo reply
                // arrives after msign became VIRGO, requestSign LEO fails this test and the views
                // wait for the Virgo reply instead.
                if (!requestSign.equals(msign)) {
                    return;
                }
                // The fonts are loaded again on every reply that passes the sign check, and the
                // regular one is applied to each prediction view after its text is set.
                Typeface font2 =Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");
                Typeface bold=Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");

                // error responses carry no body
                if (response.body() == null) {
                    return;
                }
               // Personal and profession arrive as single strings and go into their views
               // unchanged, while luck is a collection that is joined below.
               String personal = response.body().getData().getPrediction().getPersonal();
               mpersonal.setText(personal);
               mpersonal.setTypeface(font2);
               String profession = response.body().getData().getPrediction().getProfession();
                mprofession.setText(profession);
                mprofession.setTypeface(font2);
                // Puts each luck entry on its own line; entries "A" and "B" become "A\nB" and show
                // as two lines in mluck.
                String luck = String.join("\n", response.body().getData().getPrediction().getLuck());
                mluck.setText(luck);
                mluck.setTypeface(font2);
                Log.d("hhh",luck);
            }

            // A failed call only logs; the views keep their previous text and no retry is made.
            @Override
            public void onFailure(Call<HoroscopeResponseParser> call, Throwable t) {
                // getMessage() can return null, and Log.d throws on a null message, so the message
                // is passed through String.valueOf.
                Log.d("failureHoro",String.valueOf(t.getMessage()));
            }
        });
    }
    /**
     * Static and independent of the activity's fields; it formats the device's current time in the
     * default time zone as year-month-day and a 24-hour clock time, so five past two in the
     * afternoon gives a time part of 14:05:00.
     */
    public static String getCurrentTimeStamp() {
        try {

            // Unlike the request date, no locale is given here, so the digits and formatting
            // follow the device's default locale.
            SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date now = new Date();
            String strDate = dateFormat.format(now);
            return strDate;

        } catch (Exception e) {
            e.printStackTrace();

            // On any exception the caller gets null, and the analytics block passes that value
            // straight into putString as the event time.
            return null;
        }
    }

}

/*
 * Shows a fortune cookie result that the starting Intent passes in, styled with asset fonts, with
 * a back control that closes the screen and a link that opens ExpertsActivity.
 */
package com.valtefen.mibhagyaUser.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.valtefen.mibhagyaUser.R;

public class FortuneCookies2 extends AppCompatActivity {
    TextView mtext1,mtext2,mclickhere,mfortunecrack,mtitle;
    ImageView mivback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fortune_cookies2);
        getSupportActionBar().hide();
        mfortunecrack = findViewById(R.id.fortunecrack);
        mtitle = findViewById(R.id.title);
        mivback = findViewById(R.id.ivback);
        mtext1 = findViewById(R.id.text1);
        mtext2 = findViewById(R.id.text2);
        mclickhere = findViewById(R.id.clickhere);
        // Tapping the prompt starts ExpertsActivity on top of this screen, which stays on the back
        // stack beneath it.
        mclickhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FortuneCookies2.this, ExpertsActivity.class);
                startActivity(intent);
            }
        });
        // finish() drops this screen and returns to whatever launched it, the same as a system
        // back press.
        mivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        // The title and both text lines share one bold face, and the fortune text gets a separate
        // face further down.
        Typeface boldtHeadText = Typeface.createFromAsset(getAssets(),  "fonts/Cedora-BoldStd.ttf");

        mtitle.setTypeface(boldtHeadText);
        mtext1.setTypeface(boldtHeadText);
        mtext2.setTypeface(boldtHeadText);
        // The result arrives as the "mcresult" string extra. If the launcher leaves it out,
        // getStringExtra returns null and the TextView shows no text.
        String crackresult = getIntent().getStringExtra("mcresult");
        mfortunecrack.setText(crackresult);

         Typeface boldText = Typeface.createFromAsset(getAssets(),  "fonts/caveat-bold.ttf");
        mfortunecrack.setTypeface(boldText);


    }
}

/*
 * Shows one card passed in by the launching Intent: its name, image, category and three readings
 * for love, finance and career, each sent as a string extra. onCreate binds the views, wires a
 * back arrow that closes the screen and a link that opens ExpertsActivity, loads two bundled
 * fonts, then fills the views from the extras and fetches the image with Glide.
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
import com.bumptech.glide.Glide;

public class OpenCard extends AppCompatActivity {

    TextView mcardname;
    ImageView mcardimage;
    TextView midoflove, midoffinance, midofcareer,mupright,mtitle,mtext1,mtext2,mclickhere;
    ImageView mivback;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_card);
        getSupportActionBar().hide();

        mcardname=findViewById(R.id.cardname);
        mcardimage=findViewById(R.id.cardimage);
        midoflove=findViewById(R.id.idoflove);
        midoffinance=findViewById(R.id.idoffinance);
        midofcareer=findViewById(R.id.idofcareer);
        mupright=findViewById(R.id.upright);
        mtitle=findViewById(R.id.title);
        mivback=findViewById(R.id.ivback);
        mtext1=findViewById(R.id.text1);
        mtext2=findViewById(R.id.text2);
        mclickhere=findViewById(R.id.clickhere);
        mclickhere.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ExpertsActivity opens on top, so this card stays on the back stack and reappears
                // when the user returns.
                Intent intent=new Intent(OpenCard.this,ExpertsActivity.class);
                startActivity(intent);
            }
        });
        mivback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing the activity returns to whichever screen launched it.
                finish();
            }
        });
        // Paths are relative to the app's assets folder.
        Typeface bold = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        Typeface regular = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");
        mtitle.setTypeface(bold);
        mtext1.setTypeface(bold);
        mtext2.setTypeface(bold);

        // The launcher must use these exact keys. An absent key yields null, which setText shows
        // as empty text.
        Intent intent = getIntent();
        String cardname = intent.getStringExtra("mcname");
        String cardimage = intent.getStringExtra("mcimage");
        String mcloveresult = intent.getStringExtra("mclove");
        String mcfinanceresult = intent.getStringExtra("mcfinance");
        String mccareerresult = intent.getStringExtra("mccareer");
        String mccategory = intent.getStringExtra("mccategory");

        mcardname.setText(cardname);
        mcardname.setTypeface(bold);

        mupright.setTypeface(regular);
        mupright.setText(mccategory);

        // The string is loaded as the image source. With the application context, Glide ties the
        // request to the app's lifecycle rather than to this activity's.
        Glide.with(getApplicationContext()).load(cardimage).into(mcardimage);

        midoflove.setText(mcloveresult);
        midoflove.setTypeface(regular);
        midoffinance.setText(mcfinanceresult);
        midoffinance.setTypeface(regular);
        midofcareer.setText(mccareerresult);
        midofcareer.setTypeface(regular);
    }
}

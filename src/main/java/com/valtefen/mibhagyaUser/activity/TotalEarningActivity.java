/*
 * Shows an earnings screen with a list and two tabs, Daily and Weekly. onCreate binds the views
 * and fonts through getIDS, wires the back button and both tabs, and then attaches a
 * TotalEarningAdapter, built from nothing but the activity, with a vertical LinearLayoutManager.
 * Tab clicks only swap the two tabs' colours; they change neither the adapter nor any text.
 */
package com.valtefen.mibhagyaUser.activity;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.adapters.TotalEarningAdapter;

public class TotalEarningActivity extends AppCompatActivity {

    private RecyclerView rlAmounts;
    private TextView tvTotalEarning, tvTotalEarningAmount, tvDaily, tvWeekly, title;
    private ImageView ivBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_total_earning);

        getIDS();

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        tvDaily.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Marks Daily as selected with white text on #FF9327 and returns Weekly to #A1A1A1
                // text on #F1F1F1. The Weekly listener below is the mirror image, so after any
                // click one tab looks selected and the other does not.
                tvDaily.setTextColor(Color.parseColor("#FFFFFF"));
                tvDaily.setBackgroundColor(Color.parseColor("#FF9327"));
                tvWeekly.setTextColor(Color.parseColor("#A1A1A1"));
                tvWeekly.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }
        });

        tvWeekly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                tvWeekly.setTextColor(Color.parseColor("#FFFFFF"));
                tvWeekly.setBackgroundColor(Color.parseColor("#FF9327"));
                tvDaily.setTextColor(Color.parseColor("#A1A1A1"));
                tvDaily.setBackgroundColor(Color.parseColor("#F1F1F1"));
            }
        });

        // No list data is passed from this screen; the adapter receives only this activity.
        TotalEarningAdapter totalEarningAdapter = new TotalEarningAdapter(TotalEarningActivity.this);
        rlAmounts.setAdapter(totalEarningAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(TotalEarningActivity.this);
        rlAmounts.setLayoutManager(mLayoutManager);
    }

    /**
     * Must run before the listeners are set in onCreate, since the view fields are null until
     * findViewById fills them here. The semi-bold asset font goes on the heading, the amount and
     * both tabs, and the bold title font goes on the title.
     */
    private void getIDS() {
        rlAmounts = findViewById(R.id.rlAmounts);
        ivBack =  findViewById(R.id.ivBack);
        title =  findViewById(R.id.title);
        tvTotalEarning = findViewById(R.id.tvTotalEarning);
        tvTotalEarningAmount =  findViewById(R.id.tvTotalEarningAmount);
        tvDaily =  findViewById(R.id.tvDaily);
        tvWeekly =  findViewById(R.id.tvWeekly);

        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface tfSemiBold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface tftitle = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");

        title.setTypeface(tftitle);
        tvTotalEarning.setTypeface(tfSemiBold);
        tvTotalEarningAmount.setTypeface(tfSemiBold);
        tvDaily.setTypeface(tfSemiBold);
        tvWeekly.setTypeface(tfSemiBold);
    }
}

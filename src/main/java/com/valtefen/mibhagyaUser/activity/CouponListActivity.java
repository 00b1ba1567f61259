/*
 * Shows the coupons from the wallet reply that the wallet screen passes in. It reads that reply
 * from the intent, prints how many coupons it holds and hands the whole reply to
 * AllCouponsAdapter, which draws one row per coupon in a vertical list. The back arrow closes the
 * screen without setting a result, so the wallet's onActivityResult ignores it.
 */
package com.valtefen.mibhagyaUser.activity;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.valtefen.mibhagyaUser.adapters.AllCouponsAdapter;
import com.valtefen.mibhagyaUser.databinding.ActivityCouponListBinding;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;

/**
 * The coupons of the wallet reply (extra COUPONS); AllCouponsAdapter returns the tapped one to the
 * wallet with result code 3.
 */
public class CouponListActivity extends AppCompatActivity {

    ActivityCouponListBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCouponListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        Typeface typeface_title = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        binding.title.setTypeface(typeface_title);
        binding.title.setText("All Coupons");
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The wallet puts its latest balance reply here before starting this screen for
        // REQUEST_COUPON. The count below is the size of that reply's coupon list, so two coupons
        // give "2 coupons available".
        WalletResponseParser walletResponseParser = (WalletResponseParser) getIntent().getSerializableExtra("COUPONS");
        binding.coupon.setText(walletResponseParser.coupons.size() + " coupons available");
        binding.rvAllCoupons.setLayoutManager(new LinearLayoutManager(this));
        binding.rvAllCoupons.setAdapter(new AllCouponsAdapter(walletResponseParser, this));
    }
}

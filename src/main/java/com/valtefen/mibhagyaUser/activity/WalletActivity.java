package com.valtefen.mibhagyaUser.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.databinding.ActivityWalletBinding;

/**
 * The wallet screen the home, the profile and the banners open, on activity_wallet.
 */
public class WalletActivity extends AppCompatActivity {

    // The recharge amount chosen on this screen; MoneyAdapter marks it and clears it (-1).
    public static int SelectedRechrgePosition = -1;

    private ActivityWalletBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_wallet);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

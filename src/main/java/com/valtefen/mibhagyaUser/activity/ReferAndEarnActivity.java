/*
 * Shows a refer-and-earn screen. Its share button sends a plain-text invite through the system
 * share chooser, made of a store link built from this app's package name and the user's referral
 * code from CommonMethod. The layout is set through data binding, and the listeners and
 * setTypeface reach every view through that binding, so it must be assigned before either runs.
 * The back icon and the system back key both end the screen with finish().
 */
package com.valtefen.mibhagyaUser.activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.databinding.ActivityReferAndEarnBinding;
import com.valtefen.mibhagyaUser.utils.CommonMethod;

public class ReferAndEarnActivity extends AppCompatActivity {
private ActivityReferAndEarnBinding binding;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is assigned here, before setTypeface and the listeners below, because every
        // view lookup after this point goes through it.
        binding= DataBindingUtil.setContentView(ReferAndEarnActivity.this,R.layout.activity_refer_and_earn);
        setTypeface();
        binding.rlShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareCode();
            }

            private void shareCode() {
                try {
                    // ACTION_SEND with a text/plain type lets any app that accepts shared text
                    // receive the invite. Wrapping it in createChooser makes the system ask each
                    // time instead of reusing a default app. Any exception while building or
                    // starting it is caught and dropped, so a failed share leaves the screen
                    // unchanged.
                    Intent shareIntent = new Intent(Intent.ACTION_SEND);
                    shareIntent.setType("text/plain");
                    shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Mibhagya");
                    shareIntent.putExtra(Intent.EXTRA_TEXT, "\nLet me recommend you this application\n\n" + "https://play.google.com/store/apps/details?id=" + ReferAndEarnActivity.this.getPackageName() + "\n\nWith Referral Code : "+ CommonMethod.getReferalCode(ReferAndEarnActivity.this));
                    startActivity(Intent.createChooser(shareIntent, "choose one"));
                } catch(Exception e) {
                }
            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ReferAndEarnActivity.this.finish();
            }
        });
    }

    /**
     * Replaces the default back handling with a direct finish(), the same action as the back icon.
     */
    @Override
    public void onBackPressed() {
        ReferAndEarnActivity.this.finish();
    }

    private void setTypeface() {
        // Typefaces are read from the app's assets on each call and applied to the binding's text
        // views, so this must run after the binding is set.
        Typeface type_regular = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Regular.ttf");
        Typeface type_bold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Bold.ttf");
        Typeface type_semibold = Typeface.createFromAsset(getAssets(), "fonts/Poppins-SemiBold.ttf");
        Typeface type_medium = Typeface.createFromAsset(getAssets(), "fonts/Poppins-Medium.ttf");
        Typeface type_title = Typeface.createFromAsset(getAssets(), "fonts/Cedora-BoldStd.ttf");
        Typeface type_cedora_regular = Typeface.createFromAsset(getAssets(), "fonts/Cedora-RegularStd.ttf");

        binding.refernTv.setTypeface(type_medium);
        binding.inviteTv.setTypeface(type_title);
        binding.topTv.setTypeface(type_cedora_regular);
        binding.botTv.setTypeface(type_regular);
        binding.shareTv.setTypeface(type_medium);
        binding.title.setTypeface(type_title);

    }
}

package com.valtefen.mibhagyaUser.activity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.databinding.ActivityCounsellerDetailBinding;

/**
 * An expert's detail screen, which the dashboard's expert rows open with COUNSELLOR_ID, on
 * activity_counseller_detail.
 */
public class CounsellerDetailActivity extends AppCompatActivity {

    // Shared with the review rows, the chat history and the push service.
    public static int count;
    public static String CounsellorPic, CounsellorUserName;
    public static String call_id;
    public static int total_minute;

    private ActivityCounsellerDetailBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_counseller_detail);
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}

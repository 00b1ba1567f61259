/*
 * Shows the dashboard's promotional banners as a horizontal RecyclerView strip, loading each image
 * from DashBoardResponseParser.banners with Glide. Each item is made 90% as wide as the list, so
 * part of the next banner stays visible. A tap is routed by the banner's position together with
 * its id string: it opens WalletActivity or ExpertsActivity, then logs a FirebaseAnalytics event
 * carrying the device id and a timestamp from SliderActivity. The parser is read at bind, click
 * and count time, so the banner list must be filled before the list is shown.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.ExpertsActivity;
import com.valtefen.mibhagyaUser.activity.SliderActivity;
import com.valtefen.mibhagyaUser.activity.WalletActivity;
import com.valtefen.mibhagyaUser.fragment.DashboardFragment;
import com.valtefen.mibhagyaUser.responseparsers.DashBoardResponseParser;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;
import com.bumptech.glide.Glide;
import com.google.firebase.analytics.FirebaseAnalytics;

public class HomePageBannerAdapter extends RecyclerView.Adapter<HomePageBannerAdapter.BannerViewHolder> {
    RecyclerView recyclerView;
    Context mContext;
    DashBoardResponseParser dashBoardResponseParser;
    DashboardFragment dashboardFragment;
    LayoutInflater mLayoutInflater;
    double totalAmount = 1.18;
    private FirebaseAnalytics mFirebaseAnalytics;
    private String payment_id = "";
    private String flagSuccessFailure = "";
    private String mAddResponce;
    private WalletResponseParser walletResponseParser;
    private String coming_from;
    private String razorpayResponse = "";
    public ProgressDialog pDialog, pDialogPayment;
    Activity activity;

    /**
     * Only the references are stored: onCreateViewHolder later reads the RecyclerView's width, and
     * onBindViewHolder and getItemCount read the parser's banners list.
     */
    public HomePageBannerAdapter(Context mContext, DashBoardResponseParser dashBoardResponseParser, RecyclerView recyclerView, DashboardFragment dashboardFragment) {
        this.mContext = mContext;
        mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.recyclerView = recyclerView;
        this.dashBoardResponseParser = dashBoardResponseParser;
        this.dashboardFragment = dashboardFragment;
    }


    @Override
    public BannerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mView = mLayoutInflater.inflate(R.layout.pager_item_row, parent, false);
        // The analytics instance is set when the first holder is created, so it exists before any
        // click listener can run.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(mContext);
        // Item width comes from the list's current measured width, for example 1080 px gives items
        // of 972 px. The list must already be laid out, because getWidth() returns 0 before
        // layout.
        int width = recyclerView.getWidth();

        ViewGroup.LayoutParams layoutParams = mView.getLayoutParams();
        layoutParams.width = (int) (width * 0.9);
        mView.setLayoutParams(layoutParams);
        BannerViewHolder bannerViewHolder = new BannerViewHolder(mView);
        return bannerViewHolder;
    }

    @Override
    public void onBindViewHolder(final BannerViewHolder holder, final int position) {
        if (dashBoardResponseParser.free_call.equalsIgnoreCase("1")) {
        }
        // Each holder loads the banner image URL at its own position, so holder order matches the
        // order of the parser's list.
        Glide.with(mContext).load(dashBoardResponseParser.banners.get(position).banner).into(holder.img_banner);

        // The listener captures the bind-time position, and each branch below checks it against
        // the banner id at that same index.
        holder.img_banner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {


                    Log.d("SSSSSS", "SSSSSDDD" + position + "dhh" + dashBoardResponseParser.banners.get(position).id);
                    // Position 0 always opens the wallet, whatever its id, and position 3 does so
                    // only when its id is "1". For example, position 3 with id "4" fails this test
                    // and each test after it until the fourth branch, which opens ExpertsActivity.
                    if (position == 0 || (position == 3 && dashBoardResponseParser.banners.get(position).id.equalsIgnoreCase("1"))) {
                        Log.d("SSSSSS", "SSSSSDDDKK" + position);
                        mContext.startActivity(new Intent(mContext, WalletActivity.class));

                        // The activity is already started before this inner try, so a failure
                        // while reading the device id or logging the event cannot cancel the
                        // navigation.
                        try {
                            String android_id = Settings.Secure.getString(mContext.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            Bundle ex_bundle = new Bundle();
                            ex_bundle.putString("Device_ID", android_id);
                            ex_bundle.putString("Time_Of_Event", SliderActivity.getCurrentTimeStamp());
                            ex_bundle.putString("Banner_Selected", "Wallet for Payment");
                            mFirebaseAnalytics.logEvent("BannerWallet", ex_bundle);

                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                    } else if (position == 1 && dashBoardResponseParser.banners.get(position).id.equalsIgnoreCase("2")) {

                        // Position 1 with id "2" also opens WalletActivity, but it logs the event
                        // as "ViewTarotcard" instead of "BannerWallet".
                        mContext.startActivity(new Intent(mContext, WalletActivity.class));
                        try {
                            String android_id = Settings.Secure.getString(mContext.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            Bundle ex_bundle = new Bundle();
                            ex_bundle.putString("Device_ID", android_id);
                            ex_bundle.putString("Time_Of_Event", SliderActivity.getCurrentTimeStamp());
                            ex_bundle.putString("Banner_Selected", "View TarotCard");
                            mFirebaseAnalytics.logEvent("ViewTarotcard", ex_bundle);

                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                    } else if (position == 2 || (position == 4 && dashBoardResponseParser.banners.get(position).id.equalsIgnoreCase("3"))) {
                        // Position 2 always opens the wallet, and position 4 does so only with id
                        // "3". It logs the same event as the first branch.
                        mContext.startActivity(new Intent(mContext, WalletActivity.class));
                        try {
                            String android_id = Settings.Secure.getString(mContext.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            Bundle ex_bundle = new Bundle();
                            ex_bundle.putString("Device_ID", android_id);
                            ex_bundle.putString("Time_Of_Event", SliderActivity.getCurrentTimeStamp());
                            ex_bundle.putString("Banner_Selected", "Wallet for Payment");
                            mFirebaseAnalytics.logEvent("BannerWallet", ex_bundle);

                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                    } else if (position == 3 && dashBoardResponseParser.banners.get(position).id.equalsIgnoreCase("4")) {
                        // Only position 3 with id "4" reaches the experts screen.
                        mContext.startActivity(new Intent(mContext, ExpertsActivity.class));
                        try {
                            String android_id = Settings.Secure.getString(mContext.getContentResolver(),
                                    Settings.Secure.ANDROID_ID);
                            Bundle ex_bundle = new Bundle();
                            ex_bundle.putString("Device_ID", android_id);
                            ex_bundle.putString("Time_Of_Event", SliderActivity.getCurrentTimeStamp());
                            ex_bundle.putString("Banner_Selected", "View Expert");
                            mFirebaseAnalytics.logEvent("ExpertBanner", ex_bundle);

                        } catch (Exception e) {
                            // analytics failures are ignored
                        }
                    } else {
                        // Any other combination, such as position 1 with id "5", does nothing and
                        // logs nothing.
                        return;
                    }


                } catch (Exception e) {
                    // Errors outside the inner analytics blocks, such as a null id or an
                    // out-of-range index, only print a stack trace, and the tap has no effect.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The holder looks up the banner ImageView once, so each bind can reuse it.
     */
    class BannerViewHolder extends RecyclerView.ViewHolder {
        ImageView img_banner;

        public BannerViewHolder(View itemView) {
            super(itemView);
            img_banner = itemView.findViewById(R.id.img_pager_item);
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the parser's banner list, which must not be null when the adapter is
        // attached.
        return dashBoardResponseParser.banners.size();
    }
}

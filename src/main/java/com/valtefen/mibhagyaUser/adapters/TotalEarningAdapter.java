/*
 * Shows a sectioned earnings list: one date header followed by a fixed set of rows. The first row
 * of a section shows a "to be paid" summary block, and every later row shows an ordinary entry
 * block. Fonts are loaded once when the adapter is built and then reused on each bind. No data is
 * bound, only typefaces and visibility. MainVH is one holder class shared by both the header
 * layout and the row layout.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.sectionedrecyclerview.SectionedRecyclerViewAdapter;

public class TotalEarningAdapter extends SectionedRecyclerViewAdapter<TotalEarningAdapter.MainVH> {

    Activity context;

    private final Typeface typefaceRegular;
    private final Typeface typefaceBold;
    private final Typeface typefaceSemiBold;
    private final Typeface typefaceMedium;

    /**
     * All four typefaces are read from assets here so that binding only assigns cached objects.
     * The font files must exist under assets/fonts, or building the adapter fails.
     */
    public TotalEarningAdapter(Activity context) {
        this.context = context;
        typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
        typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
        typefaceSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
        typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.ttf");
    }

    @Override
    public void onBindViewHolder(MainVH holder, int section, int relativePosition, int absolutePosition) {
        // Both visibilities are set on every bind because holders are recycled. Without the else
        // branch, a holder first used for row 0 would keep rlRoot hidden when it is reused for row
        // 3.
        if (relativePosition == 0) {
            holder.rlRoot.setVisibility(View.GONE);
            holder.rlRoot2.setVisibility(View.VISIBLE);
            holder.tvStatusTobePaid.setTypeface(typefaceBold);
            holder.tvAmountTobePaid.setTypeface(typefaceBold);
        } else {
            holder.rlRoot.setVisibility(View.VISIBLE);
            holder.rlRoot2.setVisibility(View.GONE);
        }
        // These row-layout views get their fonts whichever block is visible, so the fonts are in
        // place when a recycled holder switches between the summary block and the entry block.
        holder.tvAmount.setTypeface(typefaceBold);
        holder.tvDuration.setTypeface(typefaceRegular);
        holder.tvName.setTypeface(typefaceRegular);
        holder.tvTime.setTypeface(typefaceRegular);
        holder.tvStatus.setTypeface(typefaceMedium);
    }

    @Override
    public int getItemViewType(int section, int relativePosition, int absolutePosition) {

        if (section == 1) {
            return 0;
        }
        return super.getItemViewType(section, relativePosition, absolutePosition);
    }

    @Override
    public void onBindHeaderViewHolder(MainVH holder, int section) {
        // Header holders are inflated from total_earning_date, so only tvDate is touched here.
        // Their row fields come back null from findViewById.
        holder.tvDate.setTypeface(typefaceRegular);
    }

    @Override
    public MainVH onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = 0;
        switch (viewType) {
            // -2: section header row
            case -2:
                layout = R.layout.total_earning_date;
                break;
            default:
                layout = R.layout.total_earning_row;
        }
        View view = LayoutInflater.from(parent.getContext())
                .inflate(layout, parent, false);
        return new MainVH(view);
    }

    @Override
    public int getItemCount(int section) {
        // Each section reports five rows. With the single section below, the list shows one header
        // and five rows, and the first row uses the summary block.
        return 5;
    }

    @Override
    public int getSectionCount() {
        return 1;
    }


    /**
     * The same holder serves both layouts. findViewById returns null for an id that the inflated
     * layout lacks, so each bind method may use only the fields its own layout contains.
     */
    public static class MainVH extends RecyclerView.ViewHolder {

        private TextView tvDate;
        private TextView tvStatus;
        private TextView tvName;
        private TextView tvTime;
        private TextView tvAmount;
        private TextView tvDuration;
        private RelativeLayout rlRoot;
        private ImageView ivProfileImage;
        private TextView tvStatusTobePaid;
        private TextView tvAmountTobePaid;
        private RelativeLayout rlRoot2;

        public MainVH(View v) {
            super(v);
            this.tvDate = v.findViewById(R.id.tvDate);
            this.tvStatus = v.findViewById(R.id.tvStatus);
            this.tvName = v.findViewById(R.id.tvName);
            this.tvTime = v.findViewById(R.id.tvTime);
            this.tvAmount = v.findViewById(R.id.tvAmount);
            this.tvDuration = v.findViewById(R.id.tvDuration);
            this.rlRoot = v.findViewById(R.id.rlRoot);
            this.ivProfileImage = v.findViewById(R.id.ivProfileImage);
            this.tvStatusTobePaid = v.findViewById(R.id.tvStatusTobePaid);
            this.tvAmountTobePaid = v.findViewById(R.id.tvAmountTobePaid);
            this.rlRoot2 = v.findViewById(R.id.rlRoot2);
        }
    }
}

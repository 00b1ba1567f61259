/*
 * Fills a RecyclerView with counsellor cards from the group at index 4 of a dashboard response's
 * counsellors list, one row per entry in that group's own list. Rows use the shared expert row
 * layout, and the holder finds its views and sets fonts once. onBindViewHolder writes each entry's
 * name, rating, sub-category, experience, price, language, discount, presence, chat flag,
 * verification and photo. Counting and binding both read the parser live, so its counsellors list
 * needs at least five groups. Tapping a row opens the counsellor detail screen for that entry's
 * id.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.CounsellerDetailActivity;
import com.valtefen.mibhagyaUser.responseparsers.DashBoardResponseParser;
import com.bumptech.glide.Glide;

public class OtherExpertsAdapter extends
        RecyclerView.Adapter<OtherExpertsAdapter.ProductViewHolder> {

    /**
     * Activity used for font assets, Glide scoping and launching the detail screen.
     */
    Activity context;
    /**
     * Parsed dashboard response. It is not copied, so each bind shows the list as it stands at
     * that moment.
     */
    DashBoardResponseParser dashBoardResponseParser;

    public OtherExpertsAdapter(Activity context,
                               DashBoardResponseParser dashBoardResponseParser) {

        this.context = context;
        this.dashBoardResponseParser = dashBoardResponseParser;
    }

    @Override
    public OtherExpertsAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The row is inflated without attaching, because RecyclerView adds it to the parent
        // itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_expert_row, parent, false);
        return new OtherExpertsAdapter.ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final OtherExpertsAdapter.ProductViewHolder holder, final int position) {

        // All reads use counsellors.get(4), so a response with four or fewer groups throws
        // IndexOutOfBoundsException.
        holder.tvName.setText(dashBoardResponseParser.counsellors.get(4).counsellors.get(position).name);
        holder.tvStars.setText(dashBoardResponseParser.counsellors.get(4).counsellors.get(position).rating);
        holder.mknowledge.setText(dashBoardResponseParser.counsellors.get(4).counsellors.get(position).sub_category_name);
        // An experiance value of "3" is shown as "Exp 3Y+".
        holder.tvExp.setText("Exp " + dashBoardResponseParser.counsellors.get(4).counsellors.get(position).experiance + "Y+");
        // The rupee sign is prefixed and "/min" appended, so "20" becomes "₹ 20/min".
        holder.tvRate.setText("\u20B9 " + dashBoardResponseParser.counsellors.get(4).counsellors.get(position).minute_price + "/min");
        holder.tvlanguage.setText(dashBoardResponseParser.counsellors.get(4).counsellors.get(position).language);
        // Only the exact string "0" hides the offer panel, using INVISIBLE so the space is kept.
        // Otherwise "25" is shown as "25% " over "OFF". A null discount throws
        // NullPointerException.
        if (dashBoardResponseParser.counsellors.get(4).counsellors.get(position).discount.equals("0")) {
            holder.llOffer.setVisibility(View.INVISIBLE);
        } else {
            holder.tvOff.setText(dashBoardResponseParser.counsellors.get(4).counsellors.get(position).discount + "% \nOFF");
        }
        // "1" marks online, "2" busy and "0" offline. Unmatched codes leave status text, dot and
        // call label untouched, and the call label is set only for busy and offline.
        if (dashBoardResponseParser.counsellors.get(4).counsellors.get(position).online.equals("1")) {
            holder.tvStatus.setText("Online");
            holder.imOnline.setBackgroundResource(R.drawable.newonlineimage);
        } else if (dashBoardResponseParser.counsellors.get(4).counsellors.get(position).online.equals("2")) {
            holder.tvStatus.setText("Busy");
            holder.imOnline.setBackgroundResource(R.drawable.bg_red_circle);
            holder.calltext.setText("Busy");
        } else if (dashBoardResponseParser.counsellors.get(4).counsellors.get(position).online.equals("0")) {
            holder.tvStatus.setText("Offline");
            holder.imOnline.setBackgroundResource(R.drawable.newoffline);
            holder.calltext.setText("Notify");
        }
        // The chat icon is made visible for "1" and left as inflated for anything else.
        if (dashBoardResponseParser.counsellors.get(4).counsellors.get(position).chat_status.equals("1")) {
            holder.ivcht.setVisibility(View.VISIBLE);
        }
        // The profile picture loads asynchronously through Glide, bound to the activity.
        Glide.with(context)
                .load(dashBoardResponseParser.counsellors.get(4).counsellors.get(position).pic)
                .into(holder.ivProfileImage);

        // The final position captured here is the index used when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CounsellerDetailActivity.class);
                // The first-call extra is attached only when first_call equals "0",
                // case-insensitively.
                if (dashBoardResponseParser.first_call.equalsIgnoreCase("0")) {
                    intent.putExtra("firsttimecall", "firsttimecall");
                }
                intent.putExtra("COUNSELLOR_ID", dashBoardResponseParser.counsellors.get(4).counsellors.get(position).couns_id);
                context.startActivity(intent);
            }
        });

        // Visibility is set in both branches, so the badge matches the bound entry.
        if (dashBoardResponseParser.counsellors.get(4).counsellors.get(position).isVerified.equals("1")) {
            holder.ivVerified.setVisibility(View.VISIBLE);
        } else {
            holder.ivVerified.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Item count is the size of the group at index 4 and needs the same five-group
        // precondition.
        return dashBoardResponseParser.counsellors.get(4).counsellors.size();
    }

    @Override
    public long getItemId(int position) {

        // The row position doubles as its id.
        return position;

    }

    @Override
    public int getItemViewType(int position) {

        // Each position gets a unique view type. Since RecyclerView pools holders by type, a
        // holder never moves to another position and one holder is created per position shown.
        return position;

    }

    /**
     * Declared as an inner class because the constructor needs the adapter's context to read font
     * assets.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivVerified;
        private TextView tvStars;
        private TextView tvName;
        private TextView tvRate;
        private TextView tvOff;
        private TextView tvExp;
        private TextView tvCategories;
        private ImageView ivProfileImage;
        private LinearLayout llOffer;
        private TextView tvStatus;
        private ImageView imOnline;
        private TextView tvlanguage;
        private TextView mknowledge;
        private ImageView ivcht;
        private TextView calltext;

        public ProductViewHolder(View itemView) {

            super(itemView);
            ivVerified = itemView.findViewById(R.id.ivVerified);
            tvStars = itemView.findViewById(R.id.tvStars);
            tvName = itemView.findViewById(R.id.tvName);
            tvRate = itemView.findViewById(R.id.tvRate);
            tvOff = itemView.findViewById(R.id.tvOff);
            tvExp = itemView.findViewById(R.id.tvExp);
            tvCategories = itemView.findViewById(R.id.tvCategories);
            ivProfileImage = itemView.findViewById(R.id.ivProfileImage);
            llOffer = itemView.findViewById(R.id.llOffer);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            // The status dot has id ivStatus in the layout.
            imOnline = itemView.findViewById(R.id.ivStatus);
            tvlanguage = itemView.findViewById(R.id.tvlanguage);
            mknowledge = itemView.findViewById(R.id.knowledge);
            ivcht = itemView.findViewById(R.id.ivcht);
            calltext = itemView.findViewById(R.id.calltext);

            // Typefaces are read from assets on every holder construction, which here means once
            // per row.
            Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-Regular.ttf");

            Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-Bold.ttf");

            Typeface typefaceSemiBold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-SemiBold.ttf");

            Typeface typefacemed = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-Medium.ttf");

            Typeface typebold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Cedora-BoldStd.ttf");

            Typeface typeregular = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Cedora-RegularStd.ttf");

            // Seven views receive custom faces; the rest keep the layout font.
            tvStars.setTypeface(typebold);
            tvName.setTypeface(typebold);
            tvRate.setTypeface(typebold);
            tvOff.setTypeface(typefaceRegular);
            tvExp.setTypeface(typebold);
            tvlanguage.setTypeface(typebold);
            mknowledge.setTypeface(typeregular);
        }
    }
}

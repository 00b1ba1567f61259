/*
 * Lists the counsellors of the second group in the dashboard response (counsellors.get(1)) as
 * cards showing name, rating, category, experience, per-minute price, discount, language, online
 * status, chat availability and verification. Tapping a card opens CounsellerDetailActivity with
 * the counsellor's id, plus a first-call marker when the response flags one. Every bind, count and
 * click reads the shared DashBoardResponseParser through index 1, so the response must hold at
 * least two groups. Because the view type equals the position, RecyclerView pools holders per
 * position and never rebinds one position's holder for another.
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

public class JobAndPromotionExperts extends RecyclerView.Adapter<JobAndPromotionExperts.ProductViewHolder> {

    DashBoardResponseParser dashBoardResponseParser;
    Activity context;

    /**
     * The parser reference is kept, not copied, and the Activity context is also used by
     * ProductViewHolder to load font assets.
     */
    public JobAndPromotionExperts(Activity context, DashBoardResponseParser dashBoardResponseParser) {
        this.context = context;
        this.dashBoardResponseParser = dashBoardResponseParser;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent,
                                                int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_expert_row, parent, false);
        ProductViewHolder holder = new ProductViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder
            , final int position) {

        // Every field comes from group index 1; with fewer than two groups this throws
        // IndexOutOfBoundsException.
        holder.tvName.setText(dashBoardResponseParser.counsellors.get(1).counsellors.get(position).name);
        holder.tvStars.setText(dashBoardResponseParser.counsellors.get(1).counsellors.get(position).rating);
        holder.mknowledge.setText(dashBoardResponseParser.counsellors.get(1).counsellors.get(position).sub_category_name);
        // Experience "5" shows as "Exp 5Y+", and a minute_price of "20" shows as "₹ 20/min".
        holder.tvExp.setText("Exp " + dashBoardResponseParser.counsellors.get(1).counsellors.get(position).experiance + "Y+");
        holder.tvRate.setText("\u20b9 " + dashBoardResponseParser.counsellors.get(1).counsellors.get(position).minute_price + "/min");
        holder.tvlanguage.setText(dashBoardResponseParser.counsellors.get(1).counsellors.get(position).language);
        // A discount of "0" hides the offer block with INVISIBLE, which keeps its space. Any other
        // value, for example "15", shows "15% " and then "OFF" on a second line.
        if (dashBoardResponseParser.counsellors.get(1).counsellors.get(position).discount.equals("0")) {
            holder.llOffer.setVisibility(View.INVISIBLE);
        } else {
            holder.tvOff.setText(dashBoardResponseParser.counsellors.get(1).counsellors.get(position).discount + "% \nOFF");
        }
        // Status codes are "1" online, "2" busy and "0" offline. Busy and offline also change the
        // call button text, while online leaves it at the layout's text. Any other code leaves the
        // status views unchanged.
        if (dashBoardResponseParser.counsellors.get(1).counsellors.get(position).online.equals("1")) {//ONLINE
            holder.tvStatus.setText("Online");
            holder.imOnline.setBackgroundResource(R.drawable.newonlineimage);

        } else if (dashBoardResponseParser.counsellors.get(1).counsellors.get(position).online.equals("2")) {//BUSY
            holder.tvStatus.setText("Busy");
            holder.imOnline.setBackgroundResource(R.drawable.bg_red_circle);
            holder.calltext.setText("Busy");

        } else if (dashBoardResponseParser.counsellors.get(1).counsellors.get(position).online.equals("0")) {
            holder.tvStatus.setText("Offline");
            holder.imOnline.setBackgroundResource(R.drawable.newoffline);
            holder.calltext.setText("Notify");

        }
        // The chat icon is only ever made visible here; the row never hides it.
        if (dashBoardResponseParser.counsellors.get(1).counsellors.get(position).chat_status.equals("1")) {
            holder.ivcht.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(dashBoardResponseParser.counsellors.get(1).counsellors.get(position).pic).into(holder.ivProfileImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent mIntent = new Intent(context, CounsellerDetailActivity.class);
                // A first_call value of "0" adds the "firsttimecall" extra, which tells the detail
                // screen this would be the user's first call.
                if (dashBoardResponseParser.first_call.equalsIgnoreCase("0")) {
                    mIntent.putExtra("firsttimecall", "firsttimecall");
                }
                mIntent.putExtra("COUNSELLOR_ID", dashBoardResponseParser.counsellors.get(1).counsellors.get(position).couns_id);
                context.startActivity(mIntent);
            }
        });

        // Unlike the chat icon, the verified badge is set both ways on every bind.
        if (dashBoardResponseParser.counsellors.get(1).counsellors.get(position).isVerified.equals("1")) {
            holder.ivVerified.setVisibility(View.VISIBLE);
        } else {
            holder.ivVerified.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the second group's list, so the first group is never shown by
        // this adapter.
        return dashBoardResponseParser.counsellors.get(1).counsellors.size();
    }

    /**
     * Inner (non-static) class, so it can reach the outer Activity for asset access.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private ImageView ivVerified;
        private TextView tvStars;
        private TextView tvName;
        private TextView mknowledge;
        private TextView tvExp;
        private TextView tvRate;
        private TextView tvOff;
        private TextView calltext;
        private TextView tvCategories;
        private TextView tvStatus;
        private ImageView imOnline;
        private ImageView ivProfileImage;
        private LinearLayout llOffer;
        private ImageView ivcht;
        TextView tvlanguage;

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
            imOnline = itemView.findViewById(R.id.ivStatus);
            tvlanguage = itemView.findViewById(R.id.tvlanguage);
            mknowledge = itemView.findViewById(R.id.knowledge);
            calltext = itemView.findViewById(R.id.calltext);
            ivcht = itemView.findViewById(R.id.ivcht);

            // Six typefaces are created from assets for each new holder, but only the Cedora bold
            // and regular and Poppins regular ones are applied.
            Typeface Poppins_Regular = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-Regular.ttf");
            Typeface Poppins_Bold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-Bold.ttf");
            Typeface Poppins_SemiBold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-SemiBold.ttf");
            Typeface Poppins_Medium = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-Medium.ttf");
            Typeface cedora_bold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Cedora-BoldStd.ttf");
            Typeface cedora_regular = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Cedora-RegularStd.ttf");
            tvStars.setTypeface(cedora_bold);
            tvName.setTypeface(cedora_bold);
            tvRate.setTypeface(cedora_bold);
            tvOff.setTypeface(Poppins_Regular);
            tvExp.setTypeface(cedora_bold);
            tvlanguage.setTypeface(cedora_bold);
            mknowledge.setTypeface(cedora_regular);
        }
    }

    @Override
    public long getItemId(int position) {
        // Stable ids are just positions, so an id follows the slot, not the counsellor.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position gives each row its own view type, so a holder is only ever
        // rebound to the position it was created for.
        return position;
    }
}

/*
 * Fills dashboard counsellor rows from the third group (index 2) of the parsed dashboard
 * counsellors list, showing name, rating, sub-category, experience, per-minute price, language,
 * discount, availability, chat and verification badges and photo. Tapping a row opens the
 * counsellor detail screen with that counsellor's id, adding a first-call flag when the dashboard
 * reports no prior call. Holders are created per position because the view type equals the
 * position, and each holder loads its fonts from assets when it is built.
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

public class BusinessAndInvestmentAdapter extends RecyclerView.Adapter<BusinessAndInvestmentAdapter.ProductViewHolder> {
    Activity context;
    DashBoardResponseParser dashBoardResponseParser;

    /**
     * The activity is used to start the detail screen and as the context for Glide and for the
     * asset fonts in each holder.
     */
    public BusinessAndInvestmentAdapter(Activity activity, DashBoardResponseParser dashBoardResponseParser) {
        this.context = activity;
        this.dashBoardResponseParser = dashBoardResponseParser;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_expert_row, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {

        // Every field read goes through counsellors.get(2), so the parser must hold at least three
        // groups or binding throws IndexOutOfBoundsException; getItemCount reads the same group
        // and must change with it.
        holder.tvName.setText(dashBoardResponseParser.counsellors.get(2).counsellors.get(position).name);
        holder.tvStars.setText(dashBoardResponseParser.counsellors.get(2).counsellors.get(position).rating);
        holder.mknowledge.setText(dashBoardResponseParser.counsellors.get(2).counsellors.get(position).sub_category_name);
        // Experience and price are shown from the raw strings, e.g. "Exp 5Y+" and "₹ 10/min".
        holder.tvExp.setText("Exp " + dashBoardResponseParser.counsellors.get(2).counsellors.get(position).experiance +"Y+");
        holder.tvRate.setText("₹ " + dashBoardResponseParser.counsellors.get(2).counsellors.get(position).minute_price + "/min");
        holder.tvlanguage.setText(dashBoardResponseParser.counsellors.get(2).counsellors.get(position).language);

        // A discount of exactly "0" hides the offer block but keeps its space; any other value,
        // e.g. "20", shows "20% \nOFF" on two lines.
        if (dashBoardResponseParser.counsellors.get(2).counsellors.get(position).discount.equals("0")) {
            holder.llOffer.setVisibility(View.INVISIBLE);
        } else {
            holder.tvOff.setText(dashBoardResponseParser.counsellors.get(2).counsellors.get(position).discount + "% \nOFF");
        }

        // Status codes: "1" shows online with its image, "2" shows busy and relabels the call
        // button Busy, "0" shows offline and labels it Notify; any other code leaves status,
        // indicator and call text as the layout set them.
        if (dashBoardResponseParser.counsellors.get(2).counsellors.get(position).online.equals("1")) {
            holder.tvStatus.setText("Online");
            holder.imOnline.setBackgroundResource(R.drawable.newonlineimage);
        } else if (dashBoardResponseParser.counsellors.get(2).counsellors.get(position).online.equals("2")) {
            holder.tvStatus.setText("Busy");
            holder.imOnline.setBackgroundResource(R.drawable.bg_red_circle);
            holder.calltext.setText("Busy");
        } else if (dashBoardResponseParser.counsellors.get(2).counsellors.get(position).online.equals("0")) {
            holder.tvStatus.setText("Offline");
            holder.imOnline.setBackgroundResource(R.drawable.newoffline);
            holder.calltext.setText("Notify");
        }
        // The chat icon is made visible only when chat_status is "1"; it is not hidden here, so
        // otherwise its state comes from the layout.
        if (dashBoardResponseParser.counsellors.get(2).counsellors.get(position).chat_status.equals("1")) {
            holder.ivcht.setVisibility(View.VISIBLE);
        }
        Glide.with(context).load(dashBoardResponseParser.counsellors.get(2).counsellors.get(position).pic).into(holder.ivProfileImage);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, CounsellerDetailActivity.class);
                // The flag is added only when first_call equals "0", ignoring case; the counsellor
                // id is sent under COUNSELLOR_ID either way.
                if (dashBoardResponseParser.first_call.equalsIgnoreCase("0")) {
                    intent.putExtra("firsttimecall", "firsttimecall");
                }
                intent.putExtra("COUNSELLOR_ID", dashBoardResponseParser.counsellors.get(2).counsellors.get(position).couns_id);
                context.startActivity(intent);
            }
        });

        if (dashBoardResponseParser.counsellors.get(2).counsellors.get(position).isVerified.equals("1")) {
            holder.ivVerified.setVisibility(View.VISIBLE);
        }else{
            holder.ivVerified.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return dashBoardResponseParser.counsellors.get(2).counsellors.size();
    }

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
        private TextView calltext;
        private ImageView ivcht;

        /**
         * Fonts are created from assets on each holder construction through the outer adapter's
         * activity, which is why the holder is an inner class; the Cedora bold and regular faces
         * and Poppins regular are the ones applied.
         */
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
            mknowledge=itemView.findViewById(R.id.knowledge);
            calltext=itemView.findViewById(R.id.calltext);
            ivcht=itemView.findViewById(R.id.ivcht);


            Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
            Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
            Typeface typefaceSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
            Typeface typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.ttf");
            Typeface typefaceCedoraBold = Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-BoldStd.ttf");
            Typeface typefaceCedoraRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-RegularStd.ttf");
            tvStars.setTypeface(typefaceCedoraBold);
            tvName.setTypeface(typefaceCedoraBold);
            tvRate.setTypeface(typefaceCedoraBold);
            tvOff.setTypeface(typefaceRegular);
            tvExp.setTypeface(typefaceCedoraBold);
            tvlanguage.setTypeface(typefaceCedoraBold);
            mknowledge.setTypeface(typefaceCedoraRegular);
        }
    }

}

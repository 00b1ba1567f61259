/*
 * Builds dashboard rows for the counsellors in the first group of the response,
 * counsellors.get(0).counsellors. Each bind fills name, rating, knowledge area, experience,
 * per-minute price, language, discount badge, online state, chat icon, verified badge and photo
 * from string fields compared against codes such as "0", "1" and "2". Tapping a row opens
 * CounsellerDetailActivity with the counsellor id. It also adds a firsttimecall extra when the
 * response's first_call is "0". Row count and every bind read the response directly, so it must
 * hold at least one group.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.util.Log;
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

import pl.droidsonroids.gif.GifImageView;

public class DashboardExpertAdapter extends RecyclerView.Adapter<DashboardExpertAdapter.ProductViewHolder> {

    /**
     * The Activity is used for font assets, for Glide.with and to start the detail screen.
     */
    Activity context;
    DashBoardResponseParser dashBoardResponseParser;

    public DashboardExpertAdapter(Activity context, DashBoardResponseParser dashBoardResponseParser) {
        this.context = context;
        this.dashBoardResponseParser = dashBoardResponseParser;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.dashboard_expert_row, parent, false);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {
        // Writes the bound counsellor's name to the debug log on every bind.
        Log.d("AAAAAA","GGGGGGG"+dashBoardResponseParser.counsellors.get(0).counsellors.get(position).name);
        holder.tvName.setText(dashBoardResponseParser.counsellors.get(0).counsellors.get(position).name);
        holder.tvStars.setText(dashBoardResponseParser.counsellors.get(0).counsellors.get(position).rating);
        holder.mknowledge.setText(dashBoardResponseParser.counsellors.get(0).counsellors.get(position).sub_category_name);
        // An experiance of "5" is shown as "Exp 5Y+".
        holder.tvExp.setText("Exp "+dashBoardResponseParser.counsellors.get(0).counsellors.get(position).experiance+"Y+");
        // A minute_price of "12" is shown as the rupee sign followed by "12/min"; setTextSize(15)
        // uses scaled pixels.
        holder.tvRate.setText("\u20B9 "+dashBoardResponseParser.counsellors.get(0).counsellors.get(position).minute_price+"/min");
        holder.tvRate.setTextSize(15);

        holder.tvlanguage.setText(dashBoardResponseParser.counsellors.get(0).counsellors.get(position).language);
        // A discount of "0" hides the offer badge with INVISIBLE, so its space is kept; any other
        // value, such as "20", shows "20% " and "OFF" on two lines.
        if(dashBoardResponseParser.counsellors.get(0).counsellors.get(position).discount.equals("0")){
            holder.llOffer.setVisibility(View.INVISIBLE);
        }
        else{
            holder.tvOff.setText(dashBoardResponseParser.counsellors.get(0).counsellors.get(position).discount+"% \nOFF" );
        }

        // Status codes: "1" online, "2" busy, "0" offline. Busy and offline also relabel the call
        // text as "Busy" or "Notify", while online leaves it as inflated. Any other code leaves
        // the status views untouched.
        if (dashBoardResponseParser.counsellors.get(0).counsellors.get(position).online.equals("1")){
            holder.tvStatus.setText("Online");
            holder.imOnline.setBackgroundResource(R.drawable.newonlineimage);
        }else if (dashBoardResponseParser.counsellors.get(0).counsellors.get(position).online.equals("2")){
            holder.tvStatus.setText("Busy");
            holder.imOnline.setBackgroundResource(R.drawable.bg_red_circle);
            holder.mcalltext.setText("Busy");
        } else if (dashBoardResponseParser.counsellors.get(0).counsellors.get(position).online.equals("0")) {
            holder.tvStatus.setText("Offline");
            holder.imOnline.setBackgroundResource(R.drawable.newoffline);
            holder.mcalltext.setText("Notify");
        }

        // The chat icon is made visible only here, when chat_status is "1".
        if (dashBoardResponseParser.counsellors.get(0).counsellors.get(position).chat_status.equals("1")){
            holder.ivcht.setVisibility(View.VISIBLE);
        }


        Glide.with(context).load(dashBoardResponseParser.counsellors.get(0).counsellors.get(position).pic).into(holder.ivProfileImage);

        // A verified flag of "1" shows the badge; any other value removes it with GONE, so it
        // takes no space.
        if (dashBoardResponseParser.counsellors.get(0).counsellors.get(position).isVerified.equals("1")){
            holder.ivVerified.setVisibility(View.VISIBLE);
        }else{
            holder.ivVerified.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,CounsellerDetailActivity.class);
                // first_call is read from the top-level response, not from the counsellor, so it
                // applies alike to every row clicked.
                if(dashBoardResponseParser.first_call.equalsIgnoreCase("0"))
                {
                    intent.putExtra("firsttimecall","firsttimecall");
                }
                // position is captured at bind time, and the id of the counsellor at that index in
                // the first group is passed on.
                intent.putExtra("COUNSELLOR_ID",dashBoardResponseParser.counsellors.get(0).counsellors.get(position).couns_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only the first group is counted; if counsellors is empty, get(0) throws.
        return dashBoardResponseParser.counsellors.get(0).counsellors.size();
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row gets its own view type equal to its position, so holders are reused only for
        // the same position; onCreateViewHolder ignores viewType.
        return position;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView tvStars, tvName, tvRate, tvOff, tvExp, tvCategories,mknowledge;
        private ImageView ivProfileImage,ivVerified;
        private LinearLayout llOffer;
        private TextView tvStatus;
        /**
         * A GIF-capable view used as the status indicator, whose background drawable is swapped
         * per online code.
         */
        GifImageView imOnline;
        private TextView tvlanguage;
         TextView mcalltext;
        private ImageView ivcht;
        public ProductViewHolder(View itemView) {
            super(itemView);
            tvStars = itemView.findViewById(R.id.tvStars);
            tvName = itemView.findViewById(R.id.tvName);
            tvRate = itemView.findViewById(R.id.tvRate);
            tvOff = itemView.findViewById(R.id.tvOff);
            tvExp = itemView.findViewById(R.id.tvExp);
            tvCategories = itemView.findViewById(R.id.tvCategories);
            ivProfileImage = itemView.findViewById(R.id.ivProfileImage);
            ivVerified = itemView.findViewById(R.id.ivVerified);
            llOffer = itemView.findViewById(R.id.llOffer);
            tvStatus = itemView.findViewById(R.id.tvStatus);
            imOnline = itemView.findViewById(R.id.ivStatus);
            tvlanguage=itemView.findViewById(R.id.tvlanguage);
            mknowledge=itemView.findViewById(R.id.knowledge);
              mcalltext=itemView.findViewById(R.id.calltext);
            ivcht = itemView.findViewById(R.id.ivcht);

            //fonts//
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
            Typeface tfbold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
            Typeface tfSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
            Typeface tfmediuam = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.ttf");
            Typeface ttfcedorabold=Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-BoldStd.ttf");
            Typeface ttfcedoraregular=Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-RegularStd.ttf");

            

            // Most labels use the bold Cedora face, the knowledge line uses its regular face, and
            // the discount uses the regular tf face.
            tvStars.setTypeface(ttfcedorabold);
            mcalltext.setTypeface(ttfcedorabold);
            tvName.setTypeface(ttfcedorabold);
            tvRate.setTypeface(ttfcedorabold);
            tvOff.setTypeface(tf);
            tvExp.setTypeface(ttfcedorabold);
            tvlanguage.setTypeface(ttfcedorabold);
            mknowledge.setTypeface(ttfcedoraregular);



        }
    }
}

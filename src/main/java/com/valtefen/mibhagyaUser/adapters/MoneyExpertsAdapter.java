/*
 * Fills a RecyclerView with counsellor cards taken from the group at index 3 of a dashboard
 * response's counsellors list, one row per entry in that group's own counsellors list. Each row
 * inflates the shared expert row layout, and the holder looks up its views and applies fonts once.
 * onBindViewHolder then copies name, rating, sub-category, experience, price, language, discount,
 * presence, chat flag, verification and photo into the row. The parser is held by reference and
 * read on every bind and count, so its counsellors list must hold at least four groups. Tapping a
 * row opens the counsellor detail screen with that counsellor's id.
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

public class MoneyExpertsAdapter extends
        RecyclerView.Adapter<MoneyExpertsAdapter.ProductViewHolder> {

    /**
     * Activity used to load fonts in the holder, to scope Glide requests and to start the detail
     * screen.
     */
    Activity context;
    /**
     * Parsed dashboard response. It is read on every call rather than copied, so whatever the list
     * holds at bind time is what is shown.
     */
    DashBoardResponseParser dashBoardResponseParser;

    public MoneyExpertsAdapter(Activity context,
                               DashBoardResponseParser dashBoardResponseParser) {

        this.context = context;
        this.dashBoardResponseParser = dashBoardResponseParser;
    }

    @Override
    public MoneyExpertsAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.dashboard_expert_row, parent, false);
        return new MoneyExpertsAdapter.ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MoneyExpertsAdapter.ProductViewHolder holder, final int position) {

        // Every read goes through counsellors.get(3), so a response with three or fewer groups
        // throws IndexOutOfBoundsException here.
        holder.tvName.setText(dashBoardResponseParser.counsellors.get(3).counsellors.get(position).name);
        holder.tvStars.setText(dashBoardResponseParser.counsellors.get(3).counsellors.get(position).rating);
        holder.mknowledge.setText(dashBoardResponseParser.counsellors.get(3).counsellors.get(position).sub_category_name);
        // Wraps the raw experience value, so "5" shows as "Exp 5Y+".
        holder.tvExp.setText("Exp " + dashBoardResponseParser.counsellors.get(3).counsellors.get(position).experiance + "Y+");
        holder.tvRate.setText("\u20B9 " + dashBoardResponseParser.counsellors.get(3).counsellors.get(position).minute_price + "/min");
        holder.tvlanguage.setText(dashBoardResponseParser.counsellors.get(3).counsellors.get(position).language);
        // A discount of exactly "0" hides the offer panel but keeps its space. Any other value,
        // such as "15", renders as "15% " and "OFF" on two lines. A null discount throws
        // NullPointerException.
        if (dashBoardResponseParser.counsellors.get(3).counsellors.get(position).discount.equals("0")) {
            holder.llOffer.setVisibility(View.INVISIBLE);
        } else {
            holder.tvOff.setText(dashBoardResponseParser.counsellors.get(3).counsellors.get(position).discount + "% \nOFF");
        }
        // Presence codes are "1" online, "2" busy and "0" offline. Any other value leaves the
        // status text, dot and call label as the layout set them, and calltext changes only for
        // busy and offline.
        if (dashBoardResponseParser.counsellors.get(3).counsellors.get(position).online.equals("1")) {
            holder.tvStatus.setText("Online");
            holder.imOnline.setBackgroundResource(R.drawable.newonlineimage);
        } else if (dashBoardResponseParser.counsellors.get(3).counsellors.get(position).online.equals("2")) {
            holder.tvStatus.setText("Busy");
            holder.imOnline.setBackgroundResource(R.drawable.bg_red_circle);
            holder.calltext.setText("Busy");
        } else if (dashBoardResponseParser.counsellors.get(3).counsellors.get(position).online.equals("0")) {
            holder.tvStatus.setText("Offline");
            holder.imOnline.setBackgroundResource(R.drawable.newoffline);
            holder.calltext.setText("Notify");
        }
        // The chat icon is only ever switched on; for any other chat_status its visibility stays
        // as inflated.
        if (dashBoardResponseParser.counsellors.get(3).counsellors.get(position).chat_status.equals("1")) {
            holder.ivcht.setVisibility(View.VISIBLE);
        }
        // Glide loads the picture asynchronously, tied to the activity's lifecycle.
        Glide.with(context)
                .load(dashBoardResponseParser.counsellors.get(3).counsellors.get(position).pic)
                .into(holder.ivProfileImage);

        // position is captured as final at bind time, so the click uses the index this row was
        // bound with.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, CounsellerDetailActivity.class);
                // The "firsttimecall" extra is added only when first_call is "0", ignoring case; a
                // null first_call throws NullPointerException on tap.
                if (dashBoardResponseParser.first_call.equalsIgnoreCase("0")) {
                    intent.putExtra("firsttimecall", "firsttimecall");
                }
                intent.putExtra("COUNSELLOR_ID", dashBoardResponseParser.counsellors.get(3).counsellors.get(position).couns_id);
                context.startActivity(intent);
            }
        });

        // Both branches set visibility, so the badge always reflects the current entry.
        if (dashBoardResponseParser.counsellors.get(3).counsellors.get(position).isVerified.equals("1")) {
            holder.ivVerified.setVisibility(View.VISIBLE);
        } else {
            holder.ivVerified.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the group at index 3, with the same index precondition as
        // binding.
        return dashBoardResponseParser.counsellors.get(3).counsellors.size();
    }

    @Override
    public long getItemId(int position) {

        // The item id is simply the row position.
        return position;

    }

    @Override
    public int getItemViewType(int position) {

        // Returning position gives every row its own view type. RecyclerView pools holders per
        // view type, so a holder is only reused for the position it was created for, and
        // onCreateViewHolder runs once per distinct position.
        return position;

    }

    /**
     * Declared as an inner class so it can reach the adapter's context when loading fonts.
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
        private TextView calltext;
        private ImageView ivcht;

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
            // The status dot is looked up under id ivStatus and held as imOnline.
            imOnline = itemView.findViewById(R.id.ivStatus);
            tvlanguage = itemView.findViewById(R.id.tvlanguage);
            mknowledge = itemView.findViewById(R.id.knowledge);
            calltext = itemView.findViewById(R.id.calltext);
            ivcht = itemView.findViewById(R.id.ivcht);

            // Typefaces are created from assets each time a holder is built, which with
            // per-position view types means once per row.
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

            // Only these seven views get custom fonts; status, call label and the others keep the
            // layout's font.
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

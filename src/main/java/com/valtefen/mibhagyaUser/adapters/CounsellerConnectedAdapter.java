/*
 * Shows counsellors from a CallHistoryResponseParser's call_history list in
 * counseller_connected_row rows. Each row has a name, raw start time, duration, price, a
 * Glide-loaded picture with a placeholder and a verified badge. Tapping a row opens
 * CounsellerDetailActivity for that entry's counsellor id. Every read goes straight to the shared
 * parser list by adapter position, so the list must not change size without the adapter being
 * notified.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.CounsellerDetailActivity;
import com.valtefen.mibhagyaUser.responseparsers.CallHistoryResponseParser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class CounsellerConnectedAdapter extends RecyclerView.Adapter<CounsellerConnectedAdapter.ProductViewHolder> {
    /**
     * Every bind, click and count reads call_history from this parser.
     */
    CallHistoryResponseParser callHistoryResponseParser;
    Activity context;

    public CounsellerConnectedAdapter(Activity context, CallHistoryResponseParser callHistoryResponseParser) {
        this.context = context;
        this.callHistoryResponseParser = callHistoryResponseParser;
    }


    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvDateTime, tvPrice, tvDuration;
        private ImageView ivProfileImage, ivVerified;

        public ProductViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            ivProfileImage = itemView.findViewById(R.id.ivProfileImage);
            ivVerified = itemView.findViewById(R.id.ivVerified);

            // Six asset typefaces are created for each new holder, and two of them are applied to
            // the four text views.
            Typeface PoppinsRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
            Typeface PoppinsBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
            Typeface PoppinsSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
            Typeface PoppinsMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.ttf");
            Typeface Cedora_Rugular = Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-RegularStd.ttf");
            Typeface Cedora_Bold = Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-BoldStd.ttf");

            tvName.setTypeface(Cedora_Bold);
            tvDateTime.setTypeface(PoppinsRegular);
            tvPrice.setTypeface(Cedora_Bold);
            tvDuration.setTypeface(PoppinsRegular);
        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.counseller_connected_row, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {

        holder.tvName.setText(callHistoryResponseParser.call_history.get(position).name);
        // start_time is shown exactly as received; unlike the chat history list, it is not turned
        // into a relative phrase.
        holder.tvDateTime.setText(callHistoryResponseParser.call_history.get(position).start_time);
        holder.tvDuration.setText(callHistoryResponseParser.call_history.get(position).call_time);
        // Shows the rupee sign, a space, then the amount string as sent.
        holder.tvPrice.setText("\u20B9" + " " + callHistoryResponseParser.call_history.get(position).total_call_amount);

        // The placeholder shows while pic loads. Passing it through setDefaultRequestOptions makes
        // it a default on the RequestManager for this context, not just on this one request.
        RequestOptions requestOptions = new RequestOptions().placeholder(R.mipmap.person_img);
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(callHistoryResponseParser.call_history.get(position).pic)
                .into(holder.ivProfileImage);

        // Only the exact string "1" shows the badge. isVerified must be non-null here, since
        // nothing catches the exception that equals would raise on a null value.
        if (callHistoryResponseParser.call_history.get(position).isVerified.equals("1")) {
            holder.ivVerified.setVisibility(View.VISIBLE);
        } else {
            holder.ivVerified.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the counsellor id is passed, under the key COUNSELLOR_ID, read from the
                // position captured at bind time.
                Intent intent = new Intent(context, CounsellerDetailActivity.class);
                intent.putExtra("COUNSELLOR_ID", callHistoryResponseParser.call_history.get(position).counsellor_id);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the size of call_history.
        return callHistoryResponseParser.call_history.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id; RecyclerView consults it only when stable ids are
        // enabled.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type; onCreateViewHolder ignores the type and inflates the
        // same row.
        return position;
    }
}

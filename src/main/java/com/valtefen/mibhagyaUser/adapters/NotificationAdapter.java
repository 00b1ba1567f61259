/*
 * Shows a list of notifications from a parsed listing response, one row per entry in its
 * notifications list. Each row shows the title, the description (placed in the tvDateTime view)
 * and the date. The entry's image is shown only when its value is non-null. The holder applies
 * fonts once when it is created, and every bind reads the parser's list directly.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.responseparsers.NotificationListingResponseParser;
import com.bumptech.glide.Glide;

public class NotificationAdapter extends
        RecyclerView.Adapter<NotificationAdapter.ProductViewHolder> {

    /**
     * Activity used to scope Glide loads and to read font assets in the holder.
     */
    Activity context;
    /**
     * Held by reference, so the list contents at bind time decide what each row shows.
     */
    NotificationListingResponseParser notificationListingResponseParser;

    public NotificationAdapter(Activity context,
                               NotificationListingResponseParser notificationListingResponseParser) {

        this.context = context;
        this.notificationListingResponseParser = notificationListingResponseParser;
    }

    @Override
    public NotificationAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.noti_row, parent, false);
        return new NotificationAdapter.ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final NotificationAdapter.ProductViewHolder holder, final int position) {

        // The title goes to tvName, the description to tvDateTime and the date to tvDate.
        holder.tvName.setText(notificationListingResponseParser.notifications.get(position).title);
        holder.tvDateTime.setText(notificationListingResponseParser.notifications.get(position).description);
        holder.tvDate.setText(notificationListingResponseParser.notifications.get(position).date);
        // Logs the image value for every bound row, including when it is null.
        Log.d("SSSSSS", "SSSSSSSSAN" + notificationListingResponseParser.notifications.get(position).image);
        // With a null image the ImageView keeps its inflated visibility. A non-null value makes it
        // visible and Glide loads it asynchronously.
        if (notificationListingResponseParser.notifications.get(position).image != null) {
            holder.ivImage.setVisibility(View.VISIBLE);
            Glide.with(context).load(notificationListingResponseParser.notifications.get(position).image).into(holder.ivImage);
        }
    }


    @Override
    public int getItemCount() {
        // Row count follows the notifications list size, read afresh on each call.
        return notificationListingResponseParser.notifications.size();
    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public int getItemViewType(int position) {

        // The per-position view type means a holder is only reused for the position it was first
        // bound to.
        return position;

    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvDateTime;
        private TextView tvDate;
        /**
         * Package-private, unlike the other views, but it is used in the same way from
         * onBindViewHolder.
         */
        ImageView ivImage;


        public ProductViewHolder(View itemView) {

            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvDate = itemView.findViewById(R.id.tvDate);
            ivImage = itemView.findViewById(R.id.ivImage);

            // Fonts are created from assets on each holder construction.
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

            // The title is set in the bold face, while the description and date use the regular
            // one.
            tvName.setTypeface(typebold);
            tvDateTime.setTypeface(typefaceRegular);
            tvDate.setTypeface(typefaceRegular);
        }
    }
}

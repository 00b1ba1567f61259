/*
 * Lists the user's call history, one row per entry in the parsed call_history list, with the name,
 * duration, amount, a call-type icon, verified badge and photo. The start time is first shown as
 * received, then replaced by a relative age such as "3 Hours ago" when it parses in the expected
 * pattern. The shared convTime field only carries the latest computed label into the log. Each
 * holder is built per position and loads its fonts from assets through the adapter's activity.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.annotation.SuppressLint;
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
import com.valtefen.mibhagyaUser.responseparsers.CallHistoryResponseParser;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CallHistoryAdapter extends RecyclerView.Adapter<CallHistoryAdapter.ProductViewHolder> {
    Activity context;
    CallHistoryResponseParser callHistoryResponseParser;
    Typeface typefaceRegular;
    String convTime = null;

    String prefix = "";
    String suffix = "ago";

    public CallHistoryAdapter(Activity activity, CallHistoryResponseParser callHistoryResponseParser) {
        this.context = activity;
        this.callHistoryResponseParser = callHistoryResponseParser;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_logs_row, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {

        holder.tvName.setText(callHistoryResponseParser.call_history.get(position).name);
        // This raw value stays visible whenever parsing below fails, since the catch block does
        // not touch the view.
        holder.tvDateTime.setText(callHistoryResponseParser.call_history.get(position).start_time);
        holder.tvDuration.setText(callHistoryResponseParser.call_history.get(position).call_time);
        holder.tvPrice.setText("₹ " + callHistoryResponseParser.call_history.get(position).total_call_amount);


        // Show the call start time relative to now
        try {
            // The server string must match "dd/MM/yy h:mm a"; it is re-rendered as "yyyy-MM-dd
            // HH:mm:ss" and parsed again, and both formats use the device's default time zone and
            // locale, including for the AM/PM marker.
            SimpleDateFormat spf = new SimpleDateFormat("dd/MM/yy h:mm a");
            String dateTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(spf.parse(callHistoryResponseParser.call_history.get(position).start_time));
            @SuppressLint("SimpleDateFormat") SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date date, currentDate = new Date();
            date = format.parse(dateTime);
            // Get msec from each, and subtract.
            long diff = currentDate.getTime() - date.getTime();
            long diffSeconds = TimeUnit.MILLISECONDS.toSeconds(diff);
            long diffMinutes = TimeUnit.MILLISECONDS.toMinutes(diff);
            long diffHours = TimeUnit.MILLISECONDS.toHours(diff);
            long diffDays = TimeUnit.MILLISECONDS.toDays(diff);

            // Buckets are tried from the smallest unit up: 5400000 ms gives 5400 s and 90 min,
            // both too large, then 1 hour, so "1 Hours ago".
            if (diffSeconds < 60) {
                convTime = diffSeconds + " Seconds " + suffix;
                holder.tvDateTime.setText(convTime);
            } else if (diffMinutes < 60) {
                convTime = diffMinutes + " Minutes " + suffix;
                holder.tvDateTime.setText(convTime);
            } else if (diffHours < 24) {
                convTime = diffHours + " Hours " + suffix;
                holder.tvDateTime.setText(convTime);
            } else if (diffDays >= 7) {
                if (diffDays > 360) {
                    convTime = diffDays / 360 + " Years " + suffix;
                    holder.tvDateTime.setText(convTime);

                } else if (diffDays > 30) {
                    convTime = diffDays / 30 + " Months " + suffix;
                    holder.tvDateTime.setText(convTime);
                } else {
                    convTime = diffDays / 7 + " Week " + suffix;
                    holder.tvDateTime.setText(convTime);
                }
            } else if (diffDays < 7) {
                convTime = diffDays + " Days " + suffix;
                holder.tvDateTime.setText(convTime);

            }
            // convTime is set by one branch by this point, since diffDays is either below 7 or at
            // least 7.
            Log.d("checkdate", convTime);

        } catch (ParseException e) {
            e.printStackTrace();
            // e.getMessage() may be null, which Log.d also rejects, so it is passed through String.valueOf.
            Log.d("ConvTimeE", String.valueOf(e.getMessage()));
        }

        // A null status, isVerified or pic throws inside this block and skips the remaining steps,
        // so a failing status check also leaves the badge and photo unset.
        try {
            // Status "2" shows the red call icon; any other status shows the green one.
            if (callHistoryResponseParser.call_history.get(position).status.equals("2")) {
                holder.ivCallType.setBackgroundResource(R.mipmap.call_red_icon);
            } else {
                holder.ivCallType.setBackgroundResource(R.mipmap.call_green_icon);
            }
            if(callHistoryResponseParser.call_history.get(position).isVerified.equals("1")){
                holder.ivVerified.setVisibility(View.VISIBLE);
            }else{
                holder.ivVerified.setVisibility(View.GONE);
            }
            Glide.with(context).load(callHistoryResponseParser.call_history.get(position).pic).into(holder.ivProfileImage);
        }catch (Exception e){
            e.printStackTrace();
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
        return callHistoryResponseParser.call_history.size();
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName;
        private TextView tvDateTime;
        private TextView tvPrice;
        private TextView tvDuration;
        private ImageView ivProfileImage;
        private ImageView ivCallType;
        private ImageView ivVerified;

        /**
         * Views are looked up once per holder; fonts come from the outer adapter's activity
         * assets, applying Cedora bold to name and price, Cedora regular to the time and Poppins
         * regular to the duration.
         */
        public ProductViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            ivProfileImage = itemView.findViewById(R.id.ivProfileImage);
            ivCallType = itemView.findViewById(R.id.ivCallType);
            ivVerified=itemView.findViewById(R.id.ivVerified);
            Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
            Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
            Typeface typefaceSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
            Typeface typefaceMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.ttf");
            Typeface typefaceCedoraRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-RegularStd.ttf");
            Typeface typefaceCedoraBold = Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-BoldStd.ttf");
            tvName.setTypeface(typefaceCedoraBold);
            tvDateTime.setTypeface(typefaceCedoraRegular);
            tvPrice.setTypeface(typefaceCedoraBold);
            tvDuration.setTypeface(typefaceRegular);
        }
    }

}

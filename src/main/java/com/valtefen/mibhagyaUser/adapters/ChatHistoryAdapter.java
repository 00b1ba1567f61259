/*
 * Feeds a RecyclerView of past sessions from the call_history list of a CallHistoryResponseParser,
 * one call_logs_row per entry. Binding fills the name, price, duration and raw start time. When
 * the start time parses, it is replaced with a relative phrase such as "3 Days ago". Binding also
 * picks a call icon from the status, shows a badge for verified entries and loads the picture with
 * Glide. Tapping a row opens ZIMRoomChatActivityChatHistory with that entry's picture, counsellor
 * id and name. The parser's list is read on every bind, click and count, so its size and order
 * must stay in step with what the adapter has been notified of.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.ZIMRoomChatActivityChatHistory;
import com.valtefen.mibhagyaUser.responseparsers.CallHistoryResponseParser;
import com.bumptech.glide.Glide;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class ChatHistoryAdapter extends RecyclerView.Adapter<ChatHistoryAdapter.ProductViewHolder> {
    /**
     * Used to load asset fonts in each holder, as the Glide context, and to start the chat history
     * screen on a tap.
     */
    Activity context;
    /**
     * Source of every row; call_history is indexed by adapter position in each bind and click.
     */
    CallHistoryResponseParser callHistoryResponseParser;
    /**
     * Holds the last relative-time phrase built in onBindViewHolder; shared across binds and
     * overwritten whenever a start time parses.
     */
    String convTime = null;
    String prefix = "";
    /**
     * Appended after each unit word, giving phrases like "5 Minutes ago".
     */
    String suffix = "ago";


    Typeface typefaceRegular;


    public ChatHistoryAdapter(Activity context, CallHistoryResponseParser callHistoryResponseParser) {
        this.context = context;
        this.callHistoryResponseParser = callHistoryResponseParser;
    }


    /**
     * Looks up the row's views once per inflated row and sets their fonts, so binds only set
     * content.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvDateTime, tvPrice, tvDuration;
        private ImageView ivProfileImage, ivCallType, ivVerified;

        public ProductViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvDateTime = itemView.findViewById(R.id.tvDateTime);
            tvPrice = itemView.findViewById(R.id.tvPrice);
            tvDuration = itemView.findViewById(R.id.tvDuration);
            ivProfileImage = itemView.findViewById(R.id.ivProfileImage);
            ivCallType = itemView.findViewById(R.id.ivCallType);
            ivVerified = itemView.findViewById(R.id.ivVerified);

            // Six typefaces are loaded from assets each time a holder is created; only
            // Poppins-Regular and the two Cedora faces are applied below.
            Typeface PoppinsRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
            Typeface PoppinsBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
            Typeface PoppinsSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
            Typeface PoppinsMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.ttf");
            Typeface Cedora_Rugular = Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-RegularStd.ttf");
            Typeface Cedora_Bold = Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-BoldStd.ttf");

            tvName.setTypeface(Cedora_Bold);
            tvDateTime.setTypeface(Cedora_Rugular);
            tvPrice.setTypeface(Cedora_Bold);
            tvDuration.setTypeface(PoppinsRegular);
        }
    }

    /**
     * Inflates call_logs_row whatever the view type, so the one-type-per-position scheme of
     * getItemViewType still yields identical layouts.
     */
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.call_logs_row, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {

        // Raw fields go in first; the raw start_time stays in tvDateTime only when the
        // relative-time conversion below fails to parse it.
        holder.tvName.setText(callHistoryResponseParser.call_history.get(position).name);
        holder.tvDateTime.setText(callHistoryResponseParser.call_history.get(position).start_time);
        holder.tvDuration.setText(callHistoryResponseParser.call_history.get(position).call_time);
        // Puts the rupee sign and a space before the amount string, so an amount of 120 shows as
        // "₹ 120".
        holder.tvPrice.setText("\u20B9"+" "+callHistoryResponseParser.call_history.get(position).total_call_amount);


        // Expected layout of start_time: day/month/two-digit year and a 12-hour clock with an
        // am/pm marker, matched against the default locale's strings.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy h:mm a");

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Round-trips the time through a 24-hour pattern and back into a Date; the result is
            // the same instant as the direct parse, with seconds at zero because the input has
            // none.
            String dateUsFormat = sdf1.format(format.parse(callHistoryResponseParser.call_history.get(position).start_time));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

                Date past=sdf.parse(dateUsFormat);
                Date now = new Date();

                // All four units come from the same millisecond gap and each is truncated: 5400000
                // ms gives 5400 seconds, 90 minutes, 1 hour and 0 days.
                long seconds= TimeUnit.MILLISECONDS.toSeconds(now.getTime() - past.getTime());
                long minutes=TimeUnit.MILLISECONDS.toMinutes(now.getTime() - past.getTime());
                long hours=TimeUnit.MILLISECONDS.toHours(now.getTime() - past.getTime());

                long days=TimeUnit.MILLISECONDS.toDays(now.getTime() - past.getTime());



                // The first matching branch wins, testing from the smallest unit up; a 90-minute
                // gap fails the seconds and minutes tests and shows "1 Hours ago".
                if (seconds < 60)
                {
                    convTime=seconds+" Seconds "+suffix;
                    holder.tvDateTime.setText(convTime);
                }
                else if (minutes < 60)
                {
                    convTime=minutes+" Minutes "+suffix;
                    holder.tvDateTime.setText(convTime);
                }
                else if (hours<24)
                {
                    convTime=hours+" Hours "+suffix;
                    holder.tvDateTime.setText(convTime);
                }

                else if (days>=7)
                {
                    // From a week up, years count 360-day blocks and months 30-day blocks, using
                    // integer division: 10 days gives "1 Week ago", 45 days "1 Months ago" and 400
                    // days "1 Years ago".
                    if (days>360)
                    {
                        convTime=(days/360)+" Years "+suffix;
                        holder.tvDateTime.setText(convTime);
                    }
                    else if (days >30)
                    {
                        convTime=(days/30)+" Months "+suffix;
                        holder.tvDateTime.setText(convTime);
                    }
                    else
                    {
                        convTime=(days/7)+" Week "+suffix;
                        holder.tvDateTime.setText(convTime);
                    }

                }
                else if (days<7)
                {
                    // Covers one to six days, since gaps under 24 hours were taken by the branches
                    // above.
                    convTime=days+" Days "+suffix;
                    holder.tvDateTime.setText(convTime);
                }

                // Reached only after a successful parse, when exactly one branch has set convTime.
                Log.d("checkdate",convTime);



        } catch (ParseException e) {
            // A start_time that does not match the pattern leaves the raw string set above in
            // tvDateTime.
            e.printStackTrace();
            Log.d("ConvTimeE",String.valueOf(e.getMessage()));
        }

        try {
            // Status "2" gets the red icon and any other value the green one. A null status or
            // isVerified makes equals throw; the catch below then skips the rest of this block,
            // including the image load.
            if (callHistoryResponseParser.call_history.get(position).status.equals("2")) {
                holder.ivCallType.setBackgroundResource(R.mipmap.call_red_icon_chat);
            } else {
                holder.ivCallType.setBackgroundResource(R.mipmap.call_green_icon_chat);
            }
            if (callHistoryResponseParser.call_history.get(position).isVerified.equals("1")) {
                holder.ivVerified.setVisibility(View.VISIBLE);
            } else {
                holder.ivVerified.setVisibility(View.GONE);
            }
            // Glide loads pic asynchronously into the profile image, with no placeholder.
            Glide.with(context)
                    .load(callHistoryResponseParser.call_history.get(position).pic)
                    .into(holder.ivProfileImage);
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The listener captures the position passed to this bind, so the extras come from whatever
        // entry sits at that index when the row is tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ZIMRoomChatActivityChatHistory.class);
                intent.putExtra("UrlImg", callHistoryResponseParser.call_history.get(position).pic);
                intent.putExtra("Counsellor", callHistoryResponseParser.call_history.get(position).counsellor_id);
                intent.putExtra("CounsellorName", callHistoryResponseParser.call_history.get(position).name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the same list that binds and clicks index into.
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
        // Each position is its own view type, so a holder is only ever reused for the same
        // position.
        return position;
    }
}

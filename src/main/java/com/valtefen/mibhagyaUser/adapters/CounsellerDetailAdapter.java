/*
 * Lists counsellor reviews from a CounsellorDetailResponseParser's counsellor_review list in
 * counseller_detail_row rows. Each bind shows the reviewer name, review text and rating, and turns
 * start_time into a relative phrase such as "2 Hours ago". A rating of N from "1" to "5" makes the
 * first N star layouts visible. Each bind also logs and increments the static counter
 * CounsellerDetailActivity.count, so that counter grows by one per bind, including rebinds when
 * rows scroll back into view.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.CounsellerDetailActivity;
import com.valtefen.mibhagyaUser.responseparsers.CounsellorDetailResponseParser;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class CounsellerDetailAdapter extends RecyclerView.Adapter<CounsellerDetailAdapter.ProductViewHolder> {

    Activity context;
    /**
     * Every bind and the item count read counsellor_review from this parser by adapter position.
     */
    private CounsellorDetailResponseParser counsellorDetailResponseParser;
    /**
     * Holds the last relative-time phrase built; overwritten on every bind whose start_time
     * parses.
     */
    String convTime = null;
    String prefix = "";
    /**
     * Word appended after each unit, as in "3 Days ago".
     */
    String suffix = "ago";

    public static int count = 1;


    public CounsellerDetailAdapter(Activity context, CounsellorDetailResponseParser counsellorDetailResponseParser) {
        this.context = context;
        this.counsellorDetailResponseParser = counsellorDetailResponseParser;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvDate, tvStars, tvDescription, tvValue;
        private RelativeLayout mstar1, mstar2, mstar3, mstar4, mstar5;


        public ProductViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvStars = itemView.findViewById(R.id.tvStars);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvValue = itemView.findViewById(R.id.tvValue);
            mstar1 = itemView.findViewById(R.id.star1);
            mstar2 = itemView.findViewById(R.id.star2);
            mstar3 = itemView.findViewById(R.id.star3);
            mstar4 = itemView.findViewById(R.id.star4);
            mstar5 = itemView.findViewById(R.id.star5);


            // Six typefaces are created from assets for each holder; five of them are applied to
            // the text views below.
            Typeface Cedora_Bold = Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-BoldStd.ttf");
            Typeface PoppinsRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
            Typeface PoppinsBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
            Typeface PoppinsSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
            Typeface PoppinsMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.ttf");
            Typeface Cedora_Regular = Typeface.createFromAsset(context.getAssets(), "fonts/Cedora-RegularStd.ttf");

            tvName.setTypeface(Cedora_Bold);
            tvStars.setTypeface(PoppinsMedium);
            tvDescription.setTypeface(Cedora_Regular);
            tvDate.setTypeface(Cedora_Bold);
            tvValue.setTypeface(PoppinsRegular);

        }
    }

    /**
     * Inflates counseller_detail_row for every view type, even though each position has its own
     * type.
     */
    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.counseller_detail_row, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {

        holder.tvName.setText(counsellorDetailResponseParser.counsellor_review.get(position).name);
        holder.tvDescription.setText(counsellorDetailResponseParser.counsellor_review.get(position).couns_review);
        // The rating is shown as its raw string and also drives the star layouts further down.
        holder.tvStars.setText(counsellorDetailResponseParser.counsellor_review.get(position).couns_rating);

        // start_time must match a day/month/two-digit-year date and a 12-hour clock with an am/pm
        // marker, parsed in the default locale.
        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yy h:mm a");

        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Formatting to a 24-hour pattern and parsing back yields the same instant, with
            // seconds at zero because the input has none.
            String dateUsFormat = sdf1.format(format.parse(counsellorDetailResponseParser.counsellor_review.get(position).start_time));
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            Date past = sdf.parse(dateUsFormat);
            Date now = new Date();

            // All units come from one millisecond gap and are truncated: 172800000 ms is 172800 s,
            // 2880 min, 48 h and 2 days.
            long seconds = TimeUnit.MILLISECONDS.toSeconds(now.getTime() - past.getTime());
            long minutes = TimeUnit.MILLISECONDS.toMinutes(now.getTime() - past.getTime());
            long hours = TimeUnit.MILLISECONDS.toHours(now.getTime() - past.getTime());

            long days = TimeUnit.MILLISECONDS.toDays(now.getTime() - past.getTime());


            // Checked from the smallest unit up; the 2-day gap above fails the seconds, minutes
            // and hours tests and lands in the days branch as "2 Days ago".
            if (seconds < 60) {
                convTime = seconds + " Seconds " + suffix;
                holder.tvDate.setText(convTime);
            } else if (minutes < 60) {
                convTime = minutes + " Minutes " + suffix;
                holder.tvDate.setText(convTime);
            } else if (hours < 24) {
                convTime = hours + " Hours " + suffix;
                holder.tvDate.setText(convTime);
            } else if (days >= 7) {
                // Years count 360-day blocks and months 30-day blocks: 400 days shows "1 Years
                // ago", 61 days "2 Months ago" and 20 days "2 Week ago".
                if (days > 360) {
                    convTime = (days / 360) + " Years " + suffix;
                    holder.tvDate.setText(convTime);
                } else if (days > 30) {
                    convTime = (days / 30) + " Months " + suffix;
                    holder.tvDate.setText(convTime);
                } else {
                    convTime = (days / 7) + " Week " + suffix;
                    holder.tvDate.setText(convTime);
                }

            } else if (days < 7) {
                convTime = days + " Days " + suffix;
                holder.tvDate.setText(convTime);
            }

            // Reached only when the parse succeeded, so convTime holds this row's phrase.
            Log.d("checkdate", convTime);


        } catch (ParseException e) {
            // On a parse failure this bind leaves tvDate unchanged, since no raw start_time was
            // written into it first.
            e.printStackTrace();
            Log.d("ConvTimeE", String.valueOf(e.getMessage()));
        }

        // Ratings "1" to "5" make that many leading star layouts visible; any other string changes
        // none of them, and a null rating throws here.
        if (counsellorDetailResponseParser.counsellor_review.get(position).couns_rating.equals("1")) {
            holder.mstar1.setVisibility(View.VISIBLE);
        } else if (counsellorDetailResponseParser.counsellor_review.get(position).couns_rating.equals("2")) {
            holder.mstar1.setVisibility(View.VISIBLE);
            holder.mstar2.setVisibility(View.VISIBLE);
        } else if (counsellorDetailResponseParser.counsellor_review.get(position).couns_rating.equals("3")) {
            holder.mstar1.setVisibility(View.VISIBLE);
            holder.mstar2.setVisibility(View.VISIBLE);
            holder.mstar3.setVisibility(View.VISIBLE);
        } else if (counsellorDetailResponseParser.counsellor_review.get(position).couns_rating.equals("4")) {
            holder.mstar1.setVisibility(View.VISIBLE);
            holder.mstar2.setVisibility(View.VISIBLE);
            holder.mstar3.setVisibility(View.VISIBLE);
            holder.mstar4.setVisibility(View.VISIBLE);
        } else if (counsellorDetailResponseParser.counsellor_review.get(position).couns_rating.equals("5")) {
            holder.mstar1.setVisibility(View.VISIBLE);
            holder.mstar2.setVisibility(View.VISIBLE);
            holder.mstar3.setVisibility(View.VISIBLE);
            holder.mstar4.setVisibility(View.VISIBLE);
            holder.mstar5.setVisibility(View.VISIBLE);
        }

        // Logs and then advances the activity's static counter, once per bind.
        Log.d("AAAAHHH", "HHHJJJJ" + CounsellerDetailActivity.count);
        CounsellerDetailActivity.count++;

    }

    @Override
    public int getItemCount() {
        // Row count equals the size of counsellor_review.
        return counsellorDetailResponseParser.counsellor_review.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id; RecyclerView consults it only when stable ids are
        // enabled.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only reused for the same position.
        return position;
    }
}

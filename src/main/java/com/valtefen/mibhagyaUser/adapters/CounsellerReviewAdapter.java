/*
 * Lists the reviews held in an AllReviewResponseParser's counsellor_review list, one
 * counseller_detail_review_row per entry. Binding copies the name, start time, review text and
 * rating into text views as plain strings. There is no date conversion and no star display.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.responseparsers.AllReviewResponseParser;

public class CounsellerReviewAdapter extends RecyclerView.Adapter<CounsellerReviewAdapter.ProductViewHolder> {

    Activity context;
    /**
     * Read by position in every bind; its list size is the row count.
     */
    private AllReviewResponseParser allReviewResponseParser;

    public CounsellerReviewAdapter(Activity context, AllReviewResponseParser allReviewResponseParser) {
        this.context = context;
        this.allReviewResponseParser = allReviewResponseParser;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {
        private TextView tvName, tvDate, tvStars, tvDescription, tvValue;

        public ProductViewHolder(View itemView) {
            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvStars = itemView.findViewById(R.id.tvStars);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvValue = itemView.findViewById(R.id.tvValue);

            // Four Poppins faces are loaded each time a holder is created and spread across the
            // five text views.
            Typeface PoppinsRegular = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
            Typeface PoppinsBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
            Typeface PoppinsSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
            Typeface PoppinsMedium = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.ttf");

            tvName.setTypeface(PoppinsMedium);
            tvStars.setTypeface(PoppinsMedium);
            tvDescription.setTypeface(PoppinsRegular);
            tvDate.setTypeface(PoppinsBold);
            tvValue.setTypeface(PoppinsRegular);

        }
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.counseller_detail_review_row, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {

        // All values are set as received; start_time is shown raw and the rating as its plain
        // string.
        holder.tvName.setText(allReviewResponseParser.counsellor_review.get(position).name);
        holder.tvDate.setText(allReviewResponseParser.counsellor_review.get(position).start_time);
        holder.tvDescription.setText(allReviewResponseParser.counsellor_review.get(position).couns_review);
        holder.tvStars.setText(allReviewResponseParser.counsellor_review.get(position).couns_rating);


    }

    @Override
    public int getItemCount() {
        return allReviewResponseParser.counsellor_review.size();
    }

    @Override
    public long getItemId(int position) {
        // Returns the position as the id; RecyclerView consults it only when stable ids are
        // enabled.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type; onCreateViewHolder ignores it and always inflates
        // the same row.
        return position;
    }
}

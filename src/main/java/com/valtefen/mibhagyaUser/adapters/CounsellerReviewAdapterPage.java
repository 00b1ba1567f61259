/*
 * Shows counsellor reviews in a RecyclerView, with an optional progress row at the end while
 * another page loads. The adapter edits the list it was given in place: add and addAll append
 * reviews and notify one insert each, addLoadingFooter appends an empty placeholder and sets
 * isLoadingAdded so the last position binds as a spinner, and removeLoadingFooter drops that last
 * entry. Remove the footer before appending the next page. Otherwise new reviews land after the
 * placeholder, and the placeholder is then bound as an ordinary review row with empty fields.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.responseparsers.CounsellorReviewParser;

import java.util.List;

public class CounsellerReviewAdapterPage extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes produced by getItemViewType and switched on when creating and binding
     * holders.
     */
    private static final int LOADING = 0;
    private static final int ITEM = 1;
    private Context context;
    /**
     * True only while the last list entry is the placeholder appended by addLoadingFooter rather
     * than a real review.
     */
    private boolean isLoadingAdded = false;
    /**
     * The constructor keeps the caller's list reference, so entries added or removed here are seen
     * by the caller, and the caller's changes are seen here.
     */
    List<CounsellorReviewParser> counsellor_review;
    public CounsellerReviewAdapterPage(Activity context, List<CounsellorReviewParser> counsellor_review) {
        this.context = context;
        this.counsellor_review = counsellor_review;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder = null;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Review rows and the footer inflate different layouts; viewType always comes from
        // getItemViewType below.
        switch (viewType) {
            case ITEM:
                View v1 = inflater.inflate(R.layout.counseller_detail_review_row, parent, false);
                viewHolder = new ProductViewHolder(v1);
                break;
            case LOADING:
                View vg = inflater.inflate(R.layout.item_progress, parent, false);
                viewHolder = new LoadingViewHolder(vg);
                break;
        }
        return viewHolder;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CounsellorReviewParser text = counsellor_review.get(position);
        // The placeholder entry has no review fields filled, so it must take the LOADING branch,
        // which only shows the spinner.
        switch (getItemViewType(position)) {
            case ITEM:
                ProductViewHolder productViewHolder = (ProductViewHolder) holder;
                productViewHolder.tvName.setText(counsellor_review.get(position).name);
                productViewHolder.tvDate.setText(counsellor_review.get(position).start_time);
                productViewHolder.tvDescription.setText(counsellor_review.get(position).couns_review);
                productViewHolder.tvStars.setText(counsellor_review.get(position).couns_rating);
                break;


            case LOADING:
                LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
                loadingViewHolder.progressBar.setVisibility(View.VISIBLE);

                break;
        }
    }

    @Override
    public int getItemCount() {
        Log.d("AAAAAA","KKKLLLLL"+counsellor_review);
        // A null list is reported as zero rows instead of being dereferenced.
        return counsellor_review == null ? 0 : counsellor_review.size();

    }
    @Override
    public int getItemViewType(int position) {
        // Only the final position can be LOADING, and only while the flag is set; with 11 entries
        // and the flag on, position 10 is the spinner and 0 to 9 are reviews.
        return (position == counsellor_review.size() - 1 && isLoadingAdded) ? LOADING : ITEM;
    }
    public void addLoadingFooter() {
        isLoadingAdded = true;
        // An empty CounsellorReviewParser occupies the spinner's slot so that the list size still
        // equals the row count.
        add(new CounsellorReviewParser());
    }
    public void removeLoadingFooter() {
        isLoadingAdded = false;
        // Call only after addLoadingFooter: this removes whatever entry is last, and on an empty
        // list position is -1, so getItem throws IndexOutOfBoundsException.
        int position = counsellor_review.size() - 1;
        CounsellorReviewParser item = getItem(position);
        if (item != null) {
            counsellor_review.remove(position);
            notifyItemRemoved(position);
        }
    }
    public void add(CounsellorReviewParser text) {
        counsellor_review.add(text);
        // Notifying just the new index lets RecyclerView insert one row instead of rebinding the
        // whole list.
        notifyItemInserted(counsellor_review.size() - 1);
    }

    public void addAll(List<CounsellorReviewParser> counsellor_text) {
        // Each review goes through add, so a page of n reviews produces n separate insert
        // notifications.
        for (CounsellorReviewParser text : counsellor_text) {
            add(text);
        }
    }
    public CounsellorReviewParser getItem(int position) {
        return counsellor_review.get(position);
    }

    /**
     * Declared as an inner class so it can read the adapter's context to load font assets.
     */
    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName, tvValue, tvStars, tvDate, tvDescription;

        public ProductViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
            tvStars = itemView.findViewById(R.id.tvStars);
            tvDescription = itemView.findViewById(R.id.tvDescription);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvValue = itemView.findViewById(R.id.tvValue);



            //fonts//
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
            Typeface tfbold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
            Typeface tfSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
            Typeface tfmediuam = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.ttf");


            // Name and star text use the medium weight, the description and value the regular
            // weight, and the date the bold weight.
            tvName.setTypeface(tfmediuam);
            tvStars.setTypeface(tfmediuam);
            tvDescription.setTypeface(tf);
            tvDate.setTypeface(tfbold);
            tvValue.setTypeface(tf);

        }
    }
    public class LoadingViewHolder extends RecyclerView.ViewHolder {

        private ProgressBar progressBar;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            // Only the progress bar is kept; onBindViewHolder just makes it visible.
            progressBar = itemView.findViewById(R.id.loadmore_progress);

        }
    }


}

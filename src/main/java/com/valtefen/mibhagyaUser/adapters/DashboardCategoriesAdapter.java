/*
 * Fills RecyclerView rows with specialization categories from the dashboard response, each showing
 * a name and an image that Glide loads behind a placeholder. Tapping a row opens ExpertsActivity
 * with that specialization's id and name as extras. The row count and every bind read
 * specialization_list directly. That list must therefore be non-null and must stay unchanged while
 * shown unless the adapter is notified.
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
import com.valtefen.mibhagyaUser.activity.ExpertsActivity;
import com.valtefen.mibhagyaUser.responseparsers.DashBoardResponseParser;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

public class DashboardCategoriesAdapter extends RecyclerView.Adapter<DashboardCategoriesAdapter.ProductViewHolder> {

    /**
     * An Activity is needed both for Glide.with and for starting ExpertsActivity from a row click.
     */
    Activity context;
    DashBoardResponseParser dashBoardResponseParser;
    public DashboardCategoriesAdapter(Activity context, DashBoardResponseParser dashBoardResponseParser) {
        this.context = context;
        this.dashBoardResponseParser = dashBoardResponseParser;
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_row, parent, false);
        return new ProductViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ProductViewHolder holder, final int position) {

        holder.tvTitle.setText(dashBoardResponseParser.specialization_list.get(position).name);
        RequestOptions requestOptions = new RequestOptions();
        // The loader image is shown in ivCat while Glide fetches the category image.
        requestOptions.placeholder(R.mipmap.loader_image);
        Glide.with(context).setDefaultRequestOptions(requestOptions).load(dashBoardResponseParser.specialization_list.get(position).image).into(holder.ivCat);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured at bind time, and the listener reads the list entry at that
                // index when the row is tapped.
                Intent intent = new Intent(context, ExpertsActivity.class);
                intent.putExtra("SPECIALIZATION_ID",dashBoardResponseParser.specialization_list.get(position).id);
                intent.putExtra("SPECIALIZATION_NAME",dashBoardResponseParser.specialization_list.get(position).name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return dashBoardResponseParser.specialization_list.size();
    }
    @Override
    public long getItemId(int i) {
        // The item id is simply the adapter position, so ids are not tied to the categories
        // themselves.
        return i;
    }
    @Override
    public int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is reused only for
        // the same position; onCreateViewHolder ignores viewType and always inflates category_row.
        return position;
    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView tvTitle;
        private ImageView ivCat;

        public ProductViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tvTitle);
            ivCat = itemView.findViewById(R.id.ivCat);

            //fonts//
            Typeface tf = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Regular.ttf");
            Typeface tfbold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Bold.ttf");
            Typeface tfSemiBold = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-SemiBold.ttf");
            Typeface tfmediuam = Typeface.createFromAsset(context.getAssets(), "fonts/Poppins-Medium.ttf");

            // Only the title gets a custom face here, the medium weight.
            tvTitle.setTypeface(tfmediuam);

        }
    }
}

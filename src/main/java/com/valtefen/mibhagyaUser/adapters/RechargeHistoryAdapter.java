/*
 * Lists payment history entries from a parsed response, one row per entry. Each row shows the
 * date, the credited amount with a rupee sign and the payment id. An entry with an empty payment
 * id is shown as a referral instead, with the id line hidden. Fonts are applied once per holder,
 * and binding reads the parser's list directly.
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
import com.valtefen.mibhagyaUser.responseparsers.RechargeHistoryResponseParser;

public class RechargeHistoryAdapter extends
        RecyclerView.Adapter<RechargeHistoryAdapter.ProductViewHolder> {

    Typeface typefaceRegular;
    /**
     * Activity whose assets supply the fonts used in the holder.
     */
    Activity context;

    /**
     * Held by reference; getItemCount and onBindViewHolder both read its payment_history list
     * live.
     */
    RechargeHistoryResponseParser rechargeHistoryResponseParser;

    public RechargeHistoryAdapter(Activity context,
                                  RechargeHistoryResponseParser rechargeHistoryResponseParser) {

        this.context = context;
        this.rechargeHistoryResponseParser = rechargeHistoryResponseParser;
    }

    @Override
    public RechargeHistoryAdapter.ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recharge_history_row, parent, false);
        return new RechargeHistoryAdapter.ProductViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final RechargeHistoryAdapter.ProductViewHolder holder, final int position) {

        // The date is placed in tvDuration, while tvDate carries the payment id line.
        holder.tvDuration.setText(rechargeHistoryResponseParser.payment_history.get(position).date);
        // A credit of "500" is shown as "₹ 500".
        holder.tvAmount.setText("\u20B9 " + rechargeHistoryResponseParser.payment_history.get(position).credit);
        holder.tvDate.setText("Payment Id : " + rechargeHistoryResponseParser.payment_history.get(position).payment_id);
        // An empty payment_id hides the id line and labels the row "Referral successful".
        // Otherwise tvName keeps its layout text. A null payment_id throws NullPointerException
        // here.
        if (rechargeHistoryResponseParser.payment_history.get(position).payment_id.equals("")) {
            holder.tvDate.setVisibility(View.GONE);
            holder.tvName.setText("Referral successful");
        }

    }

    @Override
    public int getItemCount() {
        // Row count equals the current size of payment_history.
        return rechargeHistoryResponseParser.payment_history.size();
    }

    @Override
    public long getItemId(int position) {

        return position;

    }

    @Override
    public int getItemViewType(int position) {

        // With one view type per position, a holder is only rebound to the position it was created
        // for.
        return position;

    }

    public class ProductViewHolder extends RecyclerView.ViewHolder {

        private TextView tvName;
        private TextView tvDate;
        private TextView tvAmount;
        private TextView tvDuration;


        public ProductViewHolder(View itemView) {

            super(itemView);

            tvName = itemView.findViewById(R.id.tvName);
            tvDate = itemView.findViewById(R.id.tvDate);
            tvAmount = itemView.findViewById(R.id.tvAmount);
            tvDuration = itemView.findViewById(R.id.tvDuration);

            // Fonts are loaded from assets every time a holder is built.
            Typeface typefaceRegular = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-Regular.ttf");

            Typeface typefaceBold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-Bold.ttf");

            Typeface typefaceSemiBold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-SemiBold.ttf");

            Typeface typefacemed = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Poppins-Medium.ttf");
            Typeface typeregular = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Cedora-RegularStd.ttf");

            Typeface typebold = Typeface.createFromAsset(context.getAssets(),
                    "fonts/Cedora-BoldStd.ttf");

            // The name, amount and payment id use the bold face, and the date uses the regular
            // one.
            tvName.setTypeface(typebold);
            tvAmount.setTypeface(typebold);
            tvDate.setTypeface(typebold);
            tvDuration.setTypeface(typeregular);

        }
    }
}

/*
 * Binds each coupon in the wallet parser's coupons list to a row with its title, qualifying
 * recharge value, bonus and end date, and lets the user pick one. Tapping a row hands the pick
 * back to the activity hosting the list through its result and closes that activity, so the
 * adapter's context must be that activity.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.responseparsers.WalletResponseParser;

public class AllCouponsAdapter extends RecyclerView.Adapter<AllCouponsAdapter.CouponViewHolder> {
    WalletResponseParser walletResponseParser;

    Context context;

    public AllCouponsAdapter(WalletResponseParser walletResponseParser, Context context) {
        this.walletResponseParser = walletResponseParser;
        this.context = context;
    }

    @NonNull
    @Override
    public CouponViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(context).inflate(R.layout.item_all_coupons, parent, false);
        return new CouponViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull AllCouponsAdapter.CouponViewHolder holder, final int position) {

        // max_amount arrives as text, is parsed as a double and cast to int, which drops any
        // fraction, so "499.99" shows as ₹499; a non-numeric value throws NumberFormatException
        // during binding.
        holder.tvCouponvalue.setText("Valid for Recharge Value \u20B9" + (int) Double.parseDouble(walletResponseParser.coupons.get(position).max_amount));
        holder.tvCouponname.setText(walletResponseParser.coupons.get(position).title);
        // Only discount_type "amount" is shown as a flat rupee bonus, e.g. "₹50 EXTRA"; every
        // other type is shown as a percentage, "50% EXTRA".
        if (walletResponseParser.coupons.get(position).discount_type.equals("amount")) {
            holder.txt_extra.setText("₹" + walletResponseParser.coupons.get(position).discount_value + " EXTRA");
        } else {
            holder.txt_extra.setText(walletResponseParser.coupons.get(position).discount_value + "% EXTRA");
        }
        holder.txt_valid.setText("Valid Till " + walletResponseParser.coupons.get(position).end_date);

        // Return the chosen coupon to the calling activity
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The result carries the coupon's title and its unformatted max_amount string
                // under result code 3, which the caller must match when reading it.
                Intent intent = new Intent();
                intent.putExtra("couponName", walletResponseParser.coupons.get(position).title);
                intent.putExtra("couponAmount", walletResponseParser.coupons.get(position).max_amount);
                ((Activity) context).setResult(3, intent);
                ((Activity) context).finish();
            }
        });
    }

    @Override
    public int getItemCount() {
        return walletResponseParser.coupons.size();
    }

    class CouponViewHolder extends RecyclerView.ViewHolder {
        TextView tvCouponname, tvCouponvalue, txt_extra, txt_valid;

        public CouponViewHolder(@NonNull View itemView) {
            super(itemView);

            tvCouponname = itemView.findViewById(R.id.txt_coupon_code);
            tvCouponvalue = itemView.findViewById(R.id.txt_couponvalue);
            txt_extra = itemView.findViewById(R.id.txt_extra);
            txt_valid = itemView.findViewById(R.id.txt_valid);

        }
    }
}

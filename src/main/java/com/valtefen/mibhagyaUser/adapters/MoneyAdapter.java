/*
 * Shows wallet recharge amounts as selectable tiles and reports a tapped tile to the ClickListener
 * together with that tile's badge text. On each bind the adapter highlights the selected tile,
 * shows a bonus or offer title, and greys out amounts whose value plus bonus falls below the
 * minimum passed in as less_balance. Selection state lives in two places: the adapter's own
 * selectedPosition, set by taps, and the static WalletActivity.SelectedRechrgePosition, which
 * preselects one tile and is reset to -1 as soon as that tile is highlighted. A tap calls
 * notifyDataSetChanged so every tile is rebound against the new selection.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.WalletActivity;
import com.valtefen.mibhagyaUser.interfaces.ClickListener;
import com.valtefen.mibhagyaUser.model.WalletRecharge;

import java.util.List;

public class MoneyAdapter extends RecyclerView.Adapter<MoneyAdapter. MoneyHolder> {
    Context context;
    ClickListener clickListener;
    List<WalletRecharge> walletRechargeList;
    View.OnTouchListener touchListener;

    /**
     * -1 means no tile has been tapped yet.
     */
    int selectedPosition = -1;
    /**
     * A string minimum that is parsed into minimumAmount on every bind. If parsing fails, the last
     * parsed value is kept, which at first is 0.0, so every amount passes.
     */
    String lessbalance = "0";
    /**
     * finalamount and bonusamount are scratch values that each bind overwrites for its own row.
     */
    int finalamount;
    Double minimumAmount = 0.0;
    int  bonusamount;

    public MoneyAdapter(Context context, ClickListener clickListener, List<WalletRecharge> walletRechargeList, String less_balance) {
        this.context = context;
        this.clickListener = clickListener;
        this.walletRechargeList = walletRechargeList;
        this.lessbalance = less_balance;
    }

    @Override
    public MoneyHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.money_layout, parent, false);
        return new MoneyHolder(view);
    }

    @Override
    public void onBindViewHolder(final MoneyHolder holder, final int position) {
        // Six typefaces are loaded from assets on every bind, but only the two Cedora ones are
        // applied below.
        Typeface Poppins_Regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Poppins-Regular.ttf");
        Typeface Poppins_Bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Poppins-Bold.ttf");
        Typeface Poppins_SemiBold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Poppins-SemiBold.ttf");
        Typeface Poppins_Medium = Typeface.createFromAsset(context.getAssets(),
                "fonts/Poppins-Medium.ttf");
        Typeface cedora_bold = Typeface.createFromAsset(context.getAssets(),
                "fonts/Cedora-BoldStd.ttf");
        Typeface cedora_regular = Typeface.createFromAsset(context.getAssets(),
                "fonts/Cedora-RegularStd.ttf");
        Log.d("SSSSSS","POPPOPP"+ WalletActivity.SelectedRechrgePosition+"kk" +position+"lll"+selectedPosition);
        // A tile is highlighted if it was tapped or if the activity preselected it. Clearing the
        // static field on the first match makes preselection apply once: with
        // SelectedRechrgePosition = 2, tile 2 lights up and later rebinds follow selectedPosition
        // only.
        if (selectedPosition==position || WalletActivity.SelectedRechrgePosition == position) {

            WalletActivity.SelectedRechrgePosition = -1;
            holder.mainlayout.setBackgroundColor(Color.parseColor("#32357A"));
            holder.tvValue.setTextColor(Color.parseColor("#FFC995"));
            holder. tvoffertitle.setTextColor(Color.parseColor("#FFC995"));
        } else {
            holder.mainlayout.setBackgroundColor(Color.parseColor("#FFC995"));
            holder.tvValue.setTextColor(Color.parseColor("#32357A"));
            holder.tvoffertitle.setTextColor(Color.parseColor("#32357A"));
        }
        // Value used for the minimum check: recharge plus discount, for example "299" + "50" gives
        // 349. Both strings must parse as integers, otherwise NumberFormatException escapes the
        // bind.
        finalamount=Integer.parseInt(walletRechargeList.get(position).getRechargeAmount())+Integer.parseInt(walletRechargeList.get(position).getDiscountValue());
       bonusamount =Integer.parseInt(walletRechargeList.get(position).getDiscountValue());
        try {
            // Only the minimum's parse is guarded; the amount parses above and below are not.
            minimumAmount = Double.parseDouble(lessbalance);
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.tvValue.setText("\u20b9" + walletRechargeList.get(position).getRechargeAmount());
        // A positive discount shows "Bonus = N". A "FreeCallPrice" title shows the discount type
        // instead. Anything else sets the title to GONE. The title is made visible again at the
        // start of every bind.
        holder.tvoffertitle.setVisibility(View.VISIBLE);
        if(Integer.parseInt(walletRechargeList.get(position).getDiscountValue())>0){
            holder.tvoffertitle.setText(String.valueOf("Bonus = " +bonusamount));
        }

        else{
            if (walletRechargeList.get(position).getTitle().equalsIgnoreCase("FreeCallPrice")){
                holder.tvoffertitle.setText(walletRechargeList.get(position).getDiscountType());
            }
            else {
                holder.tvoffertitle.setVisibility(View.GONE);
            }
        }
        // Compares the amount plus bonus with the minimum. With a minimum of 300, 299 plus 50
        // (349) stays active, while 199 plus 0 (199) is greyed. The active branch reapplies the
        // same title rules as above.
        if (Double.parseDouble(String.valueOf(finalamount)) >= minimumAmount) {
            holder.tvValue.setText("\u20b9" + walletRechargeList.get(position).getRechargeAmount());
            if(Integer.parseInt(walletRechargeList.get(position).getDiscountValue())>0){
                holder.tvoffertitle.setText(String.valueOf("Bonus = " +bonusamount));
            }

            else{
                if (walletRechargeList.get(position).getTitle().equalsIgnoreCase("FreeCallPrice")){
                    holder.tvoffertitle.setText(walletRechargeList.get(position).getDiscountType());
                }
                else {
                    holder.tvoffertitle.setVisibility(View.GONE);
                }
            }
            // The badge is hidden by default and shown only for amounts of exactly 1, 299 or 399,
            // each with its own text. The star icon appears only for 399.
            holder.mmainofoffer.setVisibility(View.INVISIBLE);
            int pos=Integer.parseInt(walletRechargeList.get(position).getRechargeAmount());
            Log.d("SSSD","GGHHHH"+pos);
            if(pos==1){
                holder.mstartext.setText("Offer");
                holder.mmainofoffer.setVisibility(View.VISIBLE);
                holder.mostar.setVisibility(View.INVISIBLE);
            }
            else if(pos==299){
                holder.mstartext.setText("Preffered");
                holder.mmainofoffer.setVisibility(View.VISIBLE);
                holder.mostar.setVisibility(View.INVISIBLE);
            }
            else if(pos==399){
                holder.mstartext.setText("Most Used");
                holder.mmainofoffer.setVisibility(View.VISIBLE);
                holder.mostar.setVisibility(View.VISIBLE);
            }
        }
        else {
            // A tile below the minimum gets grey text and a drawable background, which replaces
            // any highlight colour set earlier in this bind.
            holder.tvValue.setTextColor(Color.GRAY);
            holder.mainlayout.setBackgroundResource(R.drawable.bg_hide_rupees);
        }
        holder.tvValue.setTypeface(cedora_bold);
        holder.  tvoffertitle.setTypeface(cedora_regular);
        // A tap stores the position and rebinds every tile, so only the tapped one stays
        // highlighted. The listener receives the "details" action, the recharge item and whatever
        // badge text the holder currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectedPosition = position;
                notifyDataSetChanged();
                    clickListener.OnClick(position, "details", walletRechargeList.get(position),holder.mstartext.getText().toString());
                    Log.d("KKKKKLL","KKKKKLL"+walletRechargeList.get(position)+"PP"+position);
            }
        });


    }

    @Override
    public int getItemCount() {
        return walletRechargeList.size();
    }


    /**
     * The holder finds all row views once; several of them are never used in bind.
     */
    class MoneyHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlvalue, mmainofoffer;
        TextView tvValue;
        LinearLayout mainlayout;
        LinearLayout completelayout;
        ImageView ivValue;
        CardView mcardodmoney;
        TextView tvoffertext;
        TextView tvpopularText;
        TextView mstartext,tvoffertitle;
        ImageView mostar;


        public MoneyHolder(View itemView) {
            super(itemView);

            rlvalue = itemView.findViewById(R.id.rlValue);
            tvValue = itemView.findViewById(R.id.tvValue);
            tvoffertitle=itemView.findViewById(R.id.tvoffertitle);
            mainlayout =  itemView.findViewById(R.id.moneylayout1);
            completelayout = itemView.findViewById(R.id.completeLayout);
            ivValue = itemView.findViewById(R.id.ivValue);
            mcardodmoney = itemView.findViewById(R.id.cardodmoney);
            tvoffertext = itemView.findViewById(R.id.tvOfferText);
            tvpopularText = itemView.findViewById(R.id.tvPopularText);
            mmainofoffer = itemView.findViewById(R.id.mainofoffer);
            mstartext= itemView.findViewById(R.id.startext);
            mostar = itemView.findViewById(R.id.ostar);

        }
    }
}

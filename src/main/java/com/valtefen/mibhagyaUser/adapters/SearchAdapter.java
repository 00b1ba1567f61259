/*
 * Shows counsellor names in a RecyclerView and narrows them by a search text. The adapter keeps
 * two copies of the list it is given: allCounsellors stays whole and is what filter reads from,
 * while counsellorDetailsArrayList is what the rows bind to and is refilled by each filter call.
 * Tapping a row opens CounsellerDetailActivity with that counsellor's id.
 */
package com.valtefen.mibhagyaUser.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.activity.CounsellerDetailActivity;
import com.valtefen.mibhagyaUser.model.CounsellorDetails;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Lists counsellors by name in search_row rows; filter narrows the list to the names that contain
 * the typed text; a row opens that counsellor's detail.
 */
public class SearchAdapter extends RecyclerView.Adapter<SearchAdapter.ProductViewHolder> {

    Activity context;
    private final ArrayList<CounsellorDetails> counsellorDetailsArrayList;
    private final ArrayList<CounsellorDetails> allCounsellors;

    public SearchAdapter(Activity context, ArrayList<CounsellorDetails> counsellorDetailsArrayList) {
        this.context = context;
        // Both lists are separate copies, so clearing the shown list in filter changes neither the
        // full list nor the caller's list.
        this.counsellorDetailsArrayList = new ArrayList<>(counsellorDetailsArrayList);
        this.allCounsellors = new ArrayList<>(counsellorDetailsArrayList);
    }

    @Override
    public ProductViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.search_row, parent, false);
        return new ProductViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ProductViewHolder holder, int position) {
        final CounsellorDetails counsellor = counsellorDetailsArrayList.get(position);
        holder.tvName.setText(counsellor.counsellorName);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The counsellor captured for this row travels as the COUNSELLOR_ID extra.
                context.startActivity(new Intent(context, CounsellerDetailActivity.class).putExtra("COUNSELLOR_ID", counsellor.counsellorId));
            }
        });
    }

    @Override
    public int getItemCount() {
        return counsellorDetailsArrayList.size();
    }

    /**
     * Keeps the counsellors whose name contains the text (the callers lowercase it with the
     * device locale); an empty text shows them all. The caller refreshes the list.
     */
    public void filter(String charText) {
        // Both the text and each name are lowercased with the device locale, so matching ignores
        // case: "ra" keeps "Rahul" and "Ravi" but drops "Amit".
        charText = charText.toLowerCase(Locale.getDefault());
        counsellorDetailsArrayList.clear();
        for (CounsellorDetails counsellor : allCounsellors) {
            // An empty text keeps every counsellor, including those with a null name. A non-empty
            // text never keeps a null name.
            if (charText.length() == 0 || (counsellor.counsellorName != null
                    && counsellor.counsellorName.toLowerCase(Locale.getDefault()).contains(charText))) {
                counsellorDetailsArrayList.add(counsellor);
            }
        }
    }

    public static class ProductViewHolder extends RecyclerView.ViewHolder {

        TextView tvName;

        public ProductViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tvName);
        }
    }
}

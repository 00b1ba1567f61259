/*
 * Holds typed references to the three children of the category_row layout, which sit under a
 * CardView root: a circular image, a LinearLayout and a title text view. The inflate overloads
 * build the layout and hand its root to bind. bind looks up each child and constructs the holder
 * only once all three exist; otherwise it throws, naming the missing ID.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.utils.CircleImageView;

public final class CategoryRowBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CircleImageView ivCat;

  @NonNull
  public final LinearLayout llOffer;

  @NonNull
  public final TextView tvTitle;

  private CategoryRowBinding(@NonNull CardView rootView, @NonNull CircleImageView ivCat,
      @NonNull LinearLayout llOffer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivCat = ivCat;
    this.llOffer = llOffer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only sets the row's layout params here. The view is attached afterwards by
    // hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.category_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryRowBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before every lookup, so after a break it still holds the ID of the absent
    // view. Views later in the sequence are not checked.
    missingId: {
      id = R.id.ivCat;
      CircleImageView ivCat = rootView.findViewById(id);
      if (ivCat == null) {
        break missingId;
      }

      id = R.id.llOffer;
      LinearLayout llOffer = rootView.findViewById(id);
      if (llOffer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a CardView.
      return new CategoryRowBinding((CardView) rootView, ivCat, llOffer, tvTitle);
    }
    // Reports the failure by resource name in package:id/entry form, for example ending in
    // llOffer, which is easier to trace than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

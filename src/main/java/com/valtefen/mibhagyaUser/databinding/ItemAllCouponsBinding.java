/*
 * Binds the item_all_coupons layout to four TextView fields. inflate builds the views and passes
 * the root to bind, which looks up each text view by id and constructs the instance. bind also
 * works directly on a tree inflated elsewhere, as long as its root is a RelativeLayout containing
 * all four ids.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

/**
 * Instances come only from bind, so all four fields are non-null whenever an object exists.
 */
public final class ItemAllCouponsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView txtCouponCode;

  @NonNull
  public final TextView txtCouponvalue;

  @NonNull
  public final TextView txtExtra;

  @NonNull
  public final TextView txtValid;

  private ItemAllCouponsBinding(@NonNull RelativeLayout rootView, @NonNull TextView txtCouponCode,
      @NonNull TextView txtCouponvalue, @NonNull TextView txtExtra, @NonNull TextView txtValid) {
    this.rootView = rootView;
    this.txtCouponCode = txtCouponCode;
    this.txtCouponvalue = txtCouponvalue;
    this.txtExtra = txtExtra;
    this.txtValid = txtValid;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAllCouponsBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent, so its declared layout parameters are not matched to any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAllCouponsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root itself. Attaching is done
    // afterwards with addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_all_coupons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAllCouponsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its id.
    int id;
    // If, say, txt_extra is absent, id holds R.id.txt_extra at the break, and the exception
    // message names that entry.
    missingId: {
      id = R.id.txt_coupon_code;
      TextView txtCouponCode = rootView.findViewById(id);
      if (txtCouponCode == null) {
        break missingId;
      }

      id = R.id.txt_couponvalue;
      TextView txtCouponvalue = rootView.findViewById(id);
      if (txtCouponvalue == null) {
        break missingId;
      }

      id = R.id.txt_extra;
      TextView txtExtra = rootView.findViewById(id);
      if (txtExtra == null) {
        break missingId;
      }

      id = R.id.txt_valid;
      TextView txtValid = rootView.findViewById(id);
      if (txtValid == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; any other root type fails here with a
      // ClassCastException.
      return new ItemAllCouponsBinding((RelativeLayout) rootView, txtCouponCode, txtCouponvalue,
          txtExtra, txtValid);
    }
    // getResourceName gives the full package:type/entry name, so the message names the id rather
    // than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds the activity_coupon_list layout through plain view binding: it finds five required views
 * by id under a LinearLayout root and keeps them in final fields. inflate creates the view tree
 * and then calls bind. bind stops at the first view that cannot be found and throws with that
 * view's resource name. The root must be a LinearLayout, because bind casts it.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ActivityCouponListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView coupon;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final RecyclerView rvAllCoupons;

  @NonNull
  public final TextView title;

  private ActivityCouponListBinding(@NonNull LinearLayout rootView, @NonNull TextView coupon,
      @NonNull ImageView ivBack, @NonNull RelativeLayout mainTool,
      @NonNull RecyclerView rvAllCoupons, @NonNull TextView title) {
    this.rootView = rootView;
    this.coupon = coupon;
    this.ivBack = ivBack;
    this.mainTool = mainTool;
    this.rvAllCoupons = rvAllCoupons;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view is detached and has no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCouponListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here; attaching is done separately below, so a
    // true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_coupon_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCouponListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order, so with two views missing, only the first one's id reaches the
    // exception.
    missingId: {
      id = R.id.coupon;
      TextView coupon = rootView.findViewById(id);
      if (coupon == null) {
        break missingId;
      }

      id = R.id.ivBack;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.mainTool;
      RelativeLayout mainTool = rootView.findViewById(id);
      if (mainTool == null) {
        break missingId;
      }

      id = R.id.rvAllCoupons;
      RecyclerView rvAllCoupons = rootView.findViewById(id);
      if (rvAllCoupons == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all five views were found. The cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityCouponListBinding((LinearLayout) rootView, coupon, ivBack, mainTool,
          rvAllCoupons, title);
    }
    // id still holds the last id looked up, which is the one that failed. getResourceName turns it
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

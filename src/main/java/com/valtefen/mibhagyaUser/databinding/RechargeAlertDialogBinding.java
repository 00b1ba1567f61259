/*
 * Wraps the recharge_alert_dialog layout, rooted at a LinearLayout, and exposes one image view and
 * five text views found by ID. Both inflate overloads funnel into bind, which alone constructs an
 * instance. bind stops at the first absent view, so a partly filled binding is never returned.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class RechargeAlertDialogBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoicon;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvIncoming;

  @NonNull
  public final TextView tvNotify;

  @NonNull
  public final TextView tvRechargeYourWallet;

  @NonNull
  public final TextView tvTitle;

  private RechargeAlertDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoicon,
      @NonNull TextView tvIgnore, @NonNull TextView tvIncoming, @NonNull TextView tvNotify,
      @NonNull TextView tvRechargeYourWallet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.infoicon = infoicon;
    this.tvIgnore = tvIgnore;
    this.tvIncoming = tvIncoming;
    this.tvNotify = tvNotify;
    this.tvRechargeYourWallet = tvRechargeYourWallet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeAlertDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The returned root is detached and has
    // no layout parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeAlertDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, since the explicit addView below does that.
    // addView requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.recharge_alert_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeAlertDialogBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path knows which view failed. Six views are
    // checked in a fixed order, so only the first missing one is reported even if several are
    // absent.
    missingId: {
      id = R.id.infoicon;
      ImageView infoicon = rootView.findViewById(id);
      if (infoicon == null) {
        break missingId;
      }

      id = R.id.tvIgnore;
      TextView tvIgnore = rootView.findViewById(id);
      if (tvIgnore == null) {
        break missingId;
      }

      id = R.id.tvIncoming;
      TextView tvIncoming = rootView.findViewById(id);
      if (tvIncoming == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      TextView tvNotify = rootView.findViewById(id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tvRechargeYourWallet;
      TextView tvRechargeYourWallet = rootView.findViewById(id);
      if (tvRechargeYourWallet == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded at this point. The root must be a LinearLayout or the cast
      // throws.
      return new RechargeAlertDialogBinding((LinearLayout) rootView, infoicon, tvIgnore, tvIncoming,
          tvNotify, tvRechargeYourWallet, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Binds six child views of the R.layout.call_confirmation tree (five TextViews and one ImageView)
 * under a LinearLayout root. inflate builds the tree and hands it to bind, which finds each view
 * by id in a fixed order; a missing one ends with a NullPointerException carrying its resource
 * name, otherwise the private constructor stores them in final fields.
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

public final class CallConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * calllayout is a TextView, as its lookup in bind requires, not a layout container.
   */
  @NonNull
  public final TextView calllayout;

  @NonNull
  public final ImageView infoicon;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRechargeYourWallet;

  /**
   * Only bind calls this, so every argument has already been checked against null.
   */
  private CallConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView calllayout,
      @NonNull ImageView infoicon, @NonNull TextView tvConnecting, @NonNull TextView tvMin,
      @NonNull TextView tvOk, @NonNull TextView tvRechargeYourWallet) {
    this.rootView = rootView;
    this.calllayout = calllayout;
    this.infoicon = infoicon;
    this.tvConnecting = tvConnecting;
    this.tvMin = tvMin;
    this.tvOk = tvOk;
    this.tvRechargeYourWallet = tvRechargeYourWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params here; true for attachToParent with a null parent throws
    // in addView below.
    View root = inflater.inflate(R.layout.call_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallConfirmationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A missing view breaks out of this block before the return, leaving the reporting code as the
    // only path forward.
    missingId: {
      id = R.id.calllayout;
      TextView calllayout = rootView.findViewById(id);
      if (calllayout == null) {
        break missingId;
      }

      id = R.id.infoicon;
      ImageView infoicon = rootView.findViewById(id);
      if (infoicon == null) {
        break missingId;
      }

      id = R.id.tvConnecting;
      TextView tvConnecting = rootView.findViewById(id);
      if (tvConnecting == null) {
        break missingId;
      }

      id = R.id.tvMin;
      TextView tvMin = rootView.findViewById(id);
      if (tvMin == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = rootView.findViewById(id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvRechargeYourWallet;
      TextView tvRechargeYourWallet = rootView.findViewById(id);
      if (tvRechargeYourWallet == null) {
        break missingId;
      }

      // Reached once all six views are found; the cast fails with ClassCastException if the root
      // is not a LinearLayout.
      return new CallConfirmationBinding((LinearLayout) rootView, calllayout, infoicon, tvConnecting,
          tvMin, tvOk, tvRechargeYourWallet);
    }
    // getResourceName turns the failing id into "package:type/entry" text, such as a name ending
    // in id/tvMin when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

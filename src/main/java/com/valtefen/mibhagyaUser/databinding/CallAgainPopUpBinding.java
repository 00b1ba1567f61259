/*
 * Exposes five TextViews from the R.layout.call_again_pop_up tree, whose root must be a
 * LinearLayout. inflate builds the tree and calls bind, which looks up each TextView by id and
 * throws a NullPointerException naming the first one missing before any instance exists.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class CallAgainPopUpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvIgnore;

  @NonNull
  public final TextView tvIncoming;

  @NonNull
  public final TextView tvNotifyCall;

  @NonNull
  public final TextView tvRechargeYourWallet;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes only views it has checked against null.
   */
  private CallAgainPopUpBinding(@NonNull LinearLayout rootView, @NonNull TextView tvIgnore,
      @NonNull TextView tvIncoming, @NonNull TextView tvNotifyCall,
      @NonNull TextView tvRechargeYourWallet, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvIgnore = tvIgnore;
    this.tvIncoming = tvIncoming;
    this.tvNotifyCall = tvNotifyCall;
    this.tvRechargeYourWallet = tvRechargeYourWallet;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallAgainPopUpBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallAgainPopUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent only supplies layout params; a true attachToParent
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.call_again_pop_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallAgainPopUpBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Any failed lookup leaves this block without returning, so the code after it runs only for a
    // missing view.
    missingId: {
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

      id = R.id.tvNotifyCall;
      TextView tvNotifyCall = rootView.findViewById(id);
      if (tvNotifyCall == null) {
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

      // The cast throws ClassCastException if the root handed to bind is not a LinearLayout.
      return new CallAgainPopUpBinding((LinearLayout) rootView, tvIgnore, tvIncoming, tvNotifyCall,
          tvRechargeYourWallet, tvTitle);
    }
    // Names the failing id in "package:type/entry" form; if several are absent, only the first
    // looked up is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

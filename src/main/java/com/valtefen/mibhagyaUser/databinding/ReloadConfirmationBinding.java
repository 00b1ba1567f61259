/*
 * Wraps the reload_confirmation layout, rooted at a LinearLayout, and exposes an image view and
 * three text views. Callers either inflate through one of the two overloads or bind an existing
 * tree. Both routes end in bind, which verifies all four children before building the instance.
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

public final class ReloadConfirmationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView infoicon;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRechargeYourWallet;

  private ReloadConfirmationBinding(@NonNull LinearLayout rootView, @NonNull ImageView infoicon,
      @NonNull TextView tvConnecting, @NonNull TextView tvOk,
      @NonNull TextView tvRechargeYourWallet) {
    this.rootView = rootView;
    this.infoicon = infoicon;
    this.tvConnecting = tvConnecting;
    this.tvOk = tvOk;
    this.tvRechargeYourWallet = tvRechargeYourWallet;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReloadConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReloadConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach here, and parent is used only for layout parameters. The
    // addView below attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.reload_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReloadConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // Four lookups run in field order, and each stores its ID in id before searching so the error
    // path can name the one that returned null. For example, if only tvOk is absent, the message
    // names tvOk.
    missingId: {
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

      return new ReloadConfirmationBinding((LinearLayout) rootView, infoicon, tvConnecting, tvOk,
          tvRechargeYourWallet);
    }
    // Reached only by a break. The ID is turned into its resource name so the NullPointerException
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

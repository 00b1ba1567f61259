/*
 * Gives typed access to the seven children of the chat_after_two_nimute layout, whose root is a
 * LinearLayout: one ImageView and six TextViews. Callers either inflate the layout through an
 * inflate overload or wrap an existing view with bind. Both routes end in bind, which checks each
 * child in a fixed order. The holder is built only when every child was found, so its public
 * fields can be used without null checks.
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

public final class ChatAfterTwoNimuteBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, which returns the LinearLayout type that the cast in bind
   * guarantees.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calllayout;

  @NonNull
  public final ImageView infoicon;

  @NonNull
  public final TextView tvCancle;

  @NonNull
  public final TextView tvConnecting;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRechargeYourWallet;

  private ChatAfterTwoNimuteBinding(@NonNull LinearLayout rootView, @NonNull TextView calllayout,
      @NonNull ImageView infoicon, @NonNull TextView tvCancle, @NonNull TextView tvConnecting,
      @NonNull TextView tvMin, @NonNull TextView tvOk, @NonNull TextView tvRechargeYourWallet) {
    this.rootView = rootView;
    this.calllayout = calllayout;
    this.infoicon = infoicon;
    this.tvCancle = tvCancle;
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

  /**
   * Inflates with no parent, so no container layout params are applied to the root.
   */
  @NonNull
  public static ChatAfterTwoNimuteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatAfterTwoNimuteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false for the inflater. When attachToParent is true, the view is
    // added afterwards with addView, which places it after the parent's existing children; that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_after_two_nimute, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatAfterTwoNimuteBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order. id is set first each time, so a break leaves the failing ID for
    // the message below; for example, a missing tvMin is reported even if tvOk is also absent.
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

      id = R.id.tvCancle;
      TextView tvCancle = rootView.findViewById(id);
      if (tvCancle == null) {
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

      // A root that is not a LinearLayout fails here with ClassCastException, not with the
      // missing-view message.
      return new ChatAfterTwoNimuteBinding((LinearLayout) rootView, calllayout, infoicon, tvCancle,
          tvConnecting, tvMin, tvOk, tvRechargeYourWallet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

/*
 * Provides typed fields for the seven children of the chat_low_balance layout, whose root is a
 * LinearLayout: an ImageView and six TextViews. The inflate overloads turn the layout into views
 * and pass the root to bind. bind resolves the children one by one and calls the private
 * constructor only when all seven exist. The first child it cannot find ends the search and is
 * reported by resource name in a NullPointerException.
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

public final class ChatLowBalanceBinding implements ViewBinding {
  /**
   * Reached only through getRoot; its LinearLayout type is what bind's cast guarantees.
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

  private ChatLowBalanceBinding(@NonNull LinearLayout rootView, @NonNull TextView calllayout,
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

  @NonNull
  public static ChatLowBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatLowBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; a parent, if given, only shapes the layout
    // params. attachToParent true requires a non-null parent for the addView call below.
    View root = inflater.inflate(R.layout.chat_low_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLowBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Checks follow field order, and id is written before each lookup. If tvCancle and tvOk were
    // both absent, only tvCancle would be reported, because the break happens at the first
    // failure.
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

      // Requires a LinearLayout root; any other root type throws ClassCastException here.
      return new ChatLowBalanceBinding((LinearLayout) rootView, calllayout, infoicon, tvCancle,
          tvConnecting, tvMin, tvOk, tvRechargeYourWallet);
    }
    // getResourceName gives the package:type/entry form of id, so the message identifies the view
    // that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

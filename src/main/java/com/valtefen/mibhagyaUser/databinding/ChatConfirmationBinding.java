/*
 * Binds the chat_confirmation layout, whose root is a LinearLayout, to six typed fields: one
 * ImageView and five TextViews. Either inflate overload produces the view tree and forwards it to
 * bind. bind resolves each child by ID in sequence and constructs the holder only after all six
 * are found. The first absent child stops the sequence, and its ID name goes into a
 * NullPointerException.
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

public final class ChatConfirmationBinding implements ViewBinding {
  /**
   * Reached through getRoot; kept as LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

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

  private ChatConfirmationBinding(@NonNull LinearLayout rootView, @NonNull TextView calllayout,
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
  public static ChatConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params, never for attaching during inflation. Attachment
    // happens below and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.chat_confirmation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatConfirmationBinding bind(@NonNull View rootView) {
    int id;
    // With calllayout, infoicon and tvConnecting found but tvMin missing, id is R.id.tvMin at the
    // break. tvOk and tvRechargeYourWallet are then never looked up.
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ChatConfirmationBinding((LinearLayout) rootView, calllayout, infoicon,
          tvConnecting, tvMin, tvOk, tvRechargeYourWallet);
    }
    // Converts the stored int ID to its package:type/entry name, so the exception text names the
    // view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

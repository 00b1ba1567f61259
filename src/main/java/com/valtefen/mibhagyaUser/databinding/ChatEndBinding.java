/*
 * Collects the five children of the chat_end layout under its LinearLayout root as typed fields:
 * one ImageView and four TextViews. Inflating through either overload always finishes in bind.
 * bind verifies each child in a set order and builds the holder only when none is missing.
 * Otherwise it throws a NullPointerException naming the first ID it could not find.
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

public final class ChatEndBinding implements ViewBinding {
  /**
   * Exposed via getRoot; LinearLayout is the type bind casts the root to.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calllayout;

  @NonNull
  public final ImageView infoicon;

  @NonNull
  public final TextView tvMin;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvRechargeYourWallet;

  private ChatEndBinding(@NonNull LinearLayout rootView, @NonNull TextView calllayout,
      @NonNull ImageView infoicon, @NonNull TextView tvMin, @NonNull TextView tvOk,
      @NonNull TextView tvRechargeYourWallet) {
    this.rootView = rootView;
    this.calllayout = calllayout;
    this.infoicon = infoicon;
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
  public static ChatEndBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatEndBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A parent only contributes layout params at inflation time. If attachToParent is true, the
    // root is appended to that parent by hand, so the parent must not be null.
    View root = inflater.inflate(R.layout.chat_end, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatEndBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the lookup in progress. After a break it names the first missing
    // view; for example, a null infoicon leaves tvMin, tvOk and tvRechargeYourWallet unchecked.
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

      // A root that is not a LinearLayout fails here with ClassCastException.
      return new ChatEndBinding((LinearLayout) rootView, calllayout, infoicon, tvMin, tvOk,
          tvRechargeYourWallet);
    }
    // The resource name makes the error message point at the missing view instead of a numeric ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

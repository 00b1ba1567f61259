/*
 * Wraps the chat_delete layout, which has a LinearLayout root and six TextView children, in one
 * object with a field per child. The inflate overloads create the views and call bind. bind checks
 * each child ID in turn and, once all six are found, passes them to the private constructor. If
 * any child is missing, bind throws with that ID's resource name, so a holder never has null
 * fields.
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

public final class ChatDeleteBinding implements ViewBinding {
  /**
   * Private, with getRoot as its accessor; its LinearLayout type matches the cast performed in
   * bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView calllayout;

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

  private ChatDeleteBinding(@NonNull LinearLayout rootView, @NonNull TextView calllayout,
      @NonNull TextView tvCancle, @NonNull TextView tvConnecting, @NonNull TextView tvMin,
      @NonNull TextView tvOk, @NonNull TextView tvRechargeYourWallet) {
    this.rootView = rootView;
    this.calllayout = calllayout;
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
  public static ChatDeleteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatDeleteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater lets a parent provide layout params without attaching yet. The
    // manual addView below runs only when attachToParent is true and then needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_delete, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatDeleteBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first writes its ID to id. The label lets any failed check jump straight to the
    // error code with id still naming the absent view, skipping the remaining lookups.
    missingId: {
      id = R.id.calllayout;
      TextView calllayout = rootView.findViewById(id);
      if (calllayout == null) {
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

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ChatDeleteBinding((LinearLayout) rootView, calllayout, tvCancle, tvConnecting,
          tvMin, tvOk, tvRechargeYourWallet);
    }
    // The full resource name, rather than the int value, identifies which child the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

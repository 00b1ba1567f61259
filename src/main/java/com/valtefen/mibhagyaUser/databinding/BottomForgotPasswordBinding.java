/*
 * Wraps the bottom_forgot_password layout in a holder with one final field per required view,
 * built only through inflate or bind. inflate creates the tree from the layout and hands it to
 * bind. bind searches the root for each id in turn and either passes all found views to the
 * private constructor or throws a NullPointerException naming the first id it could not find. The
 * holder keeps no state beyond these references, and getRoot returns the outer RelativeLayout.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class BottomForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final RelativeLayout layoutoftop;

  @NonNull
  public final LinearLayout linerlayout;

  @NonNull
  public final Button mysend;

  @NonNull
  public final TextView popMessage;

  @NonNull
  public final TextView popPhone;

  private BottomForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull EditText etMobileNum, @NonNull RelativeLayout layoutoftop,
      @NonNull LinearLayout linerlayout, @NonNull Button mysend, @NonNull TextView popMessage,
      @NonNull TextView popPhone) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.etMobileNum = etMobileNum;
    this.layoutoftop = layoutoftop;
    this.linerlayout = linerlayout;
    this.mysend = mysend;
    this.popMessage = popMessage;
    this.popPhone = popPhone;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the returned root is detached and its own layout_ attributes yield no
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, is used only to shape LayoutParams here; attaching happens
    // separately below and only if asked, so the method always returns the layout root and not
    // parent.
    View root = inflater.inflate(R.layout.bottom_forgot_password, parent, false);
    // Throws a NullPointerException if attachToParent is true while parent is null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomForgotPasswordBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // Every one of the seven lookups must succeed before the constructor is reached, so an
      // instance never holds a null field.
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.etMobileNum;
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.layoutoftop;
      RelativeLayout layoutoftop = rootView.findViewById(id);
      if (layoutoftop == null) {
        break missingId;
      }

      id = R.id.linerlayout;
      LinearLayout linerlayout = rootView.findViewById(id);
      if (linerlayout == null) {
        break missingId;
      }

      id = R.id.mysend;
      Button mysend = rootView.findViewById(id);
      if (mysend == null) {
        break missingId;
      }

      id = R.id.pop_message;
      TextView popMessage = rootView.findViewById(id);
      if (popMessage == null) {
        break missingId;
      }

      id = R.id.pop_phone;
      TextView popPhone = rootView.findViewById(id);
      if (popPhone == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout raises ClassCastException here, after all the child
      // lookups have passed.
      return new BottomForgotPasswordBinding((RelativeLayout) rootView, closeBtn, etMobileNum,
          layoutoftop, linerlayout, mysend, popMessage, popPhone);
    }
    // id still holds the failed lookup, so the error names the first missing view, such as
    // "com.valtefen.mibhagyaUser:id/pop_phone".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

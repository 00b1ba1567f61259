/*
 * Gives typed access to the views of the bottom_login layout: eleven required child views plus the
 * outer RelativeLayout. inflate builds the view tree and delegates to bind. bind resolves each id
 * under the given root and, once all are found, calls the private constructor, which only stores
 * the references. A caller that already holds an inflated view can call bind directly and skip
 * inflate. A missing id stops binding with a NullPointerException naming that id, so no partly
 * filled instance is ever returned.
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

public final class BottomLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final TextView email1;

  @NonNull
  public final EditText etMobileNum;

  @NonNull
  public final EditText etPass;

  @NonNull
  public final TextView idofregister;

  @NonNull
  public final RelativeLayout layoutoftop;

  @NonNull
  public final LinearLayout linerlayout;

  @NonNull
  public final TextView mobile1;

  @NonNull
  public final Button myLogin;

  @NonNull
  public final TextView newid;

  @NonNull
  public final TextView tvForgot;

  private BottomLoginBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull TextView email1, @NonNull EditText etMobileNum, @NonNull EditText etPass,
      @NonNull TextView idofregister, @NonNull RelativeLayout layoutoftop,
      @NonNull LinearLayout linerlayout, @NonNull TextView mobile1, @NonNull Button myLogin,
      @NonNull TextView newid, @NonNull TextView tvForgot) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.email1 = email1;
    this.etMobileNum = etMobileNum;
    this.etPass = etPass;
    this.idofregister = idofregister;
    this.layoutoftop = layoutoftop;
    this.linerlayout = linerlayout;
    this.mobile1 = mobile1;
    this.myLogin = myLogin;
    this.newid = newid;
    this.tvForgot = tvForgot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching; the returned root is
    // detached and lacks LayoutParams from its layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so the inflater never attaches by itself; that keeps the return
    // value the layout root, which bind needs, instead of parent.
    View root = inflater.inflate(R.layout.bottom_login, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      id = R.id.close_btn;
      // findViewById searches the root and its descendants; a view found under an id but of a
      // different class than the declared local, say a TextView under close_btn, fails with
      // ClassCastException at this assignment rather than breaking out of the block.
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.email1;
      TextView email1 = rootView.findViewById(id);
      if (email1 == null) {
        break missingId;
      }

      id = R.id.etMobileNum;
      EditText etMobileNum = rootView.findViewById(id);
      if (etMobileNum == null) {
        break missingId;
      }

      id = R.id.etPass;
      EditText etPass = rootView.findViewById(id);
      if (etPass == null) {
        break missingId;
      }

      id = R.id.idofregister;
      TextView idofregister = rootView.findViewById(id);
      if (idofregister == null) {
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

      id = R.id.mobile1;
      TextView mobile1 = rootView.findViewById(id);
      if (mobile1 == null) {
        break missingId;
      }

      id = R.id.myLogin;
      Button myLogin = rootView.findViewById(id);
      if (myLogin == null) {
        break missingId;
      }

      id = R.id.newid;
      TextView newid = rootView.findViewById(id);
      if (newid == null) {
        break missingId;
      }

      id = R.id.tvForgot;
      TextView tvForgot = rootView.findViewById(id);
      if (tvForgot == null) {
        break missingId;
      }

      // The cast to RelativeLayout means bind only accepts a root of that type; the children may
      // sit anywhere beneath it.
      return new BottomLoginBinding((RelativeLayout) rootView, closeBtn, email1, etMobileNum, etPass,
          idofregister, layoutoftop, linerlayout, mobile1, myLogin, newid, tvForgot);
    }
    // id keeps the value of the failed lookup, so the message names the first missing view, for
    // example "com.valtefen.mibhagyaUser:id/tvForgot".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

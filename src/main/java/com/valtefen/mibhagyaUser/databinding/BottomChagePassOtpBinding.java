/*
 * Turns the bottom_chage_pass_otp layout into a typed holder of its views, so callers read fields
 * instead of calling findViewById themselves. Control runs from either inflate overload through
 * bind to the private constructor. inflate builds the view tree, bind looks up every required id
 * under the root and stops at the first absent one, and the constructor only stores references.
 * Because bind is the only path to the constructor, any instance that exists has every field set
 * to a view that was present in the tree at bind time. getRoot hands back the outer RelativeLayout
 * so it can be shown or attached.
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

public final class BottomChagePassOtpBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which the ViewBinding interface requires; it is the
   * same object passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView closeBtn;

  @NonNull
  public final EditText etChangePassword;

  @NonNull
  public final EditText etnewPassword;

  @NonNull
  public final EditText four;

  @NonNull
  public final RelativeLayout layoutoftop;

  @NonNull
  public final LinearLayout llOTP;

  @NonNull
  public final EditText one;

  @NonNull
  public final TextView otpnumber;

  @NonNull
  public final Button otpverify;

  @NonNull
  public final TextView resendtext;

  @NonNull
  public final EditText three;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final EditText two;

  @NonNull
  public final View viewofotp;

  /**
   * Private so that bind, after checking every lookup, is the only way to build an instance; the
   * parameters follow the order of the fields.
   */
  private BottomChagePassOtpBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeBtn,
      @NonNull EditText etChangePassword, @NonNull EditText etnewPassword, @NonNull EditText four,
      @NonNull RelativeLayout layoutoftop, @NonNull LinearLayout llOTP, @NonNull EditText one,
      @NonNull TextView otpnumber, @NonNull Button otpverify, @NonNull TextView resendtext,
      @NonNull EditText three, @NonNull TextView timer, @NonNull TextView tvConfirmPassword,
      @NonNull TextView tvModel, @NonNull EditText two, @NonNull View viewofotp) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.etChangePassword = etChangePassword;
    this.etnewPassword = etnewPassword;
    this.four = four;
    this.layoutoftop = layoutoftop;
    this.llOTP = llOTP;
    this.one = one;
    this.otpnumber = otpnumber;
    this.otpverify = otpverify;
    this.resendtext = resendtext;
    this.three = three;
    this.timer = timer;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvModel = tvModel;
    this.two = two;
    this.viewofotp = viewofotp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomChagePassOtpBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflater has no ViewGroup to derive LayoutParams from and the
    // root's layout_ attributes produce no LayoutParams on the returned view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomChagePassOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams that fit parent without
    // attaching; attaching is done by hand below so the returned view is always the layout root
    // rather than parent.
    View root = inflater.inflate(R.layout.bottom_chage_pass_otp, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomChagePassOtpBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, leaves the block
    // with its id so the error can name it.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are absent the error names the
      // earliest one here; with both timer and two missing, for example, the message names timer.
      id = R.id.close_btn;
      ImageView closeBtn = rootView.findViewById(id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.etChangePassword;
      EditText etChangePassword = rootView.findViewById(id);
      if (etChangePassword == null) {
        break missingId;
      }

      id = R.id.etnewPassword;
      EditText etnewPassword = rootView.findViewById(id);
      if (etnewPassword == null) {
        break missingId;
      }

      id = R.id.four;
      EditText four = rootView.findViewById(id);
      if (four == null) {
        break missingId;
      }

      id = R.id.layoutoftop;
      RelativeLayout layoutoftop = rootView.findViewById(id);
      if (layoutoftop == null) {
        break missingId;
      }

      id = R.id.llOTP;
      LinearLayout llOTP = rootView.findViewById(id);
      if (llOTP == null) {
        break missingId;
      }

      id = R.id.one;
      EditText one = rootView.findViewById(id);
      if (one == null) {
        break missingId;
      }

      id = R.id.otpnumber;
      TextView otpnumber = rootView.findViewById(id);
      if (otpnumber == null) {
        break missingId;
      }

      id = R.id.otpverify;
      Button otpverify = rootView.findViewById(id);
      if (otpverify == null) {
        break missingId;
      }

      id = R.id.resendtext;
      TextView resendtext = rootView.findViewById(id);
      if (resendtext == null) {
        break missingId;
      }

      id = R.id.three;
      EditText three = rootView.findViewById(id);
      if (three == null) {
        break missingId;
      }

      id = R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      id = R.id.tvConfirmPassword;
      TextView tvConfirmPassword = rootView.findViewById(id);
      if (tvConfirmPassword == null) {
        break missingId;
      }

      id = R.id.tvModel;
      TextView tvModel = rootView.findViewById(id);
      if (tvModel == null) {
        break missingId;
      }

      id = R.id.two;
      EditText two = rootView.findViewById(id);
      if (two == null) {
        break missingId;
      }

      id = R.id.viewofotp;
      View viewofotp = rootView.findViewById(id);
      if (viewofotp == null) {
        break missingId;
      }

      // The cast assumes the root is a RelativeLayout; any other root type fails here with a
      // ClassCastException even though every child was found.
      return new BottomChagePassOtpBinding((RelativeLayout) rootView, closeBtn, etChangePassword,
          etnewPassword, four, layoutoftop, llOTP, one, otpnumber, otpverify, resendtext, three,
          timer, tvConfirmPassword, tvModel, two, viewofotp);
    }
    // Runs only after a break; id still holds the lookup that failed, so the message names the
    // first missing view, for example "Missing required view with ID:
    // com.valtefen.mibhagyaUser:id/timer".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}

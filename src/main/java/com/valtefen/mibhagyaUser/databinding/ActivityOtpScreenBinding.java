/*
 * Abstract data-binding class for the activity_otp_screen layout, exposing twenty-three view
 * fields, including the four EditTexts one to four. The protected constructor only stores the
 * views a subclass hands in after the base class is set up. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_otp_screen. The library
 * returns the concrete subclass it maps to that layout, such as ActivityOtpScreenBindingImpl.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.mibhagyaUser.R;

public abstract class ActivityOtpScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView enterotptext;

  @NonNull
  public final RelativeLayout firstotp;

  @NonNull
  public final EditText four;

  @NonNull
  public final RelativeLayout fourthotp;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final TextView newid;

  @NonNull
  public final EditText one;

  @NonNull
  public final ImageView otpIcon;

  @NonNull
  public final TextView otptest;

  @NonNull
  public final RelativeLayout resendlayout;

  @NonNull
  public final TextView resendtext;

  @NonNull
  public final RelativeLayout secondotp;

  @NonNull
  public final TextView textt;

  @NonNull
  public final RelativeLayout thirdotp;

  @NonNull
  public final EditText three;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final EditText two;

  @NonNull
  public final TextView verifiphone;

  @NonNull
  public final TextView veryText;

  /**
   * _localFieldCount tells the base class how many observable fields it must track for this
   * layout; the view arguments arrive already cast by the subclass.
   */
  protected ActivityOtpScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView enterotptext, RelativeLayout firstotp, EditText four, RelativeLayout fourthotp,
      ImageView ivBack, RelativeLayout mainTool, TextView newid, EditText one, ImageView otpIcon,
      TextView otptest, RelativeLayout resendlayout, TextView resendtext, RelativeLayout secondotp,
      TextView textt, RelativeLayout thirdotp, EditText three, TextView timer, TextView title,
      TextView tvLogin, TextView tvOtp, EditText two, TextView verifiphone, TextView veryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.enterotptext = enterotptext;
    this.firstotp = firstotp;
    this.four = four;
    this.fourthotp = fourthotp;
    this.ivBack = ivBack;
    this.mainTool = mainTool;
    this.newid = newid;
    this.one = one;
    this.otpIcon = otpIcon;
    this.otptest = otptest;
    this.resendlayout = resendlayout;
    this.resendtext = resendtext;
    this.secondotp = secondotp;
    this.textt = textt;
    this.thirdotp = thirdotp;
    this.three = three;
    this.timer = timer;
    this.title = title;
    this.tvLogin = tvLogin;
    this.tvOtp = tvOtp;
    this.two = two;
    this.verifiphone = verifiphone;
    this.veryText = veryText;
  }

  @NonNull
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil so callers need not pass one;
    // attachToRoot is honoured by the inflation itself, not by a separate addView.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the layout ID explicitly so the library inflates activity_otp_screen and builds the
    // binding registered for it.
    return ViewDataBinding.<ActivityOtpScreenBinding>inflateInternal(inflater, R.layout.activity_otp_screen, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: no parent and no attachment, with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityOtpScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so the root gets no parent-derived
    // layout params.
    return ViewDataBinding.<ActivityOtpScreenBinding>inflateInternal(inflater, R.layout.activity_otp_screen, null, false, component);
  }

  public static ActivityOtpScreenBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityOtpScreenBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the library returning the binding registered for activity_otp_screen for
    // this view.
    return (ActivityOtpScreenBinding)bind(component, view, R.layout.activity_otp_screen);
  }
}

/*
 * Declares the change-password layout's views as final, non-null fields and the static factories
 * that create or attach a binding for that layout. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.activity_change_password, and every bind overload
 * ends in the inherited bind with the same id. The object returned is therefore picked by the
 * layout resource, not by this abstract class. The protected constructor only stores the views it
 * receives, and after construction the references never change.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.mibhagyaUser.R;

/**
 * Data-binding base for activity_change_password: the change-password screen (OTP and new password).
 * The Impl subclass supplies the views.
 */
public abstract class ActivityChangePasswordBinding extends ViewDataBinding {
  @NonNull
  public final EditText etChangePassword;

  @NonNull
  public final EditText etnewPassword;

  @NonNull
  public final TextView forgettext;

  @NonNull
  public final EditText four;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final EditText one;

  @NonNull
  public final TextView passtext;

  @NonNull
  public final TextView resendtext;

  @NonNull
  public final EditText three;

  @NonNull
  public final TextView timer;

  @NonNull
  public final TextView tvConfirmPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvOTP;

  @NonNull
  public final TextView tvOtp;

  @NonNull
  public final EditText two;

  @NonNull
  public final View view;

  /**
   * Views are taken in the character-code order of their field names, capitals first, which is why
   * tvOTP comes before tvOtp and etChangePassword before etnewPassword. A subclass must match this
   * order exactly, because swapping two arguments of the same type, such as one and two, still
   * compiles but wires the wrong EditText into the field.
   */
  protected ActivityChangePasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etChangePassword, EditText etnewPassword, TextView forgettext, EditText four,
      ImageView ivBack, EditText one, TextView passtext, TextView resendtext, EditText three,
      TextView timer, TextView tvConfirmPassword, TextView tvLogin, TextView tvModel,
      TextView tvOTP, TextView tvOtp, EditText two, View view) {
    // _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etChangePassword = etChangePassword;
    this.etnewPassword = etnewPassword;
    this.forgettext = forgettext;
    this.four = four;
    this.ivBack = ivBack;
    this.one = one;
    this.passtext = passtext;
    this.resendtext = resendtext;
    this.three = three;
    this.timer = timer;
    this.tvConfirmPassword = tvConfirmPassword;
    this.tvLogin = tvLogin;
    this.tvModel = tvModel;
    this.tvOTP = tvOTP;
    this.tvOtp = tvOtp;
    this.two = two;
    this.view = view;
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false and root is non-null, root only supplies layout parameters and
    // the new hierarchy stays detached, as LayoutInflater does.
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangePasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
  }

  public static ActivityChangePasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangePasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns a plain ViewDataBinding, so this cast narrows it to the screen
    // type; view must be the root of an activity_change_password hierarchy.
    return (ActivityChangePasswordBinding)bind(component, view, R.layout.activity_change_password);
  }
}

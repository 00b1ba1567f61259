/*
 * Exposes the forgot-password layout's eight views as final, non-null fields: the EditText
 * etMobile, five TextViews, an ImageView and a View. It also provides inflate and bind factories
 * for R.layout.activity_forget_password. Overloads without a component pass DataBindingUtil's
 * default to the ones that take it, and those delegate to ViewDataBinding's inflateInternal or
 * bind. The protected constructor only records the views handed to it.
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
 * Data-binding base for activity_forget_password: the forgot-password screen.
 * The Impl subclass supplies the views.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView desText;

  @NonNull
  public final EditText etMobile;

  @NonNull
  public final TextView forgettext;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView passtext;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final View view;

  /**
   * Parameter order is alphabetical by field name and must match the subclass's casts; five
   * arguments are TextViews, so a swap among them still compiles.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView desText, EditText etMobile, TextView forgettext, ImageView ivBack,
      TextView passtext, TextView tvLogin, TextView tvModel, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.desText = desText;
    this.etMobile = etMobile;
    this.forgettext = forgettext;
    this.ivBack = ivBack;
    this.passtext = passtext;
    this.tvLogin = tvLogin;
    this.tvModel = tvModel;
    this.view = view;
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The three-argument and one-argument forms both end in inflateInternal with the same layout
    // id; only root and attachToRoot differ.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the inherited bind returns a general ViewDataBinding.
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}

/*
 * Declares the data binding class for the activity_incoming_call layout, exposing six views as
 * final fields. The class is abstract, so instances come from the library's
 * ViewDataBinding.inflateInternal and bind calls, which pick the implementation for
 * R.layout.activity_incoming_call. The non-deprecated overloads forward to deprecated ones with
 * DataBindingUtil.getDefaultComponent(), so every path ends in one of those two library calls.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.mibhagyaUser.R;

public abstract class ActivityIncomingCallBinding extends ViewDataBinding {
  @NonNull
  public final ImageView btnAccept;

  @NonNull
  public final ImageView btnReject;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvCallType;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvName;

  /**
   * Hands the binding component, root and local field count to ViewDataBinding, then stores the
   * views; the caller of this constructor supplies all of them.
   */
  protected ActivityIncomingCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView btnAccept, ImageView btnReject, ImageView ivIcon, TextView tvCallType,
      TextView tvEmail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAccept = btnAccept;
    this.btnReject = btnReject;
    this.ivIcon = ivIcon;
    this.tvCallType = tvCallType;
    this.tvEmail = tvEmail;
    this.tvName = tvName;
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, which stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Unlike the view binding classes in this package, attachToRoot is passed straight to the
    // library rather than handled with an explicit addView.
    return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncomingCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and no attachment, matching the one-argument inflate.
    return ViewDataBinding.<ActivityIncomingCallBinding>inflateInternal(inflater, R.layout.activity_incoming_call, null, false, component);
  }

  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityIncomingCallBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for view; the cast narrows the
    // returned ViewDataBinding.
    return (ActivityIncomingCallBinding)bind(component, view, R.layout.activity_incoming_call);
  }
}

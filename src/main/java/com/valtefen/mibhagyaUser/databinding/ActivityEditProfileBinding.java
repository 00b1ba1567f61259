/*
 * Holds the edit-profile layout's views as final, non-null fields: five EditTexts, three
 * ImageViews, seven TextViews, a RelativeLayout and five plain Views. Static factories inflate or
 * attach a binding for R.layout.activity_edit_profile. Each overload without a component argument
 * fills in DataBindingUtil's default component and delegates to the overload that takes one, and
 * those call inflateInternal or the inherited bind with the same layout id. The constructor only
 * copies the views it receives, so the subclass's argument order alone decides which view lands in
 * which field.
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

/**
 * Data-binding base for activity_edit_profile: the edit-profile screen.
 * The Impl subclass supplies the views.
 */
public abstract class ActivityEditProfileBinding extends ViewDataBinding {
  @NonNull
  public final EditText etEmail;

  @NonNull
  public final EditText etLastName;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etPhoneNumber;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivProfile;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvLastName;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPassword;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final RelativeLayout tvlayout;

  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View viewLast;

  /**
   * Arguments follow the field names in character-code order, capitals before lowercase, so
   * tvTitle precedes tvlayout and view4 precedes viewLast. The five EditTexts lead the list, and
   * passing any two of them swapped would compile while putting, for example, the etEmail view
   * into etName.
   */
  protected ActivityEditProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etEmail, EditText etLastName, EditText etName, EditText etPassword,
      EditText etPhoneNumber, ImageView ivBack, ImageView ivEdit, ImageView ivProfile,
      TextView tvEmail, TextView tvLastName, TextView tvLogin, TextView tvName,
      TextView tvPassword, TextView tvPhoneNumber, TextView tvTitle, RelativeLayout tvlayout,
      View view, View view2, View view3, View view4, View viewLast) {
    // The count given to the base class is the number of observable fields tracked; the subclass
    // shown passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.ivBack = ivBack;
    this.ivEdit = ivEdit;
    this.ivProfile = ivProfile;
    this.tvEmail = tvEmail;
    this.tvLastName = tvLastName;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvTitle = tvTitle;
    this.tvlayout = tvlayout;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.viewLast = viewLast;
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal both inflates the layout and creates the matching binding, so the caller
    // gets views and fields in one step; with attachToRoot true the new hierarchy is added to
    // root.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityEditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // root is null and attachToRoot is false here, so the result is a detached hierarchy with no
    // parent.
    return ViewDataBinding.<ActivityEditProfileBinding>inflateInternal(inflater, R.layout.activity_edit_profile, null, false, component);
  }

  public static ActivityEditProfileBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityEditProfileBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the plain ViewDataBinding returned by the inherited bind; view must be the
    // root of an activity_edit_profile hierarchy.
    return (ActivityEditProfileBinding)bind(component, view, R.layout.activity_edit_profile);
  }
}

/*
 * Declares the data-binding class for the activity_total_earning layout: an abstract
 * ViewDataBinding whose public final fields hold the layout's image views, relative layouts,
 * RecyclerView and text views. It does not look views up itself. Inflation and binding go through
 * ViewDataBinding.inflateInternal and ViewDataBinding.bind, which produce a concrete subclass and
 * supply the found views to the protected constructor. Each non-deprecated overload fills in
 * DataBindingUtil.getDefaultComponent and delegates to its deprecated counterpart that takes the
 * component as an Object.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.valtefen.mibhagyaUser.R;

public abstract class ActivityTotalEarningBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RelativeLayout mainTool;

  @NonNull
  public final RecyclerView rlAmounts;

  @NonNull
  public final RelativeLayout rlTotalEarning;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvDaily;

  @NonNull
  public final TextView tvTotalEarning;

  @NonNull
  public final TextView tvTotalEarningAmount;

  @NonNull
  public final TextView tvWeekly;

  /**
   * Protected, so only a subclass can create an instance. It forwards the component, root and
   * _localFieldCount to ViewDataBinding, then stores the views exactly as given.
   */
  protected ActivityTotalEarningBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBack, ImageView ivIcon, RelativeLayout mainTool, RecyclerView rlAmounts,
      RelativeLayout rlTotalEarning, TextView title, TextView tvDaily, TextView tvTotalEarning,
      TextView tvTotalEarningAmount, TextView tvWeekly) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.ivIcon = ivIcon;
    this.mainTool = mainTool;
    this.rlAmounts = rlAmounts;
    this.rlTotalEarning = rlTotalEarning;
    this.title = title;
    this.tvDaily = tvDaily;
    this.tvTotalEarning = tvTotalEarning;
    this.tvTotalEarningAmount = tvTotalEarningAmount;
    this.tvWeekly = tvWeekly;
  }

  @NonNull
  public static ActivityTotalEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Example: inflate(inflater, container, false) becomes inflate(inflater, container, false,
    // defaultComponent), which inflates activity_total_earning with container's layout parameters
    // without attaching it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTotalEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTotalEarningBinding>inflateInternal(inflater, R.layout.activity_total_earning, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTotalEarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  @NonNull
  public static ActivityTotalEarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null root and false, so the result is never attached and gets no layout parameters
    // from a container.
    return ViewDataBinding.<ActivityTotalEarningBinding>inflateInternal(inflater, R.layout.activity_total_earning, null, false, component);
  }

  /**
   * Binds to a view tree that is already inflated, such as an activity's content view, using the
   * default component.
   */
  public static ActivityTotalEarningBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Takes the binding component as a plain Object.
   */
  @Deprecated
  public static ActivityTotalEarningBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static ViewDataBinding.bind with this layout's ID; the cast relies on it
    // returning the binding class registered for activity_total_earning.
    return (ActivityTotalEarningBinding)bind(component, view, R.layout.activity_total_earning);
  }
}

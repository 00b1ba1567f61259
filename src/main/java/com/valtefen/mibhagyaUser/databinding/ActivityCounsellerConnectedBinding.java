/*
 * Holds typed references to four views of the activity_counseller_connected layout: a back
 * ImageView, a RelativeLayout, a RecyclerView and a title TextView. Callers get an instance only
 * through the static inflate and bind methods. The overloads without a component fetch
 * DataBindingUtil's default component and forward to the deprecated overloads that take it as an
 * Object, and those pass the layout id to ViewDataBinding.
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

public abstract class ActivityCounsellerConnectedBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout mainTool;

  /**
   * The RecyclerView shows items only once the caller gives it a layout manager and an adapter.
   */
  @NonNull
  public final RecyclerView rvConnectedExperts;

  @NonNull
  public final TextView title;

  /**
   * Protected, so only a concrete subclass builds the binding. That subclass must supply every
   * view, because each field is final and is set only here.
   */
  protected ActivityCounsellerConnectedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBack, RelativeLayout mainTool,
      RecyclerView rvConnectedExperts, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBack = ivBack;
    this.mainTool = mainTool;
    this.rvConnectedExperts = rvConnectedExperts;
    this.title = title;
  }

  @NonNull
  public static ActivityCounsellerConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout with the given binding component, passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCounsellerConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates by layout id. attachToRoot decides whether the new view is added to root; otherwise
    // root only supplies layout parameters.
    return ViewDataBinding.<ActivityCounsellerConnectedBinding>inflateInternal(inflater, R.layout.activity_counseller_connected, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCounsellerConnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates the layout without a parent, with the given binding component passed as an Object.
   */
  @NonNull
  @Deprecated
  public static ActivityCounsellerConnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the returned root view is detached and gets no
    // parent layout parameters.
    return ViewDataBinding.<ActivityCounsellerConnectedBinding>inflateInternal(inflater, R.layout.activity_counseller_connected, null, false, component);
  }

  public static ActivityCounsellerConnectedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Binds an existing view with the given binding component, passed as an Object.
   */
  @Deprecated
  public static ActivityCounsellerConnectedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id and casts the generic result to this type.
    return (ActivityCounsellerConnectedBinding)bind(component, view, R.layout.activity_counseller_connected);
  }
}

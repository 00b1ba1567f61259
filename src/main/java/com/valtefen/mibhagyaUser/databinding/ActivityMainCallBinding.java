/*
 * Declares the in-call layout's binding: a Toolbar, two video views, and incControl, which is
 * itself a binding for an included layout rather than a View. It also provides factories that
 * inflate or attach with R.layout.activity_main_call. Overloads without a component supply
 * DataBindingUtil's default and delegate to inflateInternal or the inherited bind. The nested
 * binding and the views are resolved elsewhere and only stored by the protected constructor.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.telretia.sdk.view.TelretiaVideoView;

import com.valtefen.mibhagyaUser.R;

/**
 * Data-binding base for activity_main_call: the in-call screen (incControl: the included call controls).
 * The Impl subclass supplies the views.
 */
public abstract class ActivityMainCallBinding extends ViewDataBinding {
  /**
   * Typed as the included layout's binding, so the included views are reached through that
   * binding, not through fields of this class.
   */
  @NonNull
  public final IncludeCallScreenActionBinding incControl;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TelretiaVideoView videoViewLocal;

  @NonNull
  public final TelretiaVideoView videoViewRemote;

  /**
   * incControl arrives first even though its slot in the subclass is 4; the order here follows
   * field names, not slots.
   */
  protected ActivityMainCallBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeCallScreenActionBinding incControl, Toolbar toolbar, TelretiaVideoView videoViewLocal,
      TelretiaVideoView videoViewRemote) {
    super(_bindingComponent, _root, _localFieldCount);
    this.incControl = incControl;
    this.toolbar = toolbar;
    this.videoViewLocal = videoViewLocal;
    this.videoViewRemote = videoViewRemote;
  }

  @NonNull
  public static ActivityMainCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainCallBinding>inflateInternal(inflater, R.layout.activity_main_call, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainCallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attaching, the hierarchy is returned detached.
    return ViewDataBinding.<ActivityMainCallBinding>inflateInternal(inflater, R.layout.activity_main_call, null, false, component);
  }

  public static ActivityMainCallBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainCallBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainCallBinding)bind(component, view, R.layout.activity_main_call);
  }
}

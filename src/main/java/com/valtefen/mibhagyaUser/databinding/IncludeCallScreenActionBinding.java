/*
 * Declares the data-binding type for the include_call_screen_action layout: six view fields plus
 * static inflate and bind entry points. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. The overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). The data-binding library decides which concrete subclass
 * these calls return, and the static methods cast the result to this type.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.mibhagyaUser.R;

public abstract class IncludeCallScreenActionBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox audio;

  @NonNull
  public final ImageView ivEnd;

  @NonNull
  public final ImageView ivPlus;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final CheckBox speaker;

  @NonNull
  public final CheckBox video;

  /**
   * A subclass hands in the views already resolved; the super call registers the root and the
   * number of observed local fields with ViewDataBinding.
   */
  protected IncludeCallScreenActionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox audio, ImageView ivEnd, ImageView ivPlus, LinearLayout llControl, CheckBox speaker,
      CheckBox video) {
    super(_bindingComponent, _root, _localFieldCount);
    this.audio = audio;
    this.ivEnd = ivEnd;
    this.ivPlus = ivPlus;
    this.llControl = llControl;
    this.speaker = speaker;
    this.video = video;
  }

  @NonNull
  public static IncludeCallScreenActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot is forwarded unchanged, so inflateInternal handles both inflating and attaching
    // in one step.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCallScreenActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<IncludeCallScreenActionBinding>inflateInternal(inflater, R.layout.include_call_screen_action, root, attachToRoot, component);
  }

  @NonNull
  public static IncludeCallScreenActionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static IncludeCallScreenActionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and no attach, so the root is returned detached.
    return ViewDataBinding.<IncludeCallScreenActionBinding>inflateInternal(inflater, R.layout.include_call_screen_action, null, false, component);
  }

  public static IncludeCallScreenActionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static IncludeCallScreenActionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast fails with a ClassCastException if the library maps this view to a binding of a
    // different type.
    return (IncludeCallScreenActionBinding)bind(component, view, R.layout.include_call_screen_action);
  }
}

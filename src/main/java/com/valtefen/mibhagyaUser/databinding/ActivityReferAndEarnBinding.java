/*
 * Holds typed references to the eight views of the activity_refer_and_earn layout and provides the
 * static entry points that produce them. Callers use inflate to create the layout and its binding
 * together, or bind to wrap a view tree that is already inflated. Both routes end in the
 * ViewDataBinding helpers, which build the concrete subclass that fills these final fields.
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

import com.valtefen.mibhagyaUser.R;

/**
 * Data-binding base for activity_refer_and_earn: the refer-and-earn screen.
 * The Impl subclass supplies the views.
 */
public abstract class ActivityReferAndEarnBinding extends ViewDataBinding {
  @NonNull
  public final TextView botTv;

  @NonNull
  public final TextView inviteTv;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView refernTv;

  @NonNull
  public final RelativeLayout rlShare;

  @NonNull
  public final TextView shareTv;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topTv;

  /**
   * The subclass passes the views in the order given here, each already cast to its field type.
   * The fields are final, so they are set once and stay fixed for the life of the binding.
   */
  protected ActivityReferAndEarnBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView botTv, TextView inviteTv, ImageView ivBack, TextView refernTv,
      RelativeLayout rlShare, TextView shareTv, TextView title, TextView topTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.botTv = botTv;
    this.inviteTv = inviteTv;
    this.ivBack = ivBack;
    this.refernTv = refernTv;
    this.rlShare = rlShare;
    this.shareTv = shareTv;
    this.title = title;
    this.topTv = topTv;
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so most callers need only this overload or the
    // one-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityReferAndEarnBinding>inflateInternal(inflater, R.layout.activity_refer_and_earn, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityReferAndEarnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot() in
    // a hierarchy itself, for example with setContentView.
    return ViewDataBinding.<ActivityReferAndEarnBinding>inflateInternal(inflater, R.layout.activity_refer_and_earn, null, false, component);
  }

  public static ActivityReferAndEarnBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityReferAndEarnBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_refer_and_earn layout, because the result
    // is cast to this binding type.
    return (ActivityReferAndEarnBinding)bind(component, view, R.layout.activity_refer_and_earn);
  }
}

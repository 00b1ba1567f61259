/*
 * Declares a typed field for each id-bearing view of the fragment_home2 layout, plus the static
 * entry points that create a binding for it through the data binding runtime. The class is
 * abstract, and its constructor only receives views that were already found, so a subclass must
 * locate them and pass them in order. The inflate overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those hand the
 * layout id to ViewDataBinding.inflateInternal, and bind works the same way against an existing
 * view.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.mibhagyaUser.R;
import com.valtefen.mibhagyaUser.utils.CircleImageView;

public abstract class FragmentHome2Binding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flEdit;

  @NonNull
  public final RelativeLayout helpsupport;

  @NonNull
  public final TextView idofprofile;

  @NonNull
  public final ImageView ivAverageCall;

  @NonNull
  public final ImageView ivEditCousell;

  @NonNull
  public final ImageView ivEditCousellor;

  @NonNull
  public final ImageView ivEditProf;

  @NonNull
  public final ImageView ivEditProfile;

  @NonNull
  public final ImageView ivEditWallet;

  @NonNull
  public final ImageView ivHelp;

  @NonNull
  public final ImageView ivIcon;

  /**
   * Unlike the other images, the profile picture uses the app's own CircleImageView type, so code
   * that reaches it gets that class rather than a plain ImageView.
   */
  @NonNull
  public final CircleImageView ivProfile;

  @NonNull
  public final ImageView ivTotalCall;

  @NonNull
  public final ImageView ivabout;

  @NonNull
  public final RelativeLayout llCounsellers;

  @NonNull
  public final RelativeLayout llProfile;

  @NonNull
  public final RelativeLayout llabout;

  @NonNull
  public final ImageView pencil;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RelativeLayout rlProfile;

  @NonNull
  public final RelativeLayout rlWallet;

  @NonNull
  public final LinearLayout second;

  @NonNull
  public final TextView support;

  @NonNull
  public final LinearLayout third;

  @NonNull
  public final TextView tvCounsellers;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvMiPro;

  @NonNull
  public final TextView tvMiProfile;

  @NonNull
  public final TextView tvMiWallet;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * The view arguments arrive by position, in the same order as the fields are declared, and each
   * is stored unchanged. Swapping two arguments of the same type would still compile but bind the
   * wrong view. _localFieldCount tells the base class how many observable fields it must track.
   */
  protected FragmentHome2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout flEdit, RelativeLayout helpsupport, TextView idofprofile, ImageView ivAverageCall,
      ImageView ivEditCousell, ImageView ivEditCousellor, ImageView ivEditProf,
      ImageView ivEditProfile, ImageView ivEditWallet, ImageView ivHelp, ImageView ivIcon,
      CircleImageView ivProfile, ImageView ivTotalCall, ImageView ivabout,
      RelativeLayout llCounsellers, RelativeLayout llProfile, RelativeLayout llabout,
      ImageView pencil, ProgressBar progressBar, RelativeLayout rlProfile, RelativeLayout rlWallet,
      LinearLayout second, TextView support, LinearLayout third, TextView tvCounsellers,
      TextView tvEmail, TextView tvMiPro, TextView tvMiProfile, TextView tvMiWallet, TextView tvName,
      TextView tvPhone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flEdit = flEdit;
    this.helpsupport = helpsupport;
    this.idofprofile = idofprofile;
    this.ivAverageCall = ivAverageCall;
    this.ivEditCousell = ivEditCousell;
    this.ivEditCousellor = ivEditCousellor;
    this.ivEditProf = ivEditProf;
    this.ivEditProfile = ivEditProfile;
    this.ivEditWallet = ivEditWallet;
    this.ivHelp = ivHelp;
    this.ivIcon = ivIcon;
    this.ivProfile = ivProfile;
    this.ivTotalCall = ivTotalCall;
    this.ivabout = ivabout;
    this.llCounsellers = llCounsellers;
    this.llProfile = llProfile;
    this.llabout = llabout;
    this.pencil = pencil;
    this.progressBar = progressBar;
    this.rlProfile = rlProfile;
    this.rlWallet = rlWallet;
    this.second = second;
    this.support = support;
    this.third = third;
    this.tvCounsellers = tvCounsellers;
    this.tvEmail = tvEmail;
    this.tvMiPro = tvMiPro;
    this.tvMiProfile = tvMiProfile;
    this.tvMiWallet = tvMiWallet;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one, and the
    // deprecated overload below does the actual work.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.fragment_home2 and returns the binding typed by the
    // explicit type argument. When attachToRoot is true, the layout is also added to root.
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root's layout params are not resolved against any container,
    // and nothing is attached.
    return ViewDataBinding.<FragmentHome2Binding>inflateInternal(inflater, R.layout.fragment_home2, null, false, component);
  }

  @NonNull
  public static FragmentHome2Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentHome2Binding bind(@NonNull View view, @Nullable Object component) {
    // The base class's static bind looks up the binding for R.layout.fragment_home2 on the given
    // view. The cast assumes that lookup yields this type, so the view must come from that layout.
    return (FragmentHome2Binding)bind(component, view, R.layout.fragment_home2);
  }
}

/*
 * Holds typed references to the 29 views of the activity_signup layout and provides the static
 * inflate and bind entry points. The views are six text inputs and their labels, a back image, a
 * bottom row, a SwitchButton toggle, other text views and six plain View fields. inflate creates
 * the layout and the binding at once, and bind wraps a tree that is already inflated. Every route
 * ends in the ViewDataBinding helpers, which construct the concrete subclass that fills these
 * final fields.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.suke.widget.SwitchButton;

import com.valtefen.mibhagyaUser.R;

/**
 * Data-binding base for activity_signup: the sign-up screen.
 * The Impl subclass supplies the views.
 */
public abstract class ActivitySignupBinding extends ViewDataBinding {
  @NonNull
  public final TextView benefittext;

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
  public final EditText etReferralCode;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * Typed as the SwitchButton widget, so the layout's switch_button view must be of that class, or
   * the cast in the subclass fails while it is being built.
   */
  @NonNull
  public final SwitchButton switchButton;

  @NonNull
  public final TextView tvAnd;

  @NonNull
  public final TextView tvBySigning;

  @NonNull
  public final TextView tvDoNot;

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
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvReferralCode;

  @NonNull
  public final TextView tvSignIn;

  @NonNull
  public final TextView tvTerms;

  /**
   * Exposed only as View. Any widget-specific behaviour needs a cast by the caller. This field is
   * separate from the parameter named view in bind.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View view4;

  @NonNull
  public final View view5;

  @NonNull
  public final View viewLast;

  /**
   * The parameters follow the order in which the subclass reads its binding slots, 1 through 29. A
   * new view in the layout therefore needs a parameter at the matching position and a matching
   * field assignment.
   */
  protected ActivitySignupBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView benefittext, EditText etEmail, EditText etLastName, EditText etName,
      EditText etPassword, EditText etPhoneNumber, EditText etReferralCode, ImageView ivBack,
      LinearLayout llBottom, SwitchButton switchButton, TextView tvAnd, TextView tvBySigning,
      TextView tvDoNot, TextView tvEmail, TextView tvLastName, TextView tvLogin, TextView tvName,
      TextView tvPassword, TextView tvPhoneNumber, TextView tvPrivacy, TextView tvReferralCode,
      TextView tvSignIn, TextView tvTerms, View view, View view2, View view3, View view4,
      View view5, View viewLast) {
    // A local field count of 0 is passed by the subclass, so the base class tracks no observable
    // fields for this screen.
    super(_bindingComponent, _root, _localFieldCount);
    this.benefittext = benefittext;
    this.etEmail = etEmail;
    this.etLastName = etLastName;
    this.etName = etName;
    this.etPassword = etPassword;
    this.etPhoneNumber = etPhoneNumber;
    this.etReferralCode = etReferralCode;
    this.ivBack = ivBack;
    this.llBottom = llBottom;
    this.switchButton = switchButton;
    this.tvAnd = tvAnd;
    this.tvBySigning = tvBySigning;
    this.tvDoNot = tvDoNot;
    this.tvEmail = tvEmail;
    this.tvLastName = tvLastName;
    this.tvLogin = tvLogin;
    this.tvName = tvName;
    this.tvPassword = tvPassword;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPrivacy = tvPrivacy;
    this.tvReferralCode = tvReferralCode;
    this.tvSignIn = tvSignIn;
    this.tvTerms = tvTerms;
    this.view = view;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
    this.view5 = view5;
    this.viewLast = viewLast;
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so most callers need only this overload or the
    // one-argument form below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_signup under root. With attachToRoot false, root only supplies
    // layout parameters and the caller adds the view later.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place binding.getRoot() in
    // a hierarchy itself, for example with setContentView.
    return ViewDataBinding.<ActivitySignupBinding>inflateInternal(inflater, R.layout.activity_signup, null, false, component);
  }

  public static ActivitySignupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignupBinding bind(@NonNull View view, @Nullable Object component) {
    // The view passed in must be the root of an activity_signup layout, because the result is cast
    // to this binding type.
    return (ActivitySignupBinding)bind(component, view, R.layout.activity_signup);
  }
}

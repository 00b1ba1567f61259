/*
 * Declares the eight views of the help-and-support layout as data-binding fields and offers static
 * factories that inflate or bind that layout through the data-binding library. The abstract class
 * only stores the view references; a concrete subclass such as ActivityHelpAndSupportBindingImpl
 * adds dirty tracking and executeBindings. The non-deprecated inflate and bind overloads fetch
 * DataBindingUtil's default component and forward it to the deprecated overloads, which take the
 * component explicitly.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.valtefen.mibhagyaUser.R;

public abstract class ActivityHelpAndSupportBinding extends ViewDataBinding {
  @NonNull
  public final EditText aboutcontact;

  @NonNull
  public final ImageView backofcontact;

  @NonNull
  public final TextView contact;

  @NonNull
  public final Spinner emailofcontact;

  @NonNull
  public final RelativeLayout layoutofdrag;

  @NonNull
  public final TextView leave;

  @NonNull
  public final RelativeLayout sendbutton;

  @NonNull
  public final ImageView sendimage;

  /**
   * The base class gets _localFieldCount, the number of observable fields it must track for this
   * binding.
   */
  protected ActivityHelpAndSupportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText aboutcontact, ImageView backofcontact, TextView contact, Spinner emailofcontact,
      RelativeLayout layoutofdrag, TextView leave, RelativeLayout sendbutton, ImageView sendimage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutcontact = aboutcontact;
    this.backofcontact = backofcontact;
    this.contact = contact;
    this.emailofcontact = emailofcontact;
    this.layoutofdrag = layoutofdrag;
    this.leave = leave;
    this.sendbutton = sendbutton;
    this.sendimage = sendimage;
  }

  @NonNull
  public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards the default component, which is null unless one was set app-wide.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and lets the library choose the binding class registered
    // for R.layout.activity_help_and_support.
    return ViewDataBinding.<ActivityHelpAndSupportBinding>inflateInternal(inflater, R.layout.activity_help_and_support, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToRoot false, through the
    // overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root is inflated without container layout params and is not attached.
    return ViewDataBinding.<ActivityHelpAndSupportBinding>inflateInternal(inflater, R.layout.activity_help_and_support, null, false, component);
  }

  public static ActivityHelpAndSupportBinding bind(@NonNull View view) {
    // Unlike the other factories, this one carries no @NonNull annotation on its result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHelpAndSupportBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind resolves a binding for this layout id, and the cast narrows its
    // result to this type.
    return (ActivityHelpAndSupportBinding)bind(component, view, R.layout.activity_help_and_support);
  }
}

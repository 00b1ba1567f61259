package com.valtefen.mibhagyaUser;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.lang.reflect.InvocationTargetException;

/**
 * Maps the app's data-binding layouts to their *BindingImpl classes (layout x_y gets
 * databinding.XYBindingImpl), as the data-binding compiler generates it for an Android build.
 * Each Impl is looked up by name, so a binding whose views are not in the build yet leaves
 * the others working.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * This array runs parallel to LAYOUT_IDS: index i in both names the same layout, so the two
   * arrays must change together and keep the same order.
   */
  private static final String[] LAYOUT_NAMES = {
      "activity_change_password", "activity_counseller_detail", "activity_edit_profile",
      "activity_forget_password", "activity_help_and_support", "activity_incoming_call", "activity_main_call",
      "activity_otp_screen", "activity_refer_and_earn", "activity_signup", "activity_wallet",
      "fragment_home2", "include_call_screen_action"};

  private static final int[] LAYOUT_IDS = {
      R.layout.activity_change_password, R.layout.activity_counseller_detail, R.layout.activity_edit_profile,
      R.layout.activity_forget_password, R.layout.activity_help_and_support, R.layout.activity_incoming_call, R.layout.activity_main_call,
      R.layout.activity_otp_screen, R.layout.activity_refer_and_earn, R.layout.activity_signup, R.layout.activity_wallet,
      R.layout.fragment_home2, R.layout.include_call_screen_action};

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      if (LAYOUT_IDS[i] != layoutId) {
        continue;
      }
      // The layout's root carries "layout/<name>_0"; a view inflated from another layout doesn't.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Only the layout's root view carries this exact tag, for example
      // "layout/activity_wallet_0".
      if (!("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
        throw new IllegalArgumentException("The tag for " + LAYOUT_NAMES[i] + " is invalid. Received: " + tag);
      }
      return newBinding(LAYOUT_NAMES[i], component, view);
    }
    // A layout that is not listed gets null.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only layouts with a <merge> root bind several root views; the app has none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    for (int i = 0; i < LAYOUT_IDS.length; i++) {
      if (("layout/" + LAYOUT_NAMES[i] + "_0").equals(tag)) {
        return LAYOUT_IDS[i];
      }
    }
    // 0 means the tag names no listed layout.
    return 0;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only the _all id has a name here; any other id gives null.
    return localId == BR._all ? "_all" : null;
  }

  private static ViewDataBinding newBinding(String layout, DataBindingComponent component, View view) {
    StringBuilder name = new StringBuilder("com.valtefen.mibhagyaUser.databinding.");
    // Each underscore-separated part is capitalised and the parts are joined, so "fragment_home2"
    // gives FragmentHome2BindingImpl. No part may be empty, or charAt(0) throws.
    for (String part : layout.split("_")) {
      name.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
    }
    name.append("BindingImpl");
    try {
      return (ViewDataBinding) Class.forName(name.toString())
          .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
    } catch (InvocationTargetException e) {
      // Unwraps the constructor's own exception, so callers see the binding's RuntimeException
      // rather than the reflection wrapper.
      Throwable cause = e.getCause();
      throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
    } catch (ReflectiveOperationException e) {
      // Reached when the class is missing or has no (DataBindingComponent, View) constructor.
      throw new IllegalStateException(name + " is not in the build", e);
    }
  }
}

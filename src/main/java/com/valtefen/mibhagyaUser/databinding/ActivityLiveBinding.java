/*
 * Binds activity_live, whose root ConstraintLayout is also the only exposed view. bind stores the
 * same object as both rootView and fragmentContainer, so no child lookup can fail, and the only
 * checks are for null and for the root's type.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class ActivityLiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout fragmentContainer;

  private ActivityLiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout root rather than parent; the addView
    // below attaches it when asked.
    View root = inflater.inflate(R.layout.activity_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLiveBinding bind(@NonNull View rootView) {
    // Needed because casting null succeeds: without it a null rootView would yield a binding whose
    // fields are both null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields reference one object; a root that is not a ConstraintLayout throws
    // ClassCastException here.
    ConstraintLayout fragmentContainer = (ConstraintLayout) rootView;

    return new ActivityLiveBinding((ConstraintLayout) rootView, fragmentContainer);
  }
}

/*
 * Wraps the content_slider layout, whose root is a ConstraintLayout, and exposes that same root a
 * second time as contentMain. bind does no child lookups, so it cannot fail for a missing ID. It
 * only rejects a null view and casts it.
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

public final class ContentSliderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout contentMain;

  private ContentSliderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentMain) {
    this.rootView = rootView;
    this.contentMain = contentMain;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentSliderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentSliderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.content_slider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentSliderBinding bind(@NonNull View rootView) {
    // Casting null succeeds without error, so this check is what stops a holder with a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // contentMain is the root object itself, not a child, so changes through either field affect
    // one view.
    ConstraintLayout contentMain = (ConstraintLayout) rootView;

    return new ContentSliderBinding((ConstraintLayout) rootView, contentMain);
  }
}

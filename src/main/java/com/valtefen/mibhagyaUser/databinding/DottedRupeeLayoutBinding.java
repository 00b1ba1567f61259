/*
 * Gives typed access to the dotted_rupee_layout root only, since no child of that layout is bound
 * by id; inflate builds the tree and bind wraps it.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

import java.util.Objects;

public final class DottedRupeeLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private DottedRupeeLayoutBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DottedRupeeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DottedRupeeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dotted_rupee_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DottedRupeeLayoutBinding bind(@NonNull View rootView) {
    // With no children to look up, this is the only check; a null root throws NullPointerException
    // with the message rootView.
    Objects.requireNonNull(rootView, "rootView");

    // The cast requires the layout root to be a LinearLayout.
    return new DottedRupeeLayoutBinding((LinearLayout) rootView);
  }
}

/*
 * Wraps the sample_layout layout, rooted at a RelativeLayout, and holds references to two child
 * views, wofferlayout and xyz. inflate builds the tree and hands it to bind, which finds both by
 * ID or throws naming the missing one.
 */
package com.valtefen.mibhagyaUser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.valtefen.mibhagyaUser.R;

public final class SampleLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout wofferlayout;

  @NonNull
  public final ImageView xyz;

  private SampleLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout wofferlayout, @NonNull ImageView xyz) {
    this.rootView = rootView;
    this.wofferlayout = wofferlayout;
    this.xyz = xyz;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by the addView below rather than by the inflater. Passing true
    // with a null parent throws.
    View root = inflater.inflate(R.layout.sample_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleLayoutBinding bind(@NonNull View rootView) {
    int id;
    // wofferlayout is checked before xyz, so if both are absent the error names wofferlayout.
    missingId: {
      id = R.id.wofferlayout;
      RelativeLayout wofferlayout = rootView.findViewById(id);
      if (wofferlayout == null) {
        break missingId;
      }

      id = R.id.xyz;
      ImageView xyz = rootView.findViewById(id);
      if (xyz == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, otherwise the cast throws ClassCastException.
      return new SampleLayoutBinding((RelativeLayout) rootView, wofferlayout, xyz);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
